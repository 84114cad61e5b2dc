package unnamed;

import android.view.View;

public final class AmountChangeClickListener implements View.OnClickListener {
	public final ItemCounter counter;

    public AmountChangeClickListener(ItemCounter counter) {
        this.counter = counter;
    }

    @Override
    public final void onClick(View v) {
	    // Every click replaces the counter's panel with a new input dialog owned by counter.owner,
	    // then shows it.
	    this.counter.panel = new NpcInputDialog("Change item amount", true, null, this.counter.owner);
	    DraggableDialogPanel panel = this.counter.panel;
	    if(panel == null) {
		    AlphaHelper alphaHelper = new AlphaHelper();
		    alphaHelper.getRootAlpha();
	    } else {
		    panel.show();
	    }
    }
}
