package unnamed;

/** One item of a track that the server sent (ItemSyncHandler): the item, its owner and state. */
public final class ItemSlot {
    public final int index;
    public final int itemId;
    public final int count;
    public final int ownerId;
    public final int status;

    public ItemSlot(int index, int itemId, int count, int ownerId, int status) {
        this.index = index;
        this.itemId = itemId;
        this.count = count;
        this.ownerId = ownerId;
        this.status = status;
    }
}
