/*
 * Holds four integer fields and a mask; check compares four pairs of the fields against rules
 * packed into the mask.
 */
package unnamed;

public final class LayoutFlags {
    public int flags;
    public int left;
    public int top;
    public int right;
    public int bottom;
    
    public LayoutFlags() {
        super();
        this.flags = 0;
    }
    
    /**
     * Flags can only be added here, with OR, so bits accumulate.
     */
    public final void addFlag(final int flag) {
        this.flags |= flag;
    }
    
    // each 3-bit group of flags lists the comparison results it accepts
    public final boolean check() {
        // Group bits 0–2 test left against right, 4–6 left against bottom, 8–10 top against right,
        // and 12–14 top against bottom; a group of zero is skipped, so empty flags pass. For
        // example, flags 0x3 with left 5 and right 5 gives compare 2, and 2 & 3 passes, while left
        // 3 gives 4, and 4 & 3 fails.
        if ((this.flags & 0x7) != 0x0) {
            final int left = this.left;
            final int right = this.right;
            if (this == null) {
                return false;
            }
            if ((this.compare(left, right) << 0 & this.flags) == 0x0) {
                return false;
            }
        }
        if ((this.flags & 0x70) != 0x0) {
            final int left2 = this.left;
            final int bottom = this.bottom;
            if (this == null) {
                return false;
            }
            if ((this.compare(left2, bottom) << 4 & this.flags) == 0x0) {
                return false;
            }
        }
        if ((this.flags & 0x700) != 0x0) {
            final int top = this.top;
            final int right2 = this.right;
            if (this == null) {
                return false;
            }
            if ((this.compare(top, right2) << 8 & this.flags) == 0x0) {
                return false;
            }
        }
        if ((this.flags & 0x7000) != 0x0) {
            final int top2 = this.top;
            final int bottom2 = this.bottom;
            if (this == null) {
                return true;
            }
            if ((this.compare(top2, bottom2) << 12 & this.flags) == 0x0) {
                return false;
            }
        }
        return true;
    }
    
    // 1 if first is greater, 2 if equal, 4 if less
    public final int compare(final int first, final int second) {
        if (first > second) {
            return 1;
        }
        if (first == second) {
            return 2;
        }
        return 4;
    }
}
