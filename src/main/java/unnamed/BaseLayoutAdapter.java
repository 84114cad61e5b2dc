/*
 * Abstract DataAdapter that holds a layout id, also copied into resId, and a LayoutInflater
 * fetched from the given context for subclasses.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseLayoutAdapter extends DataAdapter {
	
	public LayoutInflater inflater;
	public int layoutId;
	
	@Deprecated
	public BaseLayoutAdapter(Context context, int layoutId){
		super(context);
		this.layoutId = layoutId;
		this.resId = layoutId;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int resId;
}
