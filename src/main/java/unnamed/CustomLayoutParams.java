/*
 * A LinearLayout.LayoutParams subclass that adds no state; its three constructors pass a width and
 * height, XML attributes, or another params object straight to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CustomLayoutParams extends LinearLayout.LayoutParams {
	public CustomLayoutParams(int width, int height) {
		super(width, height);
	}

	public CustomLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}
}
