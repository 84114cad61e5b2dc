package unnamed;

/** A colour as four floats, red, green, blue and alpha, each from 0 to 1; opaque white by default. */
public final class FloatRect {
    public float r = 1.0f, g = 1.0f, b = 1.0f, a = 1.0f;

    public FloatRect() {
    }

    public FloatRect(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
