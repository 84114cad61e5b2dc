/*
 * Handles one of five packet kinds chosen by the constructor's mode; each sets its own opcode and
 * reads one int into lastValue before the rejecting check, so the value is kept even when no
 * action follows. Mode 0 removes that unit from the game; mode 1 clears and flushes the dialog
 * cache of the matching actor view; mode 2 fills the NPC shop panel with copies of the session's
 * gear and shows it; mode 3 attaches the overlay to the root layout once; any other mode calls
 * unhandled().
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Stack;

public final class ModeHandler extends BasePacketHandler {
  
  public final int mode;
  public int lastValue;
  
  public ModeHandler(int mode) {
    this.mode = mode;
  }
  
  @Override
  public final void handle(ByteBuffer buffer, int timestamp, boolean rejecting, int flags) {
    switch (mode) {
      case 0:
        this.opcode = 288;
        // A null buffer returns right after the opcode is set, leaving lastValue unchanged.
        if (buffer == null) {
          return;
        }

        int value = buffer.getInt();
        this.lastValue = value;
        if (rejecting) {
          return;
        }

        GameLauncher game = GameLauncher.instance;
        if (game == null) {
          return;
        }

        game.removeUnit(value);
        break;
      
      case 1:
        this.opcode = 306;
        if (buffer == null) {
          return;
        }

        value = buffer.getInt();
        this.lastValue = value;
        if (rejecting) {
          return;
        }

        TouchController selection = GameLauncher.selection;
        if (selection == null) {
          return;
        }

        ActorView actor = selection.getActorView(value);
        if (actor != null) {
          EntryCache cache = actor.cache;
          // Caches without a dialog are left as they are; pending is nulled before flush() runs.
          if (cache != null && cache.dialog != null) {
            if (cache.pending != null) {
              cache.pending = null;
            }

            cache.flush();
          }
        }
        break;
      
      case 2:
        this.opcode = 2019;
        if (buffer == null) {
          return;
        }

        this.lastValue = buffer.getInt();
        if (rejecting) {
          return;
        }

        NpcShopActivity npcShop = GameLauncher.dispatcher.imageLoader.npcShopActivity;
        npcShop.numItems = lastValue;
        View view = npcShop.panelView;
        if (view == null) {
          return;
        }

        Dispatcher dispatcher = (Dispatcher) view.getContext();
        HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
        if (gears == null) {
          return;
        }

        // Sized to the full map; null gears are skipped, so copyOf below trims to imageIndex, e.g.
        // 5 entries with 2 null gears give 3 holders.
        ImageHolder[] images = new ImageHolder[gears.size()];
        int imageIndex = 0;
        // Set before the loop so every ImageHolder is built with mode 5.
        npcShop.mode = 5;

        {
          HashMap<Integer, Gear> gears2 = GameLauncher.dispatcher.session.gears;
          if (gears2 == null) {
            return;
          }

          for (java.util.Map.Entry<Integer, Gear> entry : gears2.entrySet()) {
            Gear gear = entry.getValue();
            if (gear == null) {
              continue;
            }

            Integer key = entry.getKey();
            // A null key ends the whole handler, so the panel is neither filled nor shown.
            if (key == null) {
              return;
            }

            // A copy: the amounts chosen in the panel come off its row, not off the inventory's item.
            images[imageIndex++] = new ImageHolder(
                dispatcher, gear.copy(), key, 1, 1, 0, npcShop.mode);
          }
        }

        ImageHolder[] trimmedImages = Arrays.copyOf(images, imageIndex);
        npcShop.showItems(trimmedImages);

        DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.npcShopActivity;
        if (panel == null) {
          return;
        }

        panel.show(true);
        break;
      
      case 3:
        this.opcode = 196;
        if (buffer == null) {
          return;
        }

        this.lastValue = buffer.getInt();
        if (rejecting) {
          return;
        }

        OverlayView overlay = GameLauncher.dispatcher.imageLoader.overlayView;
        overlay.id = lastValue;
        LinearLayout layout = overlay.view;
        if (layout == null) {
          return;
        }

        // A layout that already has a parent is left alone, so repeated packets neither add it
        // again nor push it onto the back stack a second time.
        boolean hasParent = layout.getParent() != null;
        if (!hasParent) {
          ViewGroup panelRoot = GameLauncher.dispatcher.imageLoader.rootLayout;
          layout = overlay.view;
          if (panelRoot == null) {
            return;
          }

          panelRoot.addView(layout);
          Stack<Task2> taskStack = GameLauncher.dispatcher.imageLoader.backStack;
          if (taskStack == null) {
            return;
          }

          // If backStack is null the layout stays attached but is not pushed.
          taskStack.push(overlay);
        }
        break;
      
      default:
        this.opcode = 428;
        if (buffer == null) {
          return;
        }

        this.lastValue = buffer.getInt();
        if (rejecting) {
          return;
        }

        unhandled();
        break;
    }
  }
}
