package unnamed;

/** The trace flag read around the emoji initializer's trace section; none is set. */
public final class EmojiConfigTest {

    public static int flag;

    private EmojiConfigTest() {
    }
}
