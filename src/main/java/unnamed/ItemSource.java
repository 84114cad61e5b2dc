package unnamed;

import java.util.LinkedList;

/** Something that shows items in a list, such as the trade panel's two sides. */
public interface ItemSource {
    /** The items of one side, in list order; a source that holds no items gives none. */
    default LinkedList<ImageOwner> getItems(boolean partner) {
        return new LinkedList<>();
    }
}
