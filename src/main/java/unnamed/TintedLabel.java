/*
 * Label for unit overlays that uses the image loader's default font, an IntPair of 0 and 17, and
 * text size 6.
 */
package unnamed;

public final class TintedLabel extends BaseLabel {

   /**
    * Both constants have 1.0 in the first three components and 0.5 or 1.0 in the last.
    */
   public static final FloatRect HALF_WHITE;
   public static final FloatRect WHITE;

   static {
      HALF_WHITE = new FloatRect(1.0f, 1.0f, 1.0f, 0.5f);
      WHITE = new FloatRect(1.0f, 1.0f, 1.0f, 1.0f);
   }

   public TintedLabel(final UnitOverlayController s) {
      super(s, GameLauncher.dispatcher.imageLoader.defaultFont, new IntPair(0, 17));
      this.setTextSize(6);
   }

}
