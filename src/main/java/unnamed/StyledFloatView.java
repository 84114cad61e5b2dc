/*
 * Builds layout params from XML by reading float attributes from StringTable.styleable. Each
 * recognised index overwrites one field, with the field's current value as the default. Attributes
 * that are absent keep the field initialisers.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

// Reads float attributes from StringTable.styleable
public final class StyledFloatView extends GuidelineLayoutParams
{
	// ========= Attributes ========= //

	public float scale   = 1;
	public float offset;
	/**
	 * Records whether index 26 appeared at all, so a stored 0 offset can be told apart from one
	 * that was never set.
	 */
	public boolean hasOffset = false;

	public float endX = 0;
	public float startX = 0, startY = 0;

	// Transforms
	public float scaleX = 1, scaleY = 1;
	public float translateX = 0, translateY = 0;
	public float angle = 0, pivot = 0;

	public StyledFloatView() {
		super();
	}

	public StyledFloatView(Context context, AttributeSet test) {
		super(context, test);

		TypedArray a = context.obtainStyledAttributes(test, StringTable.styleable);
		// Only the attributes actually present are visited, in the order the TypedArray lists
		// them.
		int N = a.getIndexCount();

		for(int i = 0; i < N; i++) {
			int attr = a.getIndex         (i);

			if(attr == 13) {
				scale   = a.getFloat(attr, scale);
			}
			else if(attr == 26) {
				offset = a.getFloat(attr, offset);
				hasOffset = true;
			}
			else if(attr == 21) {
				startX = a.getFloat(attr, startX);
			}
			else if(attr == 22) {
				startY = a.getFloat(attr, startY);
			}
			else if(attr == 20) {
				endX   = a.getFloat(attr, endX);
			}
			else if(attr == 18) {
				scaleX = a.getFloat(attr, scaleX);
			}
			else if(attr == 19) {
				scaleY = a.getFloat(attr, scaleY);
			}
			else if(attr == 14) {
				translateX = a.getFloat(attr, translateX);
			}
			else if(attr == 15) {
				translateY = a.getFloat(attr, translateY);
			}
			else if(attr == 16) {
				angle      = a.getFloat(attr, angle);
			}
			else if(attr == 17) {
				pivot      = a.getFloat(attr, pivot);

			}
			else if(attr == 25) {
				// Index 25 also writes angle but defaults to 0. If index 16 is also present,
				// whichever comes later in the loop wins.
				angle      = a.getFloat(attr, 0F);
			}
		}
		// The TypedArray is released after the loop, so it must not be read past this point.
		a.recycle();
	}
}
