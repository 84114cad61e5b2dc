/*
 * Keeps an Android view pinned over a unit's projected screen position. The constructor stacks the
 * view on top of ImageLoader2's root layout. Each update() projects the unit's position twice,
 * once as is and once with z replaced by offset, and keeps x from the first and y from the second,
 * so offset affects only the resulting y. Inside the screen bounds the view is shown and laid out
 * at that point with its measured size, outside them it is set to GONE, and nothing happens while
 * the dispatcher has no board.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;


public class SlidingView {
   public UnitOverlayController action;
   public final View view;
   /**
    * The z value written into the copied unit position before the second projection.
    */
   public float offset;

   /**
    * Adding the view here means it must not already have a parent, since ViewGroup.addView rejects
    * such a child.
    */
   public SlidingView(UnitOverlayController action, View view, float z_offset) {
      this.action = action;
      this.view = view;
      this.offset = z_offset;
      GameLauncher.dispatcher.imageLoader.rootLayout.addView(view);
      // Bringing it to front draws it above the layout's earlier children.
      GameLauncher.dispatcher.imageLoader.rootLayout.bringChildToFront(view);
   }

   /** A view-less instance, which nothing places. */
   public SlidingView() {
      this.view = null;
   }

   /** Nothing is kept across a restart: the view is placed again on the next update. */
   public void onCreate(Bundle savedInstanceState) {
   }

   public final void update() {
      if (GameLauncher.dispatcher.board != null) {
         TouchController tc = GameLauncher.selection;
         Vector3 pos = this.action.position;
         Vec2 myscreen;
         if (tc == null) {
            Activity activity = new Activity();
            new ActivityHelper().onActivityStopped(activity);
            return;
         } else {
            myscreen = tc.projectToScreen(pos);
            Vector3 pos3d = new Vector3(this.action.position);
            if (pos3d == null) {
               Activity activity = new Activity();
               new ActivityCallbacks().onActivityPaused(activity);
               return;
            } else {
               // setZ acts on this new Vector3, not on action.position itself.
               pos3d.setZ(this.offset);
               if (GameLauncher.selection == null) {
                  new PathAnimator().setTrimPathOffset(Float.intBitsToFloat(0xfffffff9));
                  return;
               } else {
                  Vec2 matrix2 = GameLauncher.selection.projectToScreen(pos3d);
                  // x is taken from the unshifted projection, so only y carries the offset's
                  // effect.
                  matrix2.x = myscreen.x;
                  // Bounds are exclusive, so a point lying exactly on 0, the screen width or the
                  // screen height counts as off screen and hides the view.
                  if (!(myscreen.x <= 0.0F) && !(myscreen.x >= (float)GameLauncher.selection.screenSize.x) && !(matrix2.y <= 0.0F) && !(matrix2.y >= (float)GameLauncher.selection.screenSize.y)) {
                     if (this.view == null) {
                        ErrorInfo entry = new ErrorInfo();
                        new ErrorReporter2().submit(entry);
                        return;
                     }

                     // 0 is View.VISIBLE.
                     this.view.setVisibility(0);
                     int px = (int)matrix2.x;
                     View board = GameLauncher.dispatcher.board;
                     if (board == null) {
                        new SceneNotifier().notifyChanged();
                        return;
                     }
                     // Screen y is turned into a layout y by subtracting it from the board height;
                     // e.g. height 800 and y 200 give 600.
                     Point pt = new Point(px, board.getHeight() - (int)matrix2.y);
                     ImageLoader2 turn = GameLauncher.dispatcher.imageLoader;
                     View view = this.view;
                     Point sz;
                     if (this.view == null) {
                        new ErrorReporter().report();
                        return;
                     }

                     // Measured sizes come from the last measure pass and are 0 before one has
                     // run.
                     int m_width = this.view.getMeasuredWidth();
                     if (view == null) {
                        new Command2().execute(-7409L);
                        return;
                     }

                     int m_height = this.view.getMeasuredHeight();
                     sz = new Point(m_width, m_height);
                     if (turn == null) {
                        new LinearLayoutManager()._̵̳̹(false);
                        return;
                     }

                     turn.layout(view, pt, sz, true);
                  } else if (this.view == null) {
                     Bundle bundle = new Bundle();
                     Activity activity = new Activity();
                     new ActivityHelper().onActivitySaveInstanceState(activity, bundle);
                  } else {
                     // 8 is View.GONE, so the hidden view takes no layout space.
                     this.view.setVisibility(8);
                  }

               }
            }
         }
      }
   }
}
