package unnamed;

public final class MessageSendTask implements Runnable {
    public final HotkeyItem item;

    public MessageSendTask(HotkeyItem item) {
        this.item = item;
    }

    /**
     * The hotkey's x and y are read when run, not when constructed. The message always uses
     * NOVICE, and the reply is handled through the dispatcher.
     */
    @Override
    public final void run() {
        ConnectionInfo connectionInfo = GameLauncher.taskQueue.connection;
        Difficulty difficulty = Difficulty.NOVICE;
        HotkeyItem item = this.item;
        int targetId = item.x;
        int skillLevel = item.y;
        String message = connectionInfo.buildMessage(difficulty, targetId, skillLevel);
        FrameSpec spec = new FrameSpec(message, false, true);
        Dispatcher dispatcher = GameLauncher.dispatcher;
        ResponseCallback callback = new ResponseCallback(this, spec);
        dispatcher.post(callback);
    }
}
