/*
 * Tests whether a value matches and gives it a rank.
 */
package unnamed;

public interface ItemMatcher2<T> {
    boolean matches(final T items);
    int rank(final T items);
}
