/*
 * Serializable grid record. The no-argument constructor makes a 3 by 3 cell grid, while the
 * filename constructor keeps only a label and leaves cells null, so set works only on grid-built
 * sheets.
 */
package unnamed;

import java.io.Serializable;

public final class Sheet implements Serializable {

    public final boolean[][] cells;

    public String label;

    public int size = 3;

    /**
     * The offset starts at -1 until assigned, and getOffset returns it as stored.
     */
    public long offset = -1;

    public Sheet() {
        cells = new boolean[3][3];
    }

    public Sheet(String filename) {
        label = filename;
        cells = null;
    }

    @Override
    public final String toString() {
        return label;
    }

    public final void set(int row, int col, boolean value) {
        cells[row][col] = value;
    }

    public final long getOffset() {
        return this.offset;
    }
}
