package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The shared state of a drawable that shows one of several children: the children, how many are
 * in use, and the drawable that owns the state.
 */
public abstract class ContainerState extends Drawable.ConstantState {
    public final StateHelper owner;
    public Resources res;
    public Drawable[] children;
    public int childCount;
    public int changingConfigurations;

    /**
     * A copy of orig gets new copies of its children (a child without a constant state is shared);
     * with no orig there are no children yet, with room for 10.
     */
    public ContainerState(ContainerState orig, StateHelper owner, Resources res) {
        this.owner = owner;
        this.res = res;
        if (orig != null) {
            changingConfigurations = orig.changingConfigurations;
            childCount = orig.childCount;
            children = new Drawable[orig.children.length];
            for (int i = 0; i < childCount; i++) {
                Drawable child = orig.children[i];
                Drawable.ConstantState state = child == null ? null : child.getConstantState();
                children[i] = state == null ? child : res == null ? state.newDrawable() : state.newDrawable(res);
            }
        } else {
            children = new Drawable[10];
        }
    }

    /**
     * Called when the owner is mutated, so that arrays shared with the state it was copied from
     * become its own; the children hold no such arrays.
     */
    public void copyStateSets() {
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
