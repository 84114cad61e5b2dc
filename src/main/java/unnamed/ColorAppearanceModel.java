/*
 * Builds one shared set of colour viewing-condition values once, at class load, from a white
 * point, a conversion matrix and two floats drawn from StringTable. The white point goes through
 * the matrix, gets a clamped adaptation degree, a luminance-level factor and compressed channel
 * responses, and these fill the immutable DEFAULT instance.
 */
package unnamed;

public final class ColorAppearanceModel {

    public static final ColorAppearanceModel DEFAULT;

    public final float achromatic;
    public final float fl;
    public final float adaptation;
    public final float exponent;
    public final float surround;
    public final float sqrtAdaptation;
    public final float discount;
    public final float base;
    public final float luminance;
    public final float[] whitePoint;

    /**
     * The argument order differs from the field order: the seventh argument fills whitePoint, the
     * eighth luminance, the ninth discount and the tenth base.
     */
    public ColorAppearanceModel(float achromatic, float fl, float adaptation, float exponent, float surround, float sqrtAdaptation, float[] whitePoint, float luminance, float discount, float fl4) {
        this.achromatic = achromatic;
        this.fl = fl;
        this.adaptation = adaptation;
        this.exponent = exponent;
        this.surround = surround;
        this.sqrtAdaptation = sqrtAdaptation;
        this.whitePoint = whitePoint;
        this.luminance = luminance;
        this.discount = discount;
        this.base = fl4;
    }

    static {
        float[] whiteRgb = StringTable.WHITE_RGB;
        float adaptingLuminance = (float) (StringTable.nextFloat() * 63.66197723675813 / 100.0);
        float[][] matrix = StringTable.MATRIX;
        // Each white channel is the dot product of one matrix row with the white RGB vector.
        float whiteR = whiteRgb[0] * matrix[0][0] + whiteRgb[1] * matrix[0][1] + whiteRgb[2] * matrix[0][2];
        float whiteG = whiteRgb[0] * matrix[1][0] + whiteRgb[1] * matrix[1][1] + whiteRgb[2] * matrix[1][2];
        float whiteB = whiteRgb[0] * matrix[2][0] + whiteRgb[1] * matrix[2][1] + whiteRgb[2] * matrix[2][2];
        // The compared values are constants, so this always yields 0.69.
        float c = 1.0F >= 0.9D ? 0.69F : 0.655F;
        // Degree of adaptation, clamped to the range 0 to 1 so that rgbD mixes between full
        // correction (d = 1) and none (d = 0, every factor 1).
        float d = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        if ((double) d > 1.0D) {
            d = 1.0F;
        } else if ((double) d < 0.0D) {
            d = 0.0F;
        }
        float[] rgbD = new float[]{100.0F / whiteR * d + 1.0F - d, 100.0F / whiteG * d + 1.0F - d, 100.0F / whiteB * d + 1.0F - d};
        // k shrinks as luminance rises; for a luminance of 0, k is 1, k4 is 1, and
        // adaptationFactor reduces to 0.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4Complement = 1.0F - k4;
        float adaptationFactor = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(adaptingLuminance * 5.0D) + k4 * adaptingLuminance;
        float n = StringTable.nextFloat() / whiteRgb[1];
        float nc = (float) Math.sqrt((double) n) + 1.48F;
        float nbb = 0.725F / (float) Math.pow((double) n, 0.2D);
        // Each adapted white channel is raised to 0.42, then squashed by x * 400 / (x + 27.13),
        // giving 0 for an input of 0.
        float[] rgbFactors = new float[]{(float) Math.pow(rgbD[0] * adaptationFactor * whiteR / 100.0D, 0.42D), (float) Math.pow(rgbD[1] * adaptationFactor * whiteG / 100.0D, 0.42D), (float) Math.pow(rgbD[2] * adaptationFactor * whiteB / 100.0D, 0.42D)};
        float[] rgbA = new float[]{rgbFactors[0] * 400.0F / (rgbFactors[0] + 27.13F), rgbFactors[1] * 400.0F / (rgbFactors[1] + 27.13F), rgbFactors[2] * 400.0F / (rgbFactors[2] + 27.13F)};
        float aw = (rgbA[0] * 2.0F + rgbA[1] + rgbA[2] * 0.05F) * nbb;
        // DEFAULT passes nbb twice, and 1.0 for sqrtAdaptation.
        DEFAULT = new ColorAppearanceModel(n, aw, nbb, nbb, c, 1.0F, rgbD, adaptationFactor, (float) Math.pow((double) adaptationFactor, 0.25D), nc);
    }
}
