/*
 * A mutable holder for one ScreenMenu reference, null until assigned.
 */
package unnamed;

public final class ScreenState {
	public ScreenMenu menu;
}
