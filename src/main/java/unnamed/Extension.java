package unnamed;

import java.nio.ByteBuffer;

/**
 * An item's option block on the wire: the random options that follow its slot info, read with
 * ItemOption.readAll so the buffer moves past them.
 */
public final class Extension {
    public final ItemOption[] options;

    public Extension(ByteBuffer buffer) {
        this.options = ItemOption.readAll(buffer);
    }

    public Extension(ItemOption[] options) {
        this.options = options;
    }
}
