/*
 * Orders lifecycle states from DESTROYED up to RESUMED, and isAtLeast compares them by declaration
 * order.
 */
package unnamed;

public enum LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;public final boolean isAtLeast(final LifecycleState lifecycleState) { return this.compareTo(lifecycleState) >= 0; }}
