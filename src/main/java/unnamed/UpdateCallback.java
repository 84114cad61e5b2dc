package unnamed;

/**
 * The list of equipment that the chosen card fits (packet 379): picking one asks the server to
 * insert the card (the item that INSERTCARD put in imageLoader.slot) into it (packet 380).
 */
public final class UpdateCallback implements ScrollCallback {
    @Override
    public void onImageReady(ImageOwner owner) {
        AbstractShortHolder packet = new AbstractShortHolder() {
        };
        packet.value = 380;
        packet.buffer.putShort((short) GameLauncher.dispatcher.imageLoader.slot);
        packet.buffer.putShort((short) owner.index);
        GameLauncher.dispatcher.dispatch(packet);
    }

    @Override
    public void onDone() {
    }
}
