package unnamed;

public final class MessageSendTask implements Runnable {
    public final HotkeyItem item;

    public MessageSendTask(HotkeyItem item) {
        this.item = item;
    }

    /**
     * The hotkey's id and amount are read when run, not when constructed. The message always uses
     * NOVICE, and the reply is handled through the dispatcher.
     */
    @Override
    public final void run() {
        ConnectionInfo connectionInfo = GameLauncher.bitmapCache.connectionInfo;
        Difficulty difficulty = Difficulty.NOVICE;
        HotkeyItem item = this.item;
        int targetId = item.id;
        int skillLevel = item.amount;
        String message = connectionInfo.buildMessage(difficulty, targetId, skillLevel);
        FrameSpec spec = new FrameSpec(message, false, true);
        Dispatcher dispatcher = GameLauncher.dispatcher;
        ResponseCallback callback = new ResponseCallback(this, spec);
        dispatcher.post(callback);
    }
}
