package unnamed;

/**
 * Fills rows of cells.
 */
public final class CellGrid {
    /** Puts a new cell holding value in each slot of cells. */
    public void fill(Cell[] cells, int value) {
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new Cell(value);
        }
    }
}
