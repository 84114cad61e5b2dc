/*
 * Prints each error to standard error as "[Error]: <name>: <message>", taking the name from
 * AppLogger.currentName().
 */
package unnamed;

public final class ErrorLogger2 extends BaseExecutorHost {

	@Override
	public final void onError(String message) {
		var builder = new StringBuilder("[Error]: ");
		var name = AppLogger.currentName();
		builder.append(name);
		builder.append(": ");
		builder.append(message);

		System.err.println(builder.toString());
	}
}
