package unnamed;

import android.content.DialogInterface;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener
{
    public final DialogManager owner;
    public final LoginSession loginSession;

    public DialogClickHandler2(final DialogManager owner, final LoginSession loginSession)
    {
        this.owner = owner;
        this.loginSession = loginSession;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        // The which argument is ignored, so every button of the dialog disconnects.
        this.owner.controller.disconnect(this.loginSession);
    }
}
