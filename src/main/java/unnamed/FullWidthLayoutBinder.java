package unnamed;


/**
 * Dispatches a {@link PacketBuilder} for the picked owner's index, or for -1 when done.
 */
public final class FullWidthLayoutBinder implements ScrollCallback {
    @Override
    public final void onImageReady(ImageOwner owner) {
        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
        // The builder is created before the dispatcher check, so it exists even when nothing is
        // sent.
        PacketBuilder builder = new PacketBuilder(owner.index, 3);
        if (dispatcher == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̺͊ͩ(state);
            return;
        }
        dispatcher.dispatch(builder);
    }

    @Override
    public final void onDone() {
        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
        // When done, -1 is sent in place of an index, with the same second argument 3 as
        // onImageReady.
        PacketBuilder builder = new PacketBuilder(-1, 3);
        if (dispatcher == null) {
            Object o = new Object();
            new ObjectPool<>().release(o);
            return;
        }
        dispatcher.dispatch(builder);
    }
}
