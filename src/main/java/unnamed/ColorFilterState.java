package unnamed;

/** The tint a unit's sprite is drawn with: a factor for each colour channel, and its opacity. */
public final class ColorFilterState {
    public float red;
    public float green;
    public float blue;
    public float alpha;

    public ColorFilterState(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
