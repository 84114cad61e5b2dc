package unnamed;

import java.util.ArrayList;

/**
 * Per-row entries of a barter list, indexed like the adapter's sections, so that a row removed
 * from one is removed from the other at the same position.
 */
public final class SectionPool extends ArrayList<SectionTable> {
}
