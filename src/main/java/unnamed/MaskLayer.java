package unnamed;

/** A palette mask of a character layer: one colour value per palette index. */
public final class MaskLayer {
    public int[] pixels;
}
