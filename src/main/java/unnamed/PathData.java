package unnamed;

/** The steps of a walk path as direction codes (0 to 7), -1 ending it early. */
public final class PathData {
    public int[] steps;
}
