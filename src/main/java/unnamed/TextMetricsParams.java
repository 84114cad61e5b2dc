package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import java.util.Objects;

/**
 * What decides how a TextView measures and breaks its text: the paint, the direction heuristic,
 * the break strategy and the hyphenation frequency.
 */
public class TextMetricsParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextMetricsParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    public TextMetricsParams(PrecomputedText.Params params) {
        this(params.getTextPaint(), params.getTextDirection(), params.getBreakStrategy(), params.getHyphenationFrequency());
    }

    /**
     * Whether other measures text the same way, leaving the direction aside: same break and
     * hyphenation settings and the same paint metrics. False for null.
     */
    public boolean equalsMetrics(TextMetricsParams other) {
        if (other == null || breakStrategy != other.breakStrategy || hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        TextPaint a = paint;
        TextPaint b = other.paint;
        return a.getTextSize() == b.getTextSize()
                && a.getTextScaleX() == b.getTextScaleX()
                && a.getTextSkewX() == b.getTextSkewX()
                && a.getLetterSpacing() == b.getLetterSpacing()
                && Objects.equals(a.getFontFeatureSettings(), b.getFontFeatureSettings())
                && a.getFlags() == b.getFlags()
                && (Build.VERSION.SDK_INT < 24 ? Objects.equals(a.getTextLocale(), b.getTextLocale()) : a.getTextLocales().equals(b.getTextLocales()))
                && Objects.equals(a.getTypeface(), b.getTypeface());
    }
}
