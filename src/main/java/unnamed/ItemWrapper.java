/*
 * Adapts a MenuItem2 to ItemSource by holding it in a final field.
 */
package unnamed;

public final class ItemWrapper implements ItemSource {
    public final MenuItem2 menuItem;

    public ItemWrapper(MenuItem2 item) {
        menuItem = item;
    }
}
