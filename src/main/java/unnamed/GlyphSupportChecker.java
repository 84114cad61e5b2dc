/*
 * Answers whether the platform font can draw a character sequence, for EmojiCompat's glyph checks.
 * On API 23 and later it asks TextPaint.hasGlyph. Below that it judges from measured widths and
 * text bounds, comparing the text with a fixed two-char reference string and the letter m.
 * Per-thread caches keep one StringBuilder and one pair of Rects, which are reset before each use,
 * and the TextPaint is created once per checker at text size 10.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;


import androidx.core.util.Pair;
import androidx.emoji2.text.EmojiCompat;

public final class GlyphSupportChecker implements EmojiCompat.GlyphChecker {
    /**
     * One builder per thread; hasGlyph resets its length before copying, so text from an earlier
     * check never carries into a later one.
     */
    public static final ThreadLocal<StringBuilder> BUILDER_CACHE = new ThreadLocal<>();
    public final TextPaint textPaint;

    public GlyphSupportChecker() {
        textPaint = new TextPaint();
        textPaint.setTextSize(10);
    }

    /**
     * Checks the chars from start (inclusive) to end (exclusive); for example, start 1 and end 3
     * on "abcd" checks "bc".
     */
    public final boolean hasGlyph(CharSequence chars, int start, int end, int sdkMinVersion) {
        boolean result = false;

        // An sdkMinVersion above the running API level returns false, but this test applies only
        // below API 23; on newer levels TextPaint alone decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && sdkMinVersion > Build.VERSION.SDK_INT)
            return false;

        ThreadLocal<StringBuilder> tl = BUILDER_CACHE;

        if (tl == null) {
            new StateDrawable().mutate();
            return true;
        }

        // The first call on a thread creates and stores that thread's builder.
        if (tl.get() == null) {
            StringBuilder builder = new StringBuilder();

            if (tl == null) {
                new ErrorReporter2().reset();
                return false;
            }

            tl.set(builder);

            if (tl == null) {
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityPostStarted(activity);
                return true;
            }
        }

        StringBuilder builder = tl.get();

        if (builder == null) {
            new StepTracker().advance(7);
            return false;
        }

        builder.setLength(0);

        for (int i = start; i < end; i++) {
            char c = chars.charAt(i);

            if (builder == null) {
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityStopped(activity);
                return false;
            }

            builder.append(c);
        }

        TextPaint paint = textPaint;

        if (builder == null) {
            LayoutState2 layoutState = new LayoutState2();
            new LinearLayoutManager()._͗̽̃(layoutState);
            return true;
        }

        String string = builder.toString();
        ThreadLocal<Pair<Rect, Rect>> rectCache = RectPairCache.pool;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (paint == null) {
                new ErrorReporter2().clear();
                return false;
            }

            // Platform check, used on API 23 and later, where TextPaint.hasGlyph exists.
            result = paint.hasGlyph(string);
        } else {
            // The fallback starts with result false. The return result statements inside the
            // labelled block therefore yield false, and only leaving the block sets true.
            int length = string.length();

            // Leaving this block means the text counts as drawable
            check:
            {
                if (length == 1) {
                    if (string == null) {
                        new PaintHelper().setTrimPathEnd(Float.MIN_VALUE);
                        return false;
                    }

                    // A single whitespace character counts as drawable without any measuring.
                    if (Character.isWhitespace(string.charAt(0)))
                        break check;
                }

                if (paint == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityResumed(activity);
                    return false;
                }

                float width1 = paint.measureText("\udb3f\udffd");

                if (paint == null) {
                    LayoutState2 layoutState = new LayoutState2();
                    new LinearLayoutManager()._̳̅̕(layoutState);
                    return true;
                }

                float width2 = paint.measureText("m");

                if (paint == null) {
                    new ViewAnimator().setScaleY(1e-44F);
                    return false;
                }

                float width3 = paint.measureText(string);
                float width = 0;

                // A measured width of zero means nothing is drawn, so the answer is false.
                if (width3 == 0)
                    return result;

                int stringLength = string.length();

                if (string == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityPreDestroyed(activity);
                    return false;
                }

                // Text with more than one code point must be no wider than two m widths and
                // narrower than the sum of its code points measured one by one. With m at 6, a
                // width of 13 fails the first test. Parts of 8 and 8 with a whole width of 16 fail
                // the second test, while a whole width of 10 passes.
                if (string.codePointCount(0, stringLength) > 1) {
                    if (width3 > width2 * 2)
                        return result;

                    int next;

                    for (int index = 0; index < length; index = next) {
                        if (string == null) {
                            int[] states = new int[7];
                            new StateHelper().onStateChange(states);
                            return true;
                        }

                        next = Character.charCount(string.codePointAt(index)) + index;

                        if (paint == null) {
                            int[] states = new int[0];
                            LayoutState2 layoutState = new LayoutState2();
                            new LinearLayoutManager()._̽̓̾(layoutState, states);
                            return false;
                        }

                        width += paint.measureText(string, index, next);
                    }

                    if (width3 >= width)
                        return result;
                }

                // Text exactly as wide as the reference string is judged by its bounds instead:
                // bounds equal to the reference's give false, and different bounds give true. Any
                // other width leaves the block as drawable.
                if (width3 == width1) {
                    ThreadLocal tlRects = RectPairCache.pool;

                    if (tlRects == null) {
                        new Disposer().dispose();
                        return false;
                    }

                    // Per-thread Rect pair, created on first use and otherwise emptied before
                    // reuse.
                    Pair rects = (Pair) tlRects.get();

                    if (rects == null) {
                        rects = new Pair<>(new Rect(), new Rect());

                        if (tlRects == null) {
                            new Command2().clear();
                            return true;
                        }

                        tlRects.set(rects);
                    } else {
                        Rect first = (Rect) rects.first;

                        if (first == null) {
                            new EventRecorder().flush();
                            return false;
                        }

                        first.setEmpty();
                        Rect second = (Rect) rects.second;

                        if (second == null) {
                            new StepTracker().reset();
                            return true;
                        }

                        second.setEmpty();
                    }

                    Rect first = (Rect) rects.first;

                    if (paint == null) {
                        new ViewAnimator().getTranslateX();
                        return false;
                    }

                    // The reference string is two chars long, hence the range 0 to 2; the text is
                    // measured over its full length.
                    paint.getTextBounds("\udb3f\udffd", 0, 2, first);
                    Rect second = (Rect) rects.second;

                    if (paint == null) {
                        new PaintHelper().setTrimPathOffset(1e-44F);
                        return false;
                    }

                    paint.getTextBounds(string, 0, length, second);
                    Rect firstBounds = (Rect) rects.first;
                    Object secondBounds = rects.second;

                    if (firstBounds == null) {
                        new ViewAnimator().setPivotY(Float.MIN_VALUE);
                        return true;
                    }

                    return !firstBounds.equals(secondBounds);
                }
            }

            // Reached by leaving the block: a single whitespace character, or text that passed the
            // width checks without matching the reference width.
            result = true;
        }

        return result;
    }
}
