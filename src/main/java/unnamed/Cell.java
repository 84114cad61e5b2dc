package unnamed;

/**
 * One cell of a CellGrid, holding a value.
 */
public final class Cell {
    public int value;

    public Cell(int value) {
        this.value = value;
    }
}
