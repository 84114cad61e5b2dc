package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.Objects;

/**
 * Click handler that sends a fresh PacketWriter built with 10 through the global dispatcher and
 * then dismisses the owning RespawnDialog's dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {

  public final RespawnDialog owner;

  public DismissDialogListener(RespawnDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    RespawnDialog owner = this.owner;

    // A listener built with a null owner throws here, before anything is sent.
    Objects.requireNonNull(owner);
    ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
    PacketWriter writer = new PacketWriter(10);

    if (dispatcher == null) {
      Activity a = new Activity();

      new ActivityCallbacks3().onActivityResumed(a);
    } else {
      // The packet is dispatched before the dismiss; if the dispatcher is null, nothing is sent
      // and the dialog stays open.
      dispatcher.dispatch(writer);

      final Dialog d = owner.dialog;

      if (d == null) {
        Object o1 = new Object();

        new ObjectHolder().fail(o1);
      } else {
        d.dismiss();
      }
    }
  }
}
