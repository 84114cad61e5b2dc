/*
 * Holds the counters and flags of one layout pass over a list: the target position, item counts
 * now and before, the current step as bit flags, and the animation switches. assertState checks
 * the step against an accepted mask. getItemCount picks the pre-layout count or the current one.
 */
package unnamed;

public final class LayoutState2
{
	public int targetPosition = -1;
	public int pendingScroll;
	public int itemCount = 0;
	public int previousLayoutItemCount = 0;
	public int deletedInvisibleItemCountSincePreviousLayout = 0;
	
	//Bit flags of the current layout step
	public int state = 1;
	
	public long frameCounter;
	
	public boolean structureChanged = false;
	public boolean inPreLayout = false;
	public boolean stateFlag = false;
	public boolean isMeasuring = false;
	public boolean runSimpleAnimations = false;
	public boolean runPredictiveAnimations = false;
	public int lastItemId;
	public boolean mStructureChanged;
	
	@Override
	public final String toString()
	{
		return "State{"
			 + "mTargetPosition=" + targetPosition
			 + ", mData=" + null
			 + ", mItemCount=" + itemCount
			 + ", mIsMeasuring=" + isMeasuring
			 + ", mPreviousLayoutItemCount=" + previousLayoutItemCount
			 + ", mDeletedInvisibleItemCountSincePreviousLayout=" + deletedInvisibleItemCountSincePreviousLayout
			 + ", mStructureChanged=" + structureChanged
			 + ", mInPreLayout=" + inPreLayout
			 + ", mRunSimpleAnimations=" + runSimpleAnimations
			 + ", mRunPredictiveAnimations=" + runPredictiveAnimations
			 + '}';
	}
	
	public final void assertState (int accepted)
	{
		// The check passes if any bit of the mask matches the state: with state 1, a mask of 5
		// passes and a mask of 6 throws.
		if ((accepted & state) == 0)
			throw new IllegalStateException ("Layout state should be one of "
											+ Integer.toBinaryString (accepted) + " but it is "
											+ Integer.toBinaryString (state));
	}
	
	public final int getItemCount()
	{
		// During pre-layout the count is the previous count minus the items deleted out of view,
		// for example 10 - 2 = 8. Otherwise it is itemCount.
		return inPreLayout ? previousLayoutItemCount - deletedInvisibleItemCountSincePreviousLayout : itemCount;
	}
}
