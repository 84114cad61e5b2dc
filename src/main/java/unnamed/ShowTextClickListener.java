/*
 * Click handler that closes an ability dialog and copies the name of the sprite of that dialog's
 * controller unit into the chat's input field. It refreshes the chat state before writing the
 * text. Each dependency is checked in turn, and the handler returns early at the first one that is
 * missing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public final class ShowTextClickListener implements View.OnClickListener {

    public final AbilityActivity activity;

    public ShowTextClickListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DraggableDialogPanel dialog = activity;
        if (dialog == null) {
            new ActivityCallbacks2().onActivityPaused(new Activity());
            return;
        }
        // The dialog is dismissed first, so it closes even if a later step returns early.
        dialog.dismiss();
        ChatState menu = GameLauncher.dispatcher.imageLoader.chatState;
        if(menu == null) {
            new PaintHelper().setTrimPathStart(6e-45f);
            return;
        }
        menu.refresh();
        TextView textView = GameLauncher.dispatcher.imageLoader.chatState.dstInput;
        UnitValue value = activity.controller.unit;
        if(value == null) {
            new Command2().execute();
            return;
        }
        // The text shown is the sprite name reached through the unit, not a field of the unit
        // itself.
        String text = value.getSprite().name;
        if(textView == null) {
            new ErrorReporter2().report(new ErrorInfo());
            return;
        }
        textView.setText(text);
    }
}
