/*
 * Blends two ARGB colors by their alpha, and converts CIE XYZ values to an sRGB color int. blend
 * computes the combined alpha and hands each channel to blendChannel, while xyzToRgb uses clamp to
 * keep rounded channels within 0 to 255.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ThreadLocal<>();
    }

    public static int blend(int color1, int color2) {
        int a1 = Color.alpha(color2);
        int a2 = Color.alpha(color1);

        // The output alpha is the complement of the product of both transparencies; with both
        // alphas at 128, (127 * 127) / 255 truncates to 63, giving 192.
        int a = 255 - ((255 - a2) * (255 - a1) / 255);
        int r = blendChannel(Color.red(color1), a2, Color.red(color2), a1, a);
        int g = blendChannel(Color.green(color1), a2, Color.green(color2), a1, a);
        int b = blendChannel(Color.blue(color1), a2, Color.blue(color2), a1, a);
        return Color.argb(a, r, g, b);
    }

    public static int blendChannel(int c1, int a1, int c2, int a2, int a) {
        // A fully transparent result returns 0 here, which also keeps the division below from
        // dividing by zero.
        if (a == 0) return 0;
        int c = ColorMath.combine(255, a1, c2 * a2, c1 * 255 * a1);
        return c / (a * 255);
    }

    public static int xyzToRgb(double x, double y, double z) {
        double r = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100;
        double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100;
        double b = (0.0557 * x + -0.2040 * y + 1.0570 * z) / 100;

        // Standard sRGB gamma encoding: linear below 0.0031308, and a 1/2.4 power curve above it.
        r = (r > 0.0031308) ? (1.055 * Math.pow(r, 1 / 2.4) - 0.055) : (12.92 * r);
        g = (g > 0.0031308) ? (1.055 * Math.pow(g, 1 / 2.4) - 0.055) : (12.92 * g);
        b = (b > 0.0031308) ? (1.055 * Math.pow(b, 1 / 2.4) - 0.055) : (12.92 * b);

        // Out-of-gamut inputs can give negative or above-1 channels, so clamp pins them, for
        // example 300 to 255 and -3 to 0.
        int ri = clamp((int) Math.round(255 * r));
        int gi = clamp((int) Math.round(255 * g));
        int bi = clamp((int) Math.round(255 * b));

        return Color.rgb(ri, gi, bi);
    }

    public static int clamp(int c) {
        if (c < 0) {
            return 0;
        } else if (c > 255) {
            return 255;
        }
        return c;
    }
}
