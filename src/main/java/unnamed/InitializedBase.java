package unnamed;

public final class InitializedBase extends ActorSprite implements TaskHolder {
    // Every level variant is initialized the same way.
    public InitializedBase(RenderState2 ctx, int level) {
        super();
        // Runs after the ActorSprite constructor finishes, so init sees a fully built base.
        init(ctx);
    }
}
