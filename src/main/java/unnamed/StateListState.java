/*
 * Stores shared state for a drawable that picks a child by view state: one state-set array per
 * child. A new instance either shares the source's stateSets array or allocates an empty row per
 * child. copyStateSets deep-copies the rows so that changes stop reaching the source. newDrawable
 * wraps this state in a StateHelper, and indexOfStateSet chooses which child matches a given
 * state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

public class StateListState extends ContainerState {
  public int[][] stateSets;

  /**
   * With a source, the same stateSets array object is shared until copyStateSets runs. Without
   * one, each child's row starts as null.
   */
  public StateListState(StateListState sls, StateHelper sld, Resources res) {
    super(sls, sld, res);
    if (sls != null) {
      this.stateSets = sls.stateSets;
    } else {
      this.stateSets = new int[this.children.length][];
    }
  }

  @Override
  public Drawable newDrawable() {
    return new StateHelper(this, null);
  }

  @Override
  public Drawable newDrawable(Resources res) {
    return new StateHelper(this, res);
  }

  /**
   * Clones each non-null row into a new outer array and keeps null rows as null, so that changes
   * to either copy's rows do not affect the other.
   */
  @Override
  public void copyStateSets() {
    int[][] copy = new int[this.stateSets.length][];
    for (int i = this.stateSets.length - 1; i >= 0; i--) {
      int[][] sets = this.stateSets;
      if (sets[i] != null) {
        int[] stateSet = sets[i];
        if (stateSet == null) {
          new StateHelper().reset();
          return;
        }
        copy[i] = (int[]) stateSet.clone();
      } else {
        copy[i] = null;
      }
    }
    this.stateSets = copy;
  }

  /**
   * Scans only the first childCount rows and returns the first row that StateSet.stateSetMatches
   * accepts, so an earlier match wins over a later one. Returns -1 if none match. stateSets must
   * hold at least childCount rows.
   */
  public final int indexOfStateSet(int[] stateSet) {
    int[][] stateSets = this.stateSets;
    int N = this.childCount;
    for (int i = 0; i < N; i++) {
      if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
        return i;
      }
    }
    return -1;
  }
}
