package unnamed;

/** Per action cell, how far a hand-held sprite is shifted for one class and weapon. */
public final class HandItem {
    public short[] offsets = new short[0];
}
