/*
 * Applies one stored frame to an ImageView when run. The frame is read by index from a static
 * frame table, CharacterAdapter.frames or HostScreen.animationFrames depending on type. When the
 * difficulty's animation option is on, the view gets that frame's AnimationDrawable, which is then
 * started; otherwise it gets the frame's still Bitmap. Every input is fixed at construction, so
 * the runnable can be built in one place and run later.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import java.util.Objects;

/**
 * A runnable that shows either the animated or the still frame of an image in an ImageView.
 *
 * It switches between regular bitmaps and animated drawables.
 */
public final class FrameImageUpdater implements Runnable {
    public final int type;
    public final Object holder;
    public final Difficulty difficulty;
    public final ImageView view;
    /**
     * Position in the static frame array; a value outside its bounds throws
     * ArrayIndexOutOfBoundsException in run.
     */
    public final int index;

    /**
     * type picks how holder is cast: 0 expects a HostScreen, and any other value expects a
     * CharacterAdapter, as FrameLoaderTask posts it. A mismatched holder throws
     * ClassCastException in run.
     */
    public FrameImageUpdater(Object holder, Difficulty difficulty, ImageView view, int index, int type) {
        this.type = type;
        this.holder = holder;
        this.difficulty = difficulty;
        this.view = view;
        this.index = index;
    }

    @Override
    public final void run() {
        // The default branch is written first but still runs only for types other than 0.
        switch (type) {
            default:
                CharacterAdapter adapter = (CharacterAdapter) this.holder;
                Difficulty difficulty = this.difficulty;
                ImageView view = this.view;
                int index = this.index;
                // The holder is only null-checked here; the frame is taken from the static
                // CharacterAdapter.frames, not from this adapter instance.
                Objects.requireNonNull(adapter);

                // && binds tighter than ||, so animation is used only for SUMMONER with optionD or
                // NOVICE with optionC; any other difficulty, including null, falls through to the
                // still bitmap.
                if (difficulty == Difficulty.SUMMONER && CharacterAdapter.optionD || difficulty == Difficulty.NOVICE && CharacterAdapter.optionC) {
                    AnimationDrawable animationDrawable = CharacterAdapter.frames[index].drawable;

                    if (view == null) {
                        new ContainerNode().update();
                        break;
                    }

                    // The drawable is attached before it is started, so the view already shows the
                    // frames being animated; a null drawable just clears the image.
                    view.setImageDrawable(animationDrawable);
                    AnimationDrawable animation = CharacterAdapter.frames[index].drawable;

                    if (animation == null) {
                        new AlphaHelper().getRootAlpha();
                        break;
                    }

                    // Starting makes the AnimationDrawable cycle its frames in the view.
                    animation.start();
                } else {
                    Bitmap bitmap = CharacterAdapter.frames[index].bitmap;

                    if (view == null) {
                        new ActivityCallbacks2().onActivityResumed(new Activity());
                        break;
                    }

                    view.setImageBitmap(bitmap);
                }
                break;

            case 0:
                HostScreen screen = (HostScreen) this.holder;
                Difficulty difficulty2 = this.difficulty;
                ImageView view2 = this.view;
                int index2 = this.index;
                // As in the default branch, the screen is only null-checked, and frames come from
                // the static HostScreen.animationFrames.
                Objects.requireNonNull(screen);

                // Same difficulty and option test as the default branch, so both holder kinds
                // animate under the same settings.
                if (difficulty2 == Difficulty.SUMMONER && CharacterAdapter.optionD || difficulty2 == Difficulty.NOVICE && CharacterAdapter.optionC) {
                    AnimationFrame[] frames = HostScreen.animationFrames;
                    AnimationDrawable animationDrawable2 = frames[index2].drawable;

                    if (view2 == null) {
                        new ShortPairRecord().read();
                    } else {
                        view2.setImageDrawable(animationDrawable2);
                        AnimationDrawable animation2 = frames[index2].drawable;

                        if (animation2 == null) {
                            new ActivityCallbacks3().onActivityStopped(new Activity());
                        } else {
                            animation2.start();
                        }
                    }
                } else {
                    // Still-image path: the view gets the frame's bitmap even when it is null.
                    Bitmap bitmap2 = HostScreen.animationFrames[index2].bitmap;

                    if (view2 != null) {
                        view2.setImageBitmap(bitmap2);
                    } else {
                        new AuxiliaryHelper().clear();
                    }
                }
        }
    }
}
