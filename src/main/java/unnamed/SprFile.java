package unnamed;

/** A sprite (SPR) file being read: its version, major in the high byte (0x201 is 2.1). */
public final class SprFile {
    public int version;
}
