package unnamed;

public final class IntPacketField extends AbstractShortHolder {
    public IntPacketField(int value) {
        this.value = 0x1AE;

        // Wide ids write four bytes; otherwise only the low 16 bits go out, e.g. 70000 becomes
        // 4464.
        if (GameLauncher.settings.wideIds) {
            buffer.putInt(value);
        } else {
            buffer.putShort((short) value);
        }
    }
}
