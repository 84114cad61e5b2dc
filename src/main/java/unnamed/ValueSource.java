package unnamed;

/**
 * Where a ValueHolder's value comes from.
 */
public class ValueSource {
}
