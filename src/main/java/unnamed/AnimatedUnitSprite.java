/*
 * Builds a frame spec of the given size, then anchors the first point of action 0, frame 0 at 2.5,
 * 2.5 with originZ -110.
 */
package unnamed;

public final class AnimatedUnitSprite extends FrameSpec {

   public int frameWidth;
   public int frameHeight;

   public AnimatedUnitSprite(final int w, final int h, final boolean x, final boolean y) {
      super(null, null, true, x, y, true, w, h);
      this.initFrames();
      header.actions[0].frames[0].points[0].x = 2.5f;
      header.actions[0].frames[0].points[0].y = 2.5f;
      header.actions[0].frames[0].points[0].originZ = -110;
      this.frameWidth = w;
      this.frameHeight = h;
   }

}
