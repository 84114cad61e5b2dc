package unnamed;

/**
 * The list of items that arrows can be made from (RangeLoader): picking one asks the server to
 * make arrows from it (packet 430, the item id).
 */
public final class StateListHelper implements ScrollCallback {
    @Override
    public void onImageReady(ImageOwner owner) {
        AbstractShortHolder packet = new AbstractShortHolder() {
        };
        packet.value = 430;
        packet.buffer.putShort((short) owner.gear.id);
        GameLauncher.dispatcher.dispatch(packet);
    }

    @Override
    public void onDone() {
    }
}
