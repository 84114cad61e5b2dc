package unnamed;


/**
 * Dispatches a {@link PacketBuilder} for the owner's target, or for -1 on reset.
 */
public final class FullWidthLayoutBinder implements ScrollCallback {
    @Override
    public final void onScrolled(ImageOwner owner) {
        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
        // The builder is created before the dispatcher check, so it exists even when nothing is
        // sent.
        PacketBuilder builder = new PacketBuilder(owner.target, 3);
        if (dispatcher == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̺͊ͩ(state);
            return;
        }
        dispatcher.dispatch(builder);
    }

    @Override
    public final void onReset() {
        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
        // On reset, -1 is sent in place of a target, with the same second argument 3 as
        // onScrolled.
        PacketBuilder builder = new PacketBuilder(-1, 3);
        if (dispatcher == null) {
            Object o = new Object();
            new ObjectPool<>().discard(o);
            return;
        }
        dispatcher.dispatch(builder);
    }
}
