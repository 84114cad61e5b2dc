package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The drawable of a StateListState. It draws nothing, like StateDrawable; the further names that
 * the null checks call and StateDrawable does not give do nothing.
 */
public class StateHelper extends StateDrawable {
    public Drawable.ConstantState state;

    public StateHelper() {
    }

    /** Shares the given state; the resources are not needed for a drawable that draws nothing. */
    public StateHelper(Drawable.ConstantState state, Resources res) {
        this.state = state;
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return state;
    }

    public void init() {
    }

    public void resetState() {
        reset();
    }

    public void reset2() {
        reset();
    }

    public void clearAll() {
        clear();
    }

    public void restore() {
    }

    public void report() {
    }

    public void reportFailure() {
    }

    public void check() {
    }

    public void verify() {
    }

    public void update() {
        refresh();
    }

    public void update2() {
        refresh();
    }

    public void updateState() {
        refreshState();
    }

    public void release() {
    }

    public void sync2() {
    }

    public void flush() {
    }
}
