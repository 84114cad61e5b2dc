package unnamed;

import java.util.ArrayList;

/** A list of ints. */
public final class ListOfInts extends ArrayList<Integer> {
}
