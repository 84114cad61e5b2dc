package unnamed;

/** Packs colour channels the way the light maps store them. */
public final class ColorUtil {

    private ColorUtil() {
    }

    /** Red in the low byte, then green, blue and alpha in the high byte. */
    public static int pack(int r, int g, int b, int a) {
        return (r & 0xff) | (g & 0xff) << 8 | (b & 0xff) << 16 | (a & 0xff) << 24;
    }
}
