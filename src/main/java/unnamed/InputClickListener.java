/*
 * Click handler that commits a new name for the homunculus shown in a StatusHomunActivity. It
 * looks up the actor sprite for the stats id, then locks the name field: the field is disabled,
 * its input type is changed and its text turns white. It copies the field's text into the actor's
 * name, hides the rename button and hands the name to the action dispatcher in a PacketBuilder. If
 * no actor matches the id, the click does nothing.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Objects;

public final class InputClickListener implements View.OnClickListener {
    public final StatusHomunActivity statusActivity;

    public InputClickListener(StatusHomunActivity statusActivity) {
        this.statusActivity = statusActivity;
    }

    @Override
    public final void onClick(View v) {
        StatusHomunActivity statusHomunActivity = this.statusActivity;
        // Enforces a non-null activity, because every field used below is read through it.
        Objects.requireNonNull(statusHomunActivity);
        ObjectTable objectTable = GameLauncher.objects;
        // The actor looked up is the one whose id matches the homunculus's stats id.
        int homunId = objectTable.player.header.stats.id;
        if (objectTable == null) {
            new ErrorReporter().reset();
            return;
        }
        // getActorSprite can return null, and then every edit is skipped, so the field stays
        // editable.
        ActorSprite actor = objectTable.getActorSprite(homunId);
        if (actor != null) {
            View view = statusHomunActivity.nameEdit;
            if (view == null) {
                new PaintHelper().setTrimPathEnd(4.0E-45f);
                return;
            }
            view.setEnabled(false);
            TextView textView = statusHomunActivity.nameEdit;
            if (textView == null) {
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityStopped(activity);
                return;
            }
            textView.setInputType(524288);
            TextView textView2 = statusHomunActivity.nameEdit;
            if (textView2 == null) {
                new FileCache().clear();
                return;
            }
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            textView2.setTextColor(-1);
            EditText editText = statusHomunActivity.nameEdit;
            if (editText == null) {
                new StringTable().reset();
                return;
            }
            Editable text = editText.getText();
            if (text == null) {
                new StringTable().setSize(0);
                return;
            }
            // The name is stored on the actor before dispatch, and the packet is built from that
            // stored value, so the local actor and the sent packet hold the same string.
            actor.name = text.toString();
            View view2 = statusHomunActivity.renameButton;
            if (view2 == null) {
                Activity activity2 = new Activity();
                new ActivityCallbacks2().onActivityStopped(activity2);
                return;
            }
            // 4 is View.INVISIBLE, so the hidden button keeps its space in the layout.
            view2.setVisibility(4);
            ActionDispatcher2 actionDispatcher = GameLauncher.actionDispatcher;
            // The packet is built even when no dispatcher exists, and in that case it is never
            // sent.
            PacketBuilder packetBuilder = new PacketBuilder(actor.name);
            if (actionDispatcher == null) {
                Activity activity3 = new Activity();
                new ActivityCallbacks().onActivityStopped(activity3);
            } else {
                actionDispatcher.dispatch(packetBuilder);
            }
        }
    }
}
