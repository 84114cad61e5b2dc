/*
 * Mutable holder of four int fields with no behaviour.
 */
package unnamed;

public final class IntQuad {
    public int first;
    public int second;
    public int third;
    public int fourth;
}
