package unnamed;

/**
 * What can be done with an item of the inventory, the cart or the storage. ImageOwner sends the
 * command of each by its ordinal, so the order below is the order of its cases.
 */
public enum ItemActionType {
    EQUIP, USE, INSERTCARD, DROP, VIEW, HOTKEY, FROM_INVENTORY_TO_STORAGE, FROM_STORAGE_TO_INVENTORY,
    FROM_INVENTORY_TO_CART, FROM_CART_TO_INVENTORY, FROM_STORAGE_TO_CART, FROM_CART_TO_STORAGE,
    FROM_INVENTORY_TO_TRADE, ADD_TO_VENDING_LIST, ADD_TO_AUTOBUY_LIST;

    /** The caption in the item's action list: the name in words, "From inventory to storage". */
    public final String label;

    ItemActionType() {
        String words = name().replace('_', ' ').toLowerCase();
        this.label = Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
