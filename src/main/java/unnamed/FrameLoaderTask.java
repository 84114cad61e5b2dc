/*
 * Builds a scaled character sprite and a looping frame animation for one of two races the first
 * time it is needed. It caches them in a static per-slot array, then posts a FrameImageUpdater
 * carrying the owner, race, view, slot and a kind flag to GameLauncher.dispatcher. A kind of 0
 * treats target as a HostScreen and fills HostScreen.animationFrames; any other kind treats it as
 * a CharacterAdapter and fills CharacterAdapter.frames. The view's id picks race and slot, and the
 * owner's integer scale sets the size. Later runs for a filled slot skip straight to posting the
 * updater.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;


import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;
import java.util.Objects;

public final class FrameLoaderTask implements Runnable {
  /**
   * 0 for a HostScreen target; any other value for a CharacterAdapter target.
   */
  public final int kind;
  /**
   * Must match kind, or the cast in run throws ClassCastException.
   */
  public final Object target;
  /**
   * The view whose id decides which race is loaded; it is also handed to the updater.
   */
  public final ImageView imageView;

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        {
          HostScreen screen = (HostScreen) this.target;
          ImageView view = this.imageView;
          // A null target fails here with NullPointerException before any bitmap work.
          Objects.requireNonNull(screen);
          if (view == null) {
            (new BufferSlicer()).slice();
            return;
          }

          int slot;
          Difficulty race;
          // The doram view maps to SUMMONER in slot 1 and any other id maps to NOVICE in slot 0,
          // so only slots 0 and 1 are ever written.
          if (view.getId() == R.id.doram) {
            race = Difficulty.SUMMONER;
            slot = 1;
          } else {
            race = Difficulty.NOVICE;
            slot = 0;
          }

          // Scale the sprite and its animation frames once, then cache them per slot
          if (HostScreen.animationFrames[slot] == null) {
            BitmapCache cache = GameLauncher.bitmapCache;
            int code = race.code;
            if (cache == null) {
              (new ViewAnimator()).setScaleX(0.0F);
              return;
            }

            // Frame description for the race's code; the same spec feeds both bitmap lookups and
            // is kept in the cached AnimationFrame.
            FrameSpec spec = cache.get(code, 2, 0, true);
            BitmapCache bitmapCache = GameLauncher.bitmapCache;
            if (bitmapCache == null) {
              Bundle bundle = new Bundle();
              Activity activity = new Activity();
              (new ActivityCallbacks()).onActivitySaveInstanceState(activity, bundle);
              return;
            }

            // The still sprite that becomes the cached static image, separate from the animation
            // frames.
            Bitmap bitmap = bitmapCache.getBitmap(spec, race, 1, 0, 2, 2, 1);
            if (bitmap == null) {
              (new StateDrawable()).refresh();
              return;
            }

            int width = bitmap.getWidth() * screen.scale;
            if (bitmap == null) {
              (new PaintHelper()).setStrokeColor(-2);
              return;
            }

            // Filtering is off, so pixels are enlarged without smoothing: a 40x60 sprite at scale
            // 3 becomes 120x180.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * screen.scale, false);
            AnimationDrawable animation = new AnimationDrawable();
            BitmapCache frameCache = GameLauncher.bitmapCache;
            if (frameCache == null) {
              (new SceneRenderer()).render();
              return;
            }

            // Raw animation frames for the same spec and race, scaled one by one below.
            ArrayList frames = frameCache.getBitmaps(spec, race);
            int index = 0;
            if (frames == null) {
              Activity activity = new Activity();
              (new ActivityCallbacks2()).onActivityStarted(activity);
              return;
            }

            for (; index < frames.size(); index++) {
              if (frames == null) {
                (new ViewAnimator()).getGroupName();
                return;
              }

              Bitmap frameBitmap = (Bitmap) frames.get(index);
              if (frameBitmap == null) {
                (new StringTable()).reserve(1);
                return;
              }

              int frameWidth = frameBitmap.getWidth() * screen.scale;
              if (frameBitmap == null) {
                LayoutState2 layoutState = new LayoutState2();
                (new LinearLayoutManager())._̒́ͅ(layoutState);
                return;
              }

              Bitmap scaledFrame = Bitmap.createScaledBitmap(frameBitmap, frameWidth,
                  frameBitmap.getHeight() * screen.scale, false);
              if (frames == null) {
                Bundle bundle = new Bundle();
                (new ComponentActivity()).onCreate(bundle);
                return;
              }

              // Writes the scaled bitmap back into the list getBitmaps returned, so after the loop
              // that list holds scaled frames in their original order.
              frames.set(index, scaledFrame);
              Context context = GameLauncher.dispatcher;
              if (context == null) {
                (new PaintHelper()).getTrimPathStart();
                return;
              }

              // GameLauncher.dispatcher also serves as the Context whose resources back each frame
              // drawable.
              Resources resources = context.getResources();
              BitmapDrawable frameDrawable = new BitmapDrawable(resources, scaledFrame);
              if (animation == null) {
                (new ViewAnimator()).setScaleY(3e-45F);
                return;
              }

              // Each frame shows for 50 ms, so a list of 8 frames plays one cycle in 400 ms.
              animation.addFrame(frameDrawable, 50);
            }

            AnimationFrame frame = new AnimationFrame(spec, scaled, animation);
            // Stored only after every frame is added; any early return leaves the slot null, so a
            // later run builds it again.
            HostScreen.animationFrames[slot] = frame;
          }

          Dispatcher dispatcher = GameLauncher.dispatcher;
          // The final 0 marks the HostScreen owner; the other branch passes 1.
          FrameImageUpdater updater = new FrameImageUpdater(screen, race, view, slot, 0);
          if (dispatcher == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            (new ActivityCallbacks()).onActivitySaveInstanceState(activity, bundle);
            return;
          }

          // Reached whether the frames were just built or already cached, so a filled slot costs
          // only this post.
          dispatcher.post(updater);
          return;
        }
      default:
        {
          // Same steps as case 0, except that the scale comes from the adapter and the result goes
          // into CharacterAdapter.frames.
          CharacterAdapter adapter = (CharacterAdapter) this.target;
          ImageView view = this.imageView;
          Objects.requireNonNull(adapter);
          if (view == null) {
            (new UnitOverlayController()).reset();
            return;
          }

          int slot;
          Difficulty race;
          if (view.getId() == R.id.doram) {
            race = Difficulty.SUMMONER;
            slot = 1;
          } else {
            race = Difficulty.NOVICE;
            slot = 0;
          }

          // The scale comes from the adapter. CharacterAdapter keeps its own static array (frames),
          // separate from HostScreen's, so each builds its own copy.
          CharacterAdapter panel = adapter;
          // Scale the sprite and its animation frames once, then cache them per slot
          if (CharacterAdapter.frames[slot] == null) {
            BitmapCache cache = GameLauncher.bitmapCache;
            int code = race.code;
            if (cache == null) {
              (new PaintHelper()).getTrimPathStart();
              return;
            }

            // Same spec request as case 0, so both owners build from identical source frames at
            // their own scales.
            FrameSpec spec = cache.get(code, 2, 0, true);
            BitmapCache bitmapCache = GameLauncher.bitmapCache;
            if (bitmapCache == null) {
              LayoutState2 layoutState = new LayoutState2();
              (new LinearLayoutManager())._̳̅̕(layoutState);
              return;
            }

            Bitmap bitmap = bitmapCache.getBitmap(spec, race, 1, 0, 2, 2, 1);
            if (bitmap == null) {
              (new PaintHelper()).getFillColor();
              return;
            }

            int width = bitmap.getWidth() * adapter.scale;
            if (bitmap == null) {
              Bundle bundle = new Bundle();
              Activity activity = new Activity();
              (new ActivityCallbacks2()).onActivitySaveInstanceState(activity, bundle);
              return;
            }

            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width,
                bitmap.getHeight() * adapter.scale, false);
            AnimationDrawable animation = new AnimationDrawable();
            BitmapCache frameCache = GameLauncher.bitmapCache;
            if (frameCache == null) {
              (new ViewAnimator()).getScaleY();
              return;
            }

            ArrayList frames = frameCache.getBitmaps(spec, race);
            int index = 0;
            if (frames == null) {
              (new IconDrawableState()).getChangingConfigurations();
              return;
            }

            for (; index < frames.size(); index++) {
              if (frames == null) {
                (new PaintHelper()).getFillColor();
                return;
              }

              Bitmap frameBitmap = (Bitmap) frames.get(index);
              if (frameBitmap == null) {
                Activity activity = new Activity();
                (new ActivityCallbacks2()).onActivityDestroyed(activity);
                return;
              }

              int frameWidth = frameBitmap.getWidth() * adapter.scale;
              if (frameBitmap == null) {
                (new ViewAnimator()).setPivotY(Float.intBitsToFloat(0xfffffffa));
                return;
              }

              Bitmap scaledFrame = Bitmap.createScaledBitmap(frameBitmap, frameWidth,
                  frameBitmap.getHeight() * adapter.scale, false);
              if (frames == null) {
                (new ViewAnimator()).getScaleX();
                return;
              }

              // As in case 0, the scaled frame replaces its source in the returned list.
              frames.set(index, scaledFrame);
              Context context = GameLauncher.dispatcher;
              if (context == null) {
                (new IconDrawableState()).getChangingConfigurations();
                return;
              }

              Resources resources = context.getResources();
              BitmapDrawable frameDrawable = new BitmapDrawable(resources, scaledFrame);
              if (animation == null) {
                int[] grantResults = new int[4];
                String[] permissions = new String[4];
                (new ComponentActivity()).onRequestPermissionsResult(5, permissions, grantResults);
                return;
              }

              animation.addFrame(frameDrawable, 50);
            }

            AnimationFrame frame = new AnimationFrame(spec, scaled, animation);
            CharacterAdapter cachedPanel = adapter;
            // Written only after the loop completes, so a failed build leaves the slot null for a
            // retry.
            CharacterAdapter.frames[slot] = frame;
          }

          Dispatcher dispatcher = GameLauncher.dispatcher;
          // Passes 1 where case 0 passes 0, matching this branch's CharacterAdapter owner.
          FrameImageUpdater updater = new FrameImageUpdater(adapter, race, view, slot, 1);
          if (dispatcher == null) {
            Object value = new Object();
            (new ObjectHolder()).hold(value);
            return;
          }

          dispatcher.post(updater);
          return;
        }
    }
  }

  /**
   * Arguments come in the order target, view, kind, which differs from the order of the fields.
   */
  public FrameLoaderTask(Object target, ImageView imageView, int kind) {
    this.kind = kind;
    this.target = target;
    this.imageView = imageView;
  }
}
