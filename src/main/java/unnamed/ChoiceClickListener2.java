package unnamed;

import android.content.DialogInterface;

/**
 * Dispatches the chosen option of a choice dialog.
 */
public final class ChoiceClickListener2 implements DialogInterface.OnClickListener {
    
    /**
     * The ordinal that is from the choice dialog options.
     */
    public final int choice;
    
    /**
     * The selected index.
     */
    public final int index;

    public ChoiceClickListener2(int choice, int index) {
        this.choice = choice;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
        // The dialog and the clicked index are ignored. The choice and index fixed at construction
        // are always sent.
        final PacketWriter writer = new PacketWriter(this.choice, this.index, true);
        
        if(dispatcher == null){
            (new TransformState()).setScaleX(Float.intBitsToFloat(0xFFFFFFFA));
            return;
        }
        
        dispatcher.dispatch(writer);
    }
}
