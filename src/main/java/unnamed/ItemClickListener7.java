package unnamed;

import android.content.DialogInterface;

/** Runs the action picked in an item's action list; an action that needs an amount asks for it. */
public final class ItemClickListener7 implements DialogInterface.OnClickListener {
    public final ImageOwner owner;

    public ItemClickListener7(ImageOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.performAction(owner.items[which], -1);
    }
}
