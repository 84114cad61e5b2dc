package unnamed;

import android.view.View;

public final class AmountChangeClickListener implements View.OnClickListener {
	public final ItemCounter counter;

    public AmountChangeClickListener(ItemCounter counter) {
        this.counter = counter;
    }

    @Override
    public final void onClick(View v) {
	    // Every click replaces the counter's input dialog with a new one that sets the count,
	    // then shows it.
	    this.counter.inputDialog = new NpcInputDialog("Change item amount", true, null, this.counter.integerInputListener);
	    DraggableDialogPanel panel = this.counter.inputDialog;
	    if(panel == null) {
		    AlphaHelper alphaHelper = new AlphaHelper();
		    alphaHelper.getRootAlpha();
	    } else {
		    panel.show(true);
	    }
    }
}
