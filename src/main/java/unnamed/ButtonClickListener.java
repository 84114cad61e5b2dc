/*
 * On click, dismisses the ability dialog, then sends a PacketBuilder holding the controlled unit's
 * id and 17 through the global action dispatcher, if one is set.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

   public final AbilityActivity activity;
   
  public ButtonClickListener(AbilityActivity abilityActivity) {
    this.activity = abilityActivity;
  }

  @Override
  public final void onClick(View view) {
    DraggableDialogPanel dialog = activity;
    if (dialog == null) {
      return;
    }

    dialog.dismiss();
    ActionDispatcher2 dispatcher = GameLauncher.actionDispatcher;
    // The builder is made before the dispatcher null check, so activity.controller.unit must be
    // non-null even when nothing is sent.
    PacketBuilder builder = new PacketBuilder(activity.controller.unit.id, 17);
    if (dispatcher == null) {
      return;
    }
    dispatcher.dispatch(builder);
  }
}
