/*
 * Static helpers that give a TextView the same text features across Android versions, each using
 * the platform call when the running API level has it and an emulation otherwise. Action-mode
 * callbacks are wrapped only on API 26 and 27 and unwrapped by the matching helper. Text metrics
 * are read into and written from TextMetricsParams, and setPrecomputedText uses that reader to
 * check that a precomputed text matches the view. Baseline heights are emulated through padding,
 * and line height through extra line spacing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.Bundle;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;


import androidx.core.text.PrecomputedTextCompat;

import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public final class TextViewHelper
{
	/**
	 * Created by the constructor for the view it was given.
	 */
	public final TextFilterCompat filter;

	public TextViewHelper(TextView view)
	{
		StringTable.checkNotNull(view, "textView cannot be null");

		filter = new TextFilterController(view);
	}

   /**
    * Wraps only on API 26 and 27, only a non-null callback, and never one that is already a
    * CallbackWrapper, so repeated calls do not stack wrappers; in every other case the same
    * callback comes back.
    */
   public static ActionMode.Callback wrapCallback(TextView view, ActionMode.Callback callback) {
      int sdkInt = Build.VERSION.SDK_INT;
      ActionMode.Callback result;
      if(sdkInt >= 26 && sdkInt <= 27 && !(callback instanceof CallbackWrapper) && callback != null) {
         result = new CallbackWrapper(callback, view);
      } else {
         result = callback;
      }

      return result;
   }

   /**
    * Undoes wrapCallback: on API 26 and up a CallbackWrapper gives back its wrapped callback, and
    * anything else, including null, is returned as is.
    */
   public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
      ActionMode.Callback result;
      if(callback instanceof CallbackWrapper && Build.VERSION.SDK_INT >= 26) {
         result = ((CallbackWrapper)callback).wrappedCallback;
      } else {
         result = callback;
      }

      return result;
   }

   /**
    * Applies a TextMetricsParams to the view: the direction heuristic becomes a View
    * text-direction value, then the paint is copied in, and on API 23 and up the break strategy
    * and hyphenation frequency follow.
    */
   public static void setTextMetricsParams(TextView view, TextMetricsParams params) {
      int sdkInt = Build.VERSION.SDK_INT;
      TextDirectionHeuristic heuristic = params.textDirection;
      TextDirectionHeuristic firstStrongRtl = TextDirectionHeuristics.FIRSTSTRONG_RTL;
      // Both first-strong heuristics, and any heuristic not matched below, map to 1, the view's
      // plain first-strong direction; ANYRTL_LTR, LTR, RTL and LOCALE map to 2, 3, 4 and 5,
      // matching View's TEXT_DIRECTION values.
      int textDirection = 1;
      if(heuristic != firstStrongRtl && heuristic != TextDirectionHeuristics.FIRSTSTRONG_LTR) {
         if(heuristic == TextDirectionHeuristics.ANYRTL_LTR) {
            textDirection = 2;
         } else if(heuristic == TextDirectionHeuristics.LTR) {
            textDirection = 3;
         } else if(heuristic == TextDirectionHeuristics.RTL) {
            textDirection = 4;
         } else if(heuristic == TextDirectionHeuristics.LOCALE) {
            textDirection = 5;
         } else if(heuristic == TextDirectionHeuristics.FIRSTSTRONG_LTR) {
            textDirection = 6;
         } else if(heuristic == TextDirectionHeuristics.FIRSTSTRONG_RTL) {
            textDirection = 7;
            if(view == null) {
               LayoutState2 state = new LayoutState2();
               (new LinearLayoutManager())._̒́ͅ(state);
               return;
            }
         }
      }

      view.setTextDirection(textDirection);
      // Below API 23 the view has no break-strategy or hyphenation setters, so only the paint and
      // its horizontal scale are applied.
      if(sdkInt < 23) {
         Paint paramsPaint = params.paint;
         if(paramsPaint == null) {
            (new TransformGroup()).getGroupName();
         } else {
            float textScaleX = paramsPaint.getTextScaleX();
            if(view == null) {
               (new TransformGroup()).getScaleX();
            } else {
               TextPaint viewPaint = view.getPaint();
               TextPaint sourcePaint = params.paint;
               if(viewPaint == null) {
                  LayoutState2 state = new LayoutState2();
                  (new LinearLayoutManager())._̳̅̕(state);
               } else {
                  // Copies every setting of the source paint into the view's own paint object.
                  viewPaint.set(sourcePaint);
                  if(view == null) {
                     (new PaintHelper()).setFillAlpha(Float.intBitsToFloat(-8));
                  } else if(textScaleX == view.getTextScaleX()) {
                     // Changing the scale first makes the view pick up the new paint.
                     float forcedScaleX = textScaleX / 2.0F + 1.0F;
                     if(view == null) {
                        (new TransformGroup()).setScaleX(Float.intBitsToFloat(-3));
                     } else {
                        // For a scale of 1.0 the view goes to 1.5 and back to 1.0; for 2.0 the
                        // forced value is also 2.0, so both calls set the same scale.
                        view.setTextScaleX(forcedScaleX);
                        if(view == null) {
                           (new StateHelper()).update();
                        } else {
                           view.setTextScaleX(textScaleX);
                        }
                     }
                  } else {
                     // The scales already differ, so a single set is a real change for the view.
                     view.setTextScaleX(textScaleX);
                  }
               }
            }
         }
      } else {
         // API 23 and up: copy the paint, then apply the break strategy and hyphenation frequency
         // from the params.
         TextPaint viewPaint = view.getPaint();
         TextPaint sourcePaint = params.paint;
         if(viewPaint == null) {
            Activity placeholderActivity = new Activity();
            (new ActivityCallbacks3()).onActivityStopped(placeholderActivity);
         } else {
            viewPaint.set(sourcePaint);
            int breakStrategy = params.breakStrategy;
            if(view == null) {
               Object probe = new Object();
               (new ObjectWrapper<>()).wrap(probe);
            } else {
               view.setBreakStrategy(breakStrategy);
               int hyphenationFrequency = params.hyphenationFrequency;
               if(view == null) {
                  (new TransformGroup()).setScaleY(Float.MIN_VALUE);
               } else {
                  view.setHyphenationFrequency(hyphenationFrequency);
               }
            }
         }
      }

   }

   /**
    * Reads the view's current text metrics. API 28 and up wraps the platform's own params. Older
    * levels rebuild them from a copy of the view's paint, its break and hyphenation settings, and
    * a direction heuristic derived from the view.
    */
   public static TextMetricsParams getTextMetricsParams(TextView view) {
      int sdkInt = Build.VERSION.SDK_INT;
      TextMetricsParams result;
      if(sdkInt >= 28) {
         result = new TextMetricsParams(view.getTextMetricsParams());
      } else {
         // A copy, so later changes to the view's paint do not alter the returned params.
         TextPaint paint = new TextPaint(view.getPaint());
         int currentSdk = Build.VERSION.SDK_INT;
         int rtlLayout = 0;
         int breakStrategy;
         int hyphenationFrequency;
         // Starting values by API level; on API 23 and up they are replaced by the view's own
         // settings just below.
         if(currentSdk >= 23) {
            breakStrategy = 1;
            hyphenationFrequency = 1;
         } else {
            breakStrategy = 0;
            hyphenationFrequency = 0;
         }

         TextDirectionHeuristic defaultHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
         if(sdkInt >= 23) {
            breakStrategy = view.getBreakStrategy();
            hyphenationFrequency = view.getHyphenationFrequency();
         }

         TextDirectionHeuristic heuristic;
         // Password fields are measured left to right whatever their direction settings.
         if(view.getTransformationMethod() instanceof PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR;
         } else if(sdkInt < 28 || (view.getInputType() & 15) != 3) {
            // 1 is a right-to-left layout; it only matters for the default case below.
            if(view.getLayoutDirection() == 1) {
               rtlLayout = 1;
            }

            // Maps View text-direction values back to heuristics. Any other value, such as inherit
            // or plain first strong, resolves by layout: an RTL layout gives FIRSTSTRONG_RTL and
            // an LTR one FIRSTSTRONG_LTR.
            switch(view.getTextDirection()) {
            case 2:
               heuristic = TextDirectionHeuristics.ANYRTL_LTR;
               break;
            case 3:
               heuristic = TextDirectionHeuristics.LTR;
               break;
            case 4:
               heuristic = TextDirectionHeuristics.RTL;
               break;
            case 5:
               heuristic = TextDirectionHeuristics.LOCALE;
               break;
            case 6:
               heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
               break;
            case 7:
               heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
               break;
            default:
               if(rtlLayout != 0) {
                  heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
               } else {
                  heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
               }
            }
         } else {
            // Phone input follows the direction of the locale's digits.
            byte directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(view.getTextLocale())
                  .getDigitStrings()[0].codePointAt(0));
            // Directionality 1 and 2 are the strong right-to-left and Arabic letter classes; a
            // digit of any other class gives LTR.
            if(directionality != 1 && directionality != 2) {
               heuristic = TextDirectionHeuristics.LTR;
            } else {
               heuristic = TextDirectionHeuristics.RTL;
            }
         }

         result = new TextMetricsParams(paint, heuristic, breakStrategy, hyphenationFrequency);
      }

      return result;
   }

   /**
    * API 29 and up hands the platform PrecomputedText straight to the view. Below that, the text
    * is accepted only if its paint, direction, break strategy and hyphenation equal the view's
    * current ones as read by getTextMetricsParams, and a mismatch throws IllegalArgumentException.
    */
   public static void setPrecomputedText(TextView view, PrecomputedTextCompat text) {
      if(Build.VERSION.SDK_INT >= 29) {
         // A null text throws NullPointerException here before the view is touched.
         Objects.requireNonNull(text);
         if(view == null) {
            Activity placeholderActivity = new Activity();
            (new ActivityCallbacks3()).onActivityPaused(placeholderActivity);
         } else {
            view.setText(text.getPrecomputedText());
         }
      } else {
         TextMetricsParams params = getTextMetricsParams(view);
         Objects.requireNonNull(text);
         if(params == null) {
            (new TransformGroup()).setTranslateX(Float.intBitsToFloat(-4));
         } else if(!params.equalsMetrics(new TextMetricsParams(text.getParams().getTextPaint(),
               text.getParams().getTextDirection(), text.getParams().getBreakStrategy(),
               text.getParams().getHyphenationFrequency()))) {
            // Text measured under other settings would not match this view's layout, so it is
            // refused rather than set.
            throw new IllegalArgumentException("Given text can not be applied to TextView.");
         } else if(view == null) {
            Activity placeholderActivity = new Activity();
            (new ActivityCallbacks2()).onActivityPaused(placeholderActivity);
         } else {
            view.setText(text);
         }
      }
   }

   /**
    * Sets the distance from the view's top to its first baseline. API 28 and up uses the platform
    * setter. Older levels set the top padding to the height plus the font's top (with font
    * padding) or ascent (without), both of which are negative.
    */
   public static void setFirstBaselineToTopHeight(TextView view, int firstBaselineToTopHeight) {
      StringTable.checkNonNegative(firstBaselineToTopHeight);
      if(Build.VERSION.SDK_INT >= 28) {
         if(view == null) {
            int[] grantResults = new int[6];
            String[] permissions = new String[4];
            (new ComponentActivity()).onRequestPermissionsResult(0, permissions, grantResults);
         } else {
            view.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
         }
      } else {
         Paint paint = view.getPaint();
         if(paint == null) {
            (new ErrorReporter()).report();
         } else {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            if(view == null) {
               (new TransformGroup()).getTranslateY();
            } else {
               int fontMetricsTop;
               if(view.getIncludeFontPadding()) {
                  fontMetricsTop = fontMetrics.top;
               } else {
                  fontMetricsTop = fontMetrics.ascent;
               }

               // Only a height beyond the metric's size is applied: with height 40 and ascent -30
               // the padding is 40 + (-30) = 10, while a height of 30 or less leaves the padding
               // unchanged.
               if(firstBaselineToTopHeight > Math.abs(fontMetricsTop)) {
                  int paddingTop = firstBaselineToTopHeight + fontMetricsTop;
                  if(view == null) {
                     (new TransformGroup()).setScaleY(Float.intBitsToFloat(-4));
                  } else {
                     int paddingLeft = view.getPaddingLeft();
                     if(view == null) {
                        (new StateDrawable()).setVisible(true, false);
                     } else {
                        int paddingRight = view.getPaddingRight();
                        if(view == null) {
                           int[] positions = new int[6];
                           LayoutState2 state = new LayoutState2();
                           (new LinearLayoutManager())._̽̓̾(state, positions);
                        } else {
                           int paddingBottom = view.getPaddingBottom();
                           if(view == null) {
                              (new TransformGroup()).setTranslateX(Float.MIN_VALUE);
                           } else {
                              // Left, right and bottom padding are kept; only the top changes.
                              view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Emulates the distance from the last baseline to the view's bottom on every API level by
    * setting the bottom padding to the height minus the font's bottom (with font padding) or
    * descent (without), both of which are positive.
    */
   public static void setLastBaselineToBottomHeight(TextView view, int lastBaselineToBottomHeight) {
      StringTable.checkNonNegative(lastBaselineToBottomHeight);
      if(view == null) {
         int[] positions = new int[2];
         LayoutState2 state = new LayoutState2();
         (new LinearLayoutManager())._̽̓̾(state, positions);
      } else {
         Paint paint = view.getPaint();
         if(paint == null) {
            Object probe = new Object();
            (new ObjectWrapper<>()).wrap(probe);
         } else {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            if(view == null) {
               (new TransformGroup()).getRotation();
            } else {
               int fontMetricsBottom;
               if(view.getIncludeFontPadding()) {
                  fontMetricsBottom = fontMetrics.bottom;
               } else {
                  fontMetricsBottom = fontMetrics.descent;
               }

               // With height 20 and descent 8 the bottom padding becomes 20 - 8 = 12; a height of
               // 8 or less leaves the padding unchanged.
               if(lastBaselineToBottomHeight > Math.abs(fontMetricsBottom)) {
                  int paddingBottom = lastBaselineToBottomHeight - fontMetricsBottom;
                  if(view == null) {
                     (new StateDrawable()).setVisible(false, false);
                  } else {
                     int paddingLeft = view.getPaddingLeft();
                     if(view == null) {
                        (new Command2()).execute(-6246L);
                     } else {
                        int paddingTop = view.getPaddingTop();
                        if(view == null) {
                           Bundle bundle = new Bundle();
                           Activity placeholderActivity = new Activity();
                           (new ActivityCallbacks()).onActivitySaveInstanceState(placeholderActivity, bundle);
                        } else {
                           int paddingRight = view.getPaddingRight();
                           if(view == null) {
                              (new PaintHelper()).getFillColor();
                           } else {
                              view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Reaches the wanted line height by adding the gap between it and the font's line spacing as
    * extra spacing, with multiplier 1.
    */
   public static void setLineHeightPx(TextView view, int lineHeight) {
      StringTable.checkNonNegative(lineHeight);
      if(view == null) {
         (new StateDrawable()).jumpToCurrentState();
      } else {
         Paint paint = view.getPaint();
         if(paint == null) {
            (new CPtr()).getPeer();
         } else {
            // With a null argument this only returns the font's line spacing in pixels for the
            // current paint settings.
            int fontHeight = paint.getFontMetricsInt((Paint.FontMetricsInt)null);
            // Equal heights leave the current spacing as it is. For a wanted 48 and a font spacing
            // of 40 the extra is 8, and a wanted 32 gives -8, which pulls lines closer.
            if(lineHeight != fontHeight) {
               float extraSpacing = (float)(lineHeight - fontHeight);
               if(view == null) {
                  (new PaintHelper()).setStrokeColor(-8);
               } else {
                  view.setLineSpacing(extraSpacing, 1.0F);
               }
            }
         }
      }

   }

   /**
    * Applies a text appearance style: API 23 and up uses the one-argument setter, older levels the
    * overload that also takes the view's context.
    */
   public static void setTextAppearance(TextView view, int resId) {
      if(Build.VERSION.SDK_INT >= 23) {
         if(view == null) {
            Object probe = new Object();
            (new ObjectHolder()).set(probe);
         } else {
            view.setTextAppearance(resId);
         }
      } else {
         Context context = view.getContext();
         if(view == null) {
            (new UsageTracker()).track();
         } else {
            view.setTextAppearance(context, resId);
         }
      }

   }
}
