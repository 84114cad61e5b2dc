package unnamed;

/**
 * The list of equipment that the chosen card fits (packet 379): picking one asks the server to
 * insert the card (the item that INSERTCARD put in imageLoader.slot) into it (packet 380).
 */
public final class UpdateCallback implements ScrollCallback {
    @Override
    public void onImageReady(ImageOwner owner) {
        GameLauncher.dispatcher.dispatch(new PacketBuilder(GameLauncher.dispatcher.imageLoader.slot, owner.index, 0));
    }

    @Override
    public void onDone() {
    }
}
