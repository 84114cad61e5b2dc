package unnamed;

import java.nio.ByteBuffer;

/** One random option of an item: its id, its value and its parameter. */
public final class ItemOption {
    /** An item's option block holds this many options, the unused ones with id 0. */
    public static final int COUNT = 5;

    public int id;
    public int value;
    public int param;

    /** Reads the option block: COUNT options of a short id, a short value and a byte parameter. */
    public static ItemOption[] readAll(ByteBuffer buffer) {
        ItemOption[] options = new ItemOption[COUNT];
        for (int i = 0; i < COUNT; i++) {
            ItemOption option = new ItemOption();
            option.id = buffer.getShort();
            option.value = buffer.getShort();
            option.param = buffer.get();
            options[i] = option;
        }
        return options;
    }
}
