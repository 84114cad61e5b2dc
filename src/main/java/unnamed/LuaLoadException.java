/*
 * Unchecked runtime exception carrying an optional message; the no-argument constructor is
 * deprecated.
 */
package unnamed;

public final class LuaLoadException extends RuntimeException {
	@Deprecated
	public LuaLoadException() {
	}

	public LuaLoadException(String mesg) {
		super(mesg);
	}
}
