/*
 * Declares five view callbacks whose parameters carry axes, consumed and unconsumed deltas and an
 * int type; onMeasure also receives a consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener {
    void onAttach(View target, int type);

    boolean onCheck(View child, View target, int axes, int type);

    void onMeasure(View target, int dx, int dy, int[] consumed, int type);

    void onLayout(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onBind(View child, View target, int axes, int type);
}
