package unnamed;

/**
 * The list of gears that can be refined (packet 545): picking one asks the server to refine it
 * (packet 0x1604, a number of the app's own: the item's index as the server sent it).
 */
public final class GearRenderCallback implements ScrollCallback {
    public final InventoryPacketReader reader;
    public final Gear[] gears;

    public GearRenderCallback(InventoryPacketReader reader, Gear[] gears) {
        this.reader = reader;
        this.gears = gears;
    }

    /** owner.index is the gear's position in gears, and so in the packet's headers. */
    @Override
    public void onImageReady(ImageOwner owner) {
        AbstractShortHolder packet = new AbstractShortHolder() {
        };
        packet.value = 0x1604;
        packet.buffer.putInt(reader.headers[owner.index].type);
        GameLauncher.dispatcher.dispatch(packet);
    }

    @Override
    public void onDone() {
    }
}
