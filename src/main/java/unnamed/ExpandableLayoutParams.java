/*
 * Layout parameters that add a position and a state to ExtendedLayoutParams3; each constructor
 * passes its arguments to the matching superclass constructor, then sets position to -1 and state
 * to 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExpandableLayoutParams extends ExtendedLayoutParams3 {
	/**
	 * Every constructor starts this at -1, not at 0.
	 */
	public int position;
	public int state;

	public ExpandableLayoutParams(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.position = -1;
		this.state = 0;
	}

	public ExpandableLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
		this.position = -1;
		this.state = 0;
	}

	public ExpandableLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
		this.position = -1;
		this.state = 0;
	}

	public ExpandableLayoutParams(int width, int height) {
		super(width, height);
		this.position = -1;
		this.state = 0;
	}
}
