package unnamed;

/**
 * An entry of a list that EntrySorter orders.
 */
public class Entry {
}
