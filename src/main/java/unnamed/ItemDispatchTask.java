/*
 * Runnable that passes each element of its item array, in order, to the dispatcher's dispatch
 * method; a null array dispatches nothing.
 */
package unnamed;

public final class ItemDispatchTask implements Runnable {

	public final ActionDispatcher2 dispatcher;

	public final Writable[] items;

	public ItemDispatchTask(ActionDispatcher2 dispatcher, Writable[] items) {
		this.dispatcher = dispatcher;
		this.items = items;
	}

	@Override
	public final void run() {
		if (items != null) {
			for (Writable item : items) {
				if (dispatcher == null) {
					new DefaultHandler().close();
					return;
				}
				dispatcher.dispatch(item);
			}
		}

	}
}
