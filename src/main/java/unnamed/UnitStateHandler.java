/*
 * Decodes a unit state packet and applies it. handle reads the fields and hands them to apply
 * unless len is true. apply resolves the unit and state type; on activation it builds an
 * ActorState or subclass, stores it in the sprite's state map keyed by type, starts it and sets
 * the type's sprite flag bit, and on removal it takes any stored state out, stops it and clears
 * the bit. For the session's sprite it also notifies ImageLoader2 of the added slot or removes the
 * slot's icon view, and ClientSession placements get a string-table status message.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import com.roworkshop.andro.rushro2.R;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Objects;
import java.util.TreeMap;

import org.keplerproject.luajava.CPtr;

public final class UnitStateHandler extends BasePacketHandler {

    /**
     * Callable directly with decoded values; it returns with no change when the selection, the
     * unit for unitId or the ImageLoader for imageId is missing. active > 0 means apply and
     * anything else means remove; since active is a signed byte, wire values 0x80 to 0xFF count as
     * removal.
     */
    public static void apply(short imageId, int unitId, byte active, int delay, int duration, int[] values) {
        TouchController tc = GameLauncher.selection;
        if (tc == null) {
            new ViewHelper().setPivotX(8e-45F);
            return;
        }
        UnitOverlayController unit = tc.findUnit(unitId);
        if (unit == null) {
            return;
        }
        ImageLoader type = ImageLoader.fromId(imageId);
        if (type == null) {
            return;
        }
        UnitValue placement = unit.unit;
        if (placement == null) {
            new PathAnimator().getTrimPathStart();
            return;
        }
        ActorSprite sprite = placement.getSprite();
        if (type == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityStarted(activity);
            return;
        }
        // Sprite flag bits toggled by this state type
        int flag;
        // Ordinals 3 and 69 give bit 1, 26 gives 2, 32 gives 4 and 87 gives 8; every other ordinal
        // leaves flag at 0, which skips both sprite flag updates below.
        switch (type.ordinal()) {
            case 3:
            case 69:
                flag = 1;
                break;
            case 26:
                flag = 2;
                break;
            case 87:
                flag = 8;
                break;
            case 32:
                flag = 4;
                break;
            default:
                flag = 0;
                break;
            // Ordinal 30 sets no sprite bit; instead it writes the unit's own flags directly, 10
            // on activation and 1 on removal, then leaves flag at 0.
            case 30:
                if (active > 0) {
                    unit.setFlags(10);
                }
                else if (unit != null) {
                    unit.setFlags(1);
                }
                else {
                    new Tracker().log();
                    return;
                }
                flag = 0;
                break;
        }
        ActorState state;
        if (active > 0) {
            // Widening delay and duration to long makes the timestamp arithmetic below run in 64
            // bits, so large int durations cannot overflow.
            long time = delay;
            long duration2 = duration;
            HandlerContext context = GameLauncher.handlerContext;
            // requireNonNull throws NullPointerException when the handler context is unset, before
            // any state is built.
            Objects.requireNonNull(context);
            if (type == null) {
                new ErrorReporter2().report();
                return;
            }
            // The ordinal picks the class, each built with the shared context: 0, 28 with 311, 557
            // and 617 get their own classes, and all others get a plain ActorState.
            switch (type.ordinal()) {
                case 0:
                    state = new SlotActionHandler(context);
                    break;
                case 28:
                case 311:
                    state = new FlagToggleListener(context);
                    break;
                case 557:
                    state = new ModeKeyListener(context);
                    break;
                case 617:
                    state = new DefaultBinding(context);
                    break;
                default:
                    state = new ActorState();
                    break;
            }
            state.image = type;
            state.time = time;
            // This stores now + duration - delay, because state.time already holds delay; e.g. now
            // 1,000,000 ms, duration 5000 and delay 2000 give 1,003,000.
            state.duration = System.currentTimeMillis() + duration2 - state.time;
            // The array handed in becomes the state's frames by reference.
            state.frames = values;
            state.action = unit;
            HashMap<ImageLoader, ActorState> states = sprite.stateMap;
            if (states == null) {
                new PathAnimator().getStrokeColor();
                return;
            }
            // put replaces any state already stored under this type, so after a repeated
            // activation the map keeps only the newest.
            states.put(type, state);
            // Only the session's sprite drives the slot UI, and the test is identity, not equals.
            if (sprite == GameLauncher.dispatcher.session) {
                ImageLoader2 turn = GameLauncher.dispatcher.imageLoader;
                int slot = state.image.id;
                if (turn == null) {
                    new FilterHelper().setFilterEnabled(true);
                    return;
                }
                // The slot passed is the type's id, not its ordinal, and it is the same key
                // removal later uses for the icon.
                turn.onSlotAdded(slot);
                if (state == null) {
                    new AuxiliaryHelper().run();
                    return;
                }
            }
            // The state is started only after it is stored in the map and, for the session sprite,
            // announced to ImageLoader2.
            state.start(unitId);
            if (flag > 0 && sprite != null) {
                // OR sets the type's bit and keeps the others; e.g. flags 0b0011 with flag 4
                // become 0b0111.
                sprite.update(-1, -1, -1, sprite.flags | flag, true);
            }
        }
        else {
            HashMap<ImageLoader, ActorState> states = sprite.stateMap;
            if (states == null) {
                new PathAnimator().setTrimPathStart(Float.intBitsToFloat(0xfffffffe));
                return;
            }
            // remove returns null when no state of this type was stored; the UI and flag steps
            // below still run, and only stop is skipped.
            state = states.remove(type);
            if (sprite == GameLauncher.dispatcher.session) {
                ImageLoader2 turn = GameLauncher.dispatcher.imageLoader;
                int slot = type.id;
                // requireNonNull throws NullPointerException when ImageLoader2 is absent.
                Objects.requireNonNull(turn);
                HashMap<Integer, ItemInfo> items = GameLauncher.bitmapCache.items;
                if (items == null) {
                    Activity activity = new Activity();
                    new LifecycleCallbacks().onActivityPreStopped(activity);
                    return;
                }
                // Icon removal happens only when the bitmap cache holds an item with an image for
                // this slot; otherwise stateIcons is left untouched.
                ItemInfo slotItem = items.get(slot);
                if (slotItem != null && slotItem.image != null) {
                    // When the removed type's id is the main slot, ImageLoader2's main slot is cleared
                    // before the view goes.
                    if (slot == ImageLoader2.selectedId) {
                        ImageLoader2.reset();
                    }
                    TreeMap<Integer, ImageView> views = turn.stateIcons;
                    if (views == null) {
                        Activity activity = new Activity();
                        new ActivityHelper().onActivityStopped(activity);
                        return;
                    }
                    // stateIcons is keyed by slot; remove gives back the shown icon, or null when
                    // none was shown.
                    ImageView image = views.remove(slot);
                    if (image != null) {
                        View container = GameLauncher.dispatcher.imageLoader.rootLayout;
                        if (container == null) {
                            new LuaNullChecker().check();
                            return;
                        }
                        // The icon is detached from the sc_layout RelativeLayout found inside the
                        // root layout, and ImageLoader2 refreshes only after that.
                        RelativeLayout layout = container.findViewById(R.id.sc_layout);
                        if (layout == null) {
                            Bundle bundle = new Bundle();
                            Activity activity = new Activity();
                            new ActivityHelper().onActivityCreated(activity, bundle);
                            return;
                        }
                        layout.removeView(image);
                        if (turn == null) {
                            new AlphaHelper().setRootAlpha(2);
                            return;
                        }
                        turn.refresh();
                    }
                }
            }
            if (state != null) {
                if (state == null) {
                    new PathAnimator().setStrokeColor(2);
                    return;
                }
                // stop receives the same unitId that start got on activation.
                state.stop(unitId);
            }
            if (flag > 0 && sprite != null) {
                // AND with ~flag clears just that bit; e.g. flags 0b1101 with flag 4 become
                // 0b1001.
                sprite.update(-1, -1, -1, sprite.flags & ~flag, true);
            }
        }
        UnitValue pt = unit.unit;
        // requireNonNull throws NullPointerException when the unit has no placement at this point.
        Objects.requireNonNull(pt);
        if (pt == null) {
            new PathAnimator().setTrimPathStart(Float.intBitsToFloat(0xfffffffe));
            return;
        }
        // Status messages appear only for placements that carry a ClientSession component.
        if (pt.getComponent(ClientSession.class) != null) {
            // off is 0 for activation and 1 for removal, so most cases pick a base entry for on
            // and the next entry for off.
            int off = 0;
            if (active <= 0) {
                off = 1;
                if (type == null) {
                    Object o = new Object();
                    new CPtr().equals(o);
                    return;
                }
            }
            // String table index of the message shown for this state change
            int id = -1;
            // Exceptions to base + off: ordinal 7 gives 469 on but 471 off, sharing its off entry
            // with 18 and 65; 14 gives 210 on and 209 off, the reverse of 13, 42 and 43; 41 has
            // only an off message; 33, 34, 222, 223 and 224 have only on messages; any unlisted
            // ordinal keeps -1 and posts nothing.
            switch (type.ordinal()) {
                case 3:
                case 38:
                case 39:
                case 40:
                case 69:
                case 162:
                    id = off + 463;
                    break;
                case 16:
                    id = off + 465;
                    break;
                case 17:
                    id = off + 467;
                    break;
                case 7:
                    if (active > 0) {
                        id = 469;
                    }
                    else {
                        id = off + 470;
                    }
                    break;
                case 18:
                case 65:
                    id = off + 470;
                    break;
                case 19:
                    id = off + 472;
                    break;
                case 20:
                    id = off + 474;
                    break;
                case 25:
                    id = off + 476;
                    break;
                case 26:
                case 189:
                    id = off + 478;
                    break;
                case 27:
                    id = off + 480;
                    break;
                case 8:
                    id = off + 620;
                    break;
                case 9:
                    id = off + 622;
                    break;
                case 10:
                    id = off + 624;
                    break;
                case 11:
                    id = off + 626;
                    break;
                case 15:
                    id = off + 630;
                    break;
                case 24:
                case 148:
                    id = off + 638;
                    break;
                case 21:
                    id = off + 632;
                    break;
                case 22:
                    id = off + 634;
                    break;
                case 23:
                    id = off + 636;
                    break;
                case 14:
                    id = 210 - off;
                    break;
                case 13:
                case 42:
                case 43:
                    id = off + 209;
                    break;
                case 41:
                    if (active <= 0) {
                        id = 210;
                    }
                    break;
                case 31:
                    id = off + 646;
                    break;
                case 32:
                    id = off + 648;
                    break;
                case 33:
                    if (active > 0) {
                        id = 650;
                    }
                    break;
                case 34:
                    if (active > 0) {
                        id = 652;
                    }
                    break;
                case 212:
                case 225:
                    id = off + 1231;
                    break;
                case 213:
                case 226:
                    id = off + 1233;
                    break;
                case 214:
                case 227:
                    id = off + 1235;
                    break;
                case 216:
                case 229:
                    id = off + 1237;
                    break;
                case 215:
                case 228:
                    id = off + 1239;
                    break;
                case 217:
                case 230:
                    id = off + 1241;
                    break;
                case 218:
                    id = off + 1243;
                    break;
                case 219:
                    id = off + 1245;
                    break;
                case 220:
                    id = off + 1247;
                    break;
                case 222:
                    if (active > 0) {
                        id = 1250;
                    }
                    break;
                case 223:
                    if (active > 0) {
                        id = 1251;
                    }
                    break;
                case 224:
                    if (active > 0) {
                        id = 1252;
                    }
                    break;
                case 266:
                    id = off + 1383;
                    break;
            }
            if (id >= 0) {
                ChatState status = GameLauncher.dispatcher.imageLoader.chatState;
                StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                // The lookup key is one past id; e.g. ordinal 16 on removal gives id 466 and reads
                // string 467.
                int tag = id + 1;
                if (strings == null) {
                    Intent intent = new Intent();
                    new ComponentActivity().onActivityResult(0, -3, intent);
                    return;
                }
                String msg = strings.getString(tag);
                // Removal messages pass 0xFF as the color value and activation messages pass
                // 0xFFFF00.
                int color = 0xFF;
                if (active > 0) {
                    color = 0xFFFF00;
                }
                else if (status == null) {
                    new Command2().setCode(-5);
                    return;
                }
                status.addMessage(msg, color);
            }
        }
    }

    /**
     * Reads 27 bytes in the buffer's byte order: a short image id, an int unit id, an active byte,
     * int delay, int duration and three ints. When len is true it returns only after the whole
     * record is consumed, so the buffer still moves past it.
     */
    @Override
    public final void handle(ByteBuffer buf, int cmd, boolean len, int flags) {
        // packetId is set on every call, before any read, including calls that end early.
        this.packetId = 2435;
        if (buf == null) {
            new ByteBufferUtils().getString(2);
            return;
        }
        short imageId = buf.getShort();
        if (buf == null) {
            Activity activity = new Activity();
            new LifecycleCallbacks().onActivityPostResumed(activity);
            return;
        }
        int unitId = buf.getInt();
        if (buf == null) {
            new LuaCloser().close();
            return;
        }
        byte active = buf.get();
        if (buf == null) {
            new ActionHelper().setTimeout(-17591L);
            return;
        }
        int delay = buf.getInt();
        if (buf == null) {
            LayoutState2 listState = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(listState);
            return;
        }
        int duration = buf.getInt();
        // Exactly three ints are read into values, in order, and become the state's frames.
        int[] values = new int[3];
        for (int i = 0; i < 3; ++i) {
            if (buf == null) {
                new Renderer().render();
                return;
            }
            values[i] = buf.getInt();
        }
        if (len) {
            return;
        }
        apply(imageId, unitId, active, delay, duration, values);
    }
}
