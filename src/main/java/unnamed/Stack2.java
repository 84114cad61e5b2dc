/*
 * Array of four ErrorReporter2 slots with a count, size, starting at zero.
 */
package unnamed;

public class Stack2 extends ErrorReporter2 {
    public ErrorReporter2[] items = new ErrorReporter2[4];
    public int size = 0;
}
