/*
 * Sends touches on a panel to one of two drag handlers chosen by mode: 0 treats the fragment as a
 * BarterFragment, and any other value treats it as an ItemBinder. A touch that the handler does
 * not consume falls back to a click on the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.roworkshop.andro.rushro2.R;

public final class ModeTouchListener implements View.OnTouchListener {
	
	public final DraggableDialogPanel fragment;
	public final int mode;
	
	public ModeTouchListener(final DraggableDialogPanel fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}
    
	@Override
    public final boolean onTouch(View v, MotionEvent event) {
		boolean certain = true;
    	switch(this.mode){
    	case 0:
    	{
    		// mode must match the fragment's real class, or this cast throws ClassCastException.
    		final BarterFragment frag = (BarterFragment)this.fragment;
    		if(frag == null) { new ActionHelper().call(-1853L); return false; }
    		if(!frag.onDrag(v, event, R.id.barter_layout)){
    			// unhandled touches count as a click when the finger is lifted
    			if(event.getAction() == MotionEvent.ACTION_UP){
    				if(v == null) { new DrawableController().mutate(); return false; }
    				certain = v.performClick();
    			}
    			else{
    				certain = false;
    			}
    		}
    		return certain;
    	}
    	default:
    	{
    		final ItemBinder frag = (ItemBinder)this.fragment;
    		if(frag == null) { new Dispatcher().clear(-1); return false; }
    		// Unlike mode 0, an unhandled touch calls performClick on every action, not only on
    		// ACTION_UP. A handled touch returns true.
    		return !frag.handleTouch(v, event, R.id.itemdesc) ? v.performClick() : certain;
    	}
    	}
	}
    
}
