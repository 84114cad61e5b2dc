/*
 * Mutable text line with an optional font family (null by default) and a color that defaults to
 * 0xFFFFFF.
 */
package unnamed;

public final class TextStyle {
   /** The line's text. */
   public String text;
   public String fontFamily = null;
   public int color = 16777215;
}
