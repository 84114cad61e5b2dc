/*
 * Declares an empty abstract class, so subclasses gain no members from it.
 */
package unnamed;

public abstract class AbstractMarker {
}
