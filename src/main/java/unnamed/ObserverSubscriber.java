/*
 * Observer bound to an owner. On subscribe it stores the given table on the owner, builds the
 * owner's subscription from that table and the holder's source, then starts the holder. On error
 * it hands the throwable to the holder's fail.
 */
package unnamed;

public final class ObserverSubscriber extends BaseObserver {
    public final SubscriberOwner owner;

    public ObserverSubscriber(SubscriberOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSubscribe(GlyphTable d) {
        SubscriberOwner owner = this.owner;
        // The table must be stored first, because the subscription below is built from
        // owner.glyphTable.
        owner.glyphTable = d;
        owner.subscription = new SpanDeleteKeyHelper(owner.glyphTable, new EmptyHolder(), owner.holder.source);
        EmojiCompatHolder holder = owner.holder;
        if (holder == null) {
            new VectorGroup().getPivotY();
            return;
        }
        holder.start();
    }

    @Override
    public final void onError(Throwable e) {
        EmojiCompatHolder holder = this.owner.holder;
        if (holder == null) {
            new VectorGroup().setTranslateX(1e-44F);
            return;
        }
        holder.fail(e);
    }
}
