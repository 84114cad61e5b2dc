/*
 * Builds one Slot3 per frame position. The slot count is the longest frame list among the non-null
 * specs' actions at index, and each slot takes specs2 or specs depending on its mask bit.
 */
package unnamed;

public final class OverloadSet {

    public final FrameCompositor compositor;
    public Slot3[] slots;

    public OverloadSet(FrameCompositor compositor, FrameSpec[] specs, FrameSpec[] specs2, short mask, int frameCount, int index, FrameSpec[] specs3, String[] names) {
        this.compositor = compositor;
        int maxSourceCount = 0;
        for (FrameSpec spec : specs) {
            if (spec == null) continue;
            int n = index;
            // A spec with too few actions is measured by its action 0 instead.
            if(index >= spec.info.actions.length)
                n = 0;
            maxSourceCount = Math.max((spec.info.actions[n].frames.length), maxSourceCount);
        }
        // Keeps at least one slot when every spec is null or frameless.
        this.slots = new Slot3[Math.max(1, maxSourceCount)];
        for(int i=0; i < slots.length; i++) {
            // The bit is the slot's position modulo frameCount, which must be nonzero; with mask
            // 0b10 and frameCount 2, slots 1 and 3 get specs2.
            this.slots[i] = new Slot3(this, (mask & (1 << (i % frameCount)))>0 ?  specs2 : specs, index, i, specs3, names);
        }
    }
}
