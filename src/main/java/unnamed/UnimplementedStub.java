/*
 * execute always throws NullPointerException, since throwing null raises one.
 */
package unnamed;

public final class UnimplementedStub {
    public final void execute() {
        throw null;
    }
}
