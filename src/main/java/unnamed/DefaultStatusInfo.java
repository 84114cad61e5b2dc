/*
 * A final StatusInfo subtype that adds no members of its own.
 */
package unnamed;

public final class DefaultStatusInfo extends StatusInfo {
}
