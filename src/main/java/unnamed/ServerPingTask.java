package unnamed;

/** Queues a server list row on the server screen's ping thread, which shows the row's ping time. */
public final class ServerPingTask implements Runnable {
    public final ListItemViewHolder item;

    public ServerPingTask(ListItemViewHolder item) {
        this.item = item;
    }

    @Override
    public final void run() {
        MainScreenController controller = GameLauncher.dispatcher.dialogManager.controller;
        if (controller != null) {
            controller.addPending(item);
        }
    }
}
