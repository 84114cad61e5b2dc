package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The OK of two questions. In the material picker it asks the server to make the chosen item
 * from the chosen materials and closes the picker; in the dialog that offers to save the current
 * place it answers yes.
 */
public final class OkClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final MaterialSelectActivity activity;

    public OkClickListener() {
        this(null);
    }

    public OkClickListener(MaterialSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismiss();
        GameLauncher.dispatcher.dispatch(new IntListWriter(activity.selectedCode, activity.selected));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GameLauncher.dispatcher.dispatch(new PacketWriter(20));
    }
}
