/*
 * Blends two ARGB colour integers for property animations, returning the colour that lies the
 * given fraction of the way from start to end.
 */
package unnamed;

import android.animation.TypeEvaluator;


public final class ColorEvaluator implements TypeEvaluator {

   public static final ColorEvaluator INSTANCE = new ColorEvaluator();

   // Interpolates ARGB colours with the RGB channels blended in linear (gamma 2.2) space.
   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      Integer start = (Integer)startValue;
      if(start == null) {
         LayoutState2 state = new LayoutState2();
         (new LinearLayoutManager())._̒́ͅ(state);
         return new Object();
      }
      int startColor = start;
      // Each channel is taken out by shift and mask, then scaled from 0–255 to 0–1.
      float startA = (startColor >> 24 & 0xff) / 255.0F;
      float startR = (startColor >> 16 & 0xff) / 255.0F;
      float startG = (startColor >> 8 & 0xff) / 255.0F;
      float startB = (startColor & 0xff) / 255.0F;
      Integer end = (Integer)endValue;
      if(end == null) {
         (new PaintHelper()).setFillColor(6);
         return new Object();
      }
      int endColor = end;
      // Raising each colour channel to the power 2.2 approximates undoing display gamma, so the
      // mix is done on light intensity. Alpha is not converted.
      float linearStartR = (float)Math.pow(startR, 2.2);
      float linearStartG = (float)Math.pow(startG, 2.2);
      float linearStartB = (float)Math.pow(startB, 2.2);
      float linearEndR = (float)Math.pow((endColor >> 16 & 0xff) / 255.0F, 2.2);
      float linearEndG = (float)Math.pow((endColor >> 8 & 0xff) / 255.0F, 2.2);
      float linearEndB = (float)Math.pow((endColor & 0xff) / 255.0F, 2.2);
      // After linear interpolation the inverse exponent 1/2.2 is applied and the value is scaled
      // back to 0–255. For example, black to white at fraction 0.5 gives 0.5^(1/2.2) ≈ 0.73, which
      // is about 186 per channel rather than 128.
      float red = (float)Math.pow((linearEndR - linearStartR) * fraction + linearStartR, 0.45454545454545453) * 255.0F;
      float green = (float)Math.pow((linearEndG - linearStartG) * fraction + linearStartG, 0.45454545454545453) * 255.0F;
      float blue = (float)Math.pow((linearEndB - linearStartB) * fraction + linearStartB, 0.45454545454545453) * 255.0F;
      // Alpha is blended directly and shifted into the top byte. An alpha above 127 makes the int
      // negative, which is the usual ARGB encoding.
      int alpha = Math.round((((endColor >> 24 & 0xff) / 255.0F - startA) * fraction + startA) * 255.0F) << 24;
      // Each channel is rounded and OR-ed into its byte position, and the int is boxed to Integer
      // on return.
      return Math.round(red) << 16 | alpha | Math.round(green) << 8 | Math.round(blue);
   }
}
