/*
 * Holds one display entry plus layer entries sorted by integer key.
 */
package unnamed;

import java.util.TreeMap;

public class LayerContainer {

    public ListingEntry2 display = new ListingEntry2();
    public TreeMap<Integer, ListingEntry2> layers = new TreeMap<Integer, ListingEntry2>();
}
