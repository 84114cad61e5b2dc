/*
 * Plain mutable record holding a kind code, a text, a start offset and an int array of positions.
 */
package unnamed;

public final class Token {
    public int kind;
    public String text;
    public int start;
    public int[] positions;
}
