/*
 * Acts on a choice about handing party leadership to the entry held by holder. The values 0 and 1
 * are item positions, not button constants, because the platform's button constants are negative.
 * The direct path sends a PacketBuilder through the dispatcher. The confirmation path builds a
 * Yes/No dialog whose Yes button carries a listener built around this one. Any other value does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;


public final class PartyLeaderDialogListener implements DialogInterface.OnClickListener {
  public final CardViewHolder holder;

  public PartyLeaderDialogListener(CardViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int button) {
    // Item 0 asks for confirmation first, item 1 sends the request right away.
    switch (button) {
      case 1:
        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
        // The entry's id and description both go into the packet. The same description also serves
        // as the name shown in the confirmation text.
        PacketBuilder builder = new PacketBuilder(holder.entry.id, holder.entry.description);

        if (null == dispatcher) {
          new SceneRenderer().render();
          return;
        } else {
          dispatcher.dispatch(builder);
        }
        break;

      case 0:
        // GameLauncher.dispatcher serves as the Context the dialog is built in.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GameLauncher.dispatcher);
        if (null == dialogBuilder) {
          new StateDrawable().mutate();
          return;
        } else {
          // AlertDialog.Builder setters return the builder itself, so alertDialog and
          // dialogBuilder are the same object, and a null title means the dialog shows no title.
          AlertDialog.Builder alertDialog = dialogBuilder.setTitle(null);
          StringBuilder sb = EnumLookupUtils.createBuilder("Do you really want to change party leadership to ");
          String leaderName = holder.entry.description;

          if (null == sb) {
            new NameTable().clear();
            return;
          } else {
            sb.append(leaderName);

            if (null == sb) {
              Bundle bundle = new Bundle();
              Activity activity = new Activity();
              new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
              return;
            } else {
              sb.append(" ?");

              if (null == sb) {
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityPreDestroyed(activity);
                return;
              } else {
                // For an entry described as X, the message reads "Do you really want to change
                // party leadership to X ?", with a space before the question mark.
                String s = sb.toString();

                if (null == alertDialog) {
                  Bundle bundle = new Bundle();
                  new StateSaver2().onCreate(bundle);
                  return;
                } else {
                  alertDialog.setMessage(s);

                  // The Yes listener gets a reference to this object, and through it to holder and
                  // its entry.
                  MaxLengthClickListener positiveListener = new MaxLengthClickListener(this);

                  if (null == dialogBuilder) {
                    new ErrorReporter2().log();
                    return;
                  } else {
                    dialogBuilder.setPositiveButton("Yes", positiveListener);

                    if (null == dialogBuilder) {
                      LayoutState2 layoutState = new LayoutState2();
                      new LinearLayoutManager()._͗̽̃(layoutState);
                      return;
                    } else {
                      // A null listener on No means the click only dismisses the dialog.
                      dialogBuilder.setNegativeButton("No", null);

                      if (null == dialogBuilder) {
                        new PaintHelper().getStrokeColor();
                        return;
                      } else {
                        // show() both creates and displays the dialog.
                        dialogBuilder.show();
                      }
                    }
                  }
                }
              }
            }
          }
        }
    }
  }
}
