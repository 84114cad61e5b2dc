package unnamed;

/**
 * An item lying on the map: its object id, its item id (classId) and whether it is identified
 * (checked), on cell x/y with an offset inside the cell.
 */
public final class CheckableItem extends UnitValue {
    public boolean checked;

    public CheckableItem(int id, int itemId, byte identified, int x, int y, int offsetX, int offsetY) {
        super(ActionKind.ITEM, id, itemId, x, y, offsetX, offsetY);
        this.checked = identified != 0;
    }
}
