/*
 * Turns sourceDrawable into a bitmap, shows it in the loader's HostScreen background image, sets
 * eight state-list backgrounds on the screen's buttons, redraws the character preview from
 * CharacterAdapter's static selection, and installs fresh hair-style and hair-color adapters. run
 * reads every view through loader.screen, so the screen and its views must exist before this
 * runnable executes. Because it changes views, Android requires it to run on the thread that owns
 * them. Each missing view ends run at that point: views bound earlier stay updated and later ones
 * keep their old state.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class DrawableBindingRunnable implements Runnable {

    /** Owner loader. */
    public final CharacterResourceLoader loader;

    /** Source drawable to compose. */
    public final Drawable sourceDrawable;

    /** Drawables to bind to UI slots. */
    public final StateListDrawable stateDrawable1;
    public final StateListDrawable stateDrawable2;
    public final StateListDrawable stateDrawable3;
    public final StateListDrawable stateDrawable4;
    public final StateListDrawable stateDrawable5;
    public final StateListDrawable stateDrawable6;
    public final StateListDrawable stateDrawable7;
    public final StateListDrawable stateDrawable8;

    /**
     * Arguments s1 to s8 land in stateDrawable1 to stateDrawable8 in order, and run applies them
     * in that order to humanButton, doramButton, createButton, closeButton, maleButton,
     * femaleButton, turnLeftButton and turnRightButton, so swapping two arguments swaps those
     * buttons' looks.
     */
    public DrawableBindingRunnable(CharacterResourceLoader loader, Drawable sourceDrawable,
                                   StateListDrawable s1, StateListDrawable s2, StateListDrawable s3,
                                   StateListDrawable s4, StateListDrawable s5, StateListDrawable s6,
                                   StateListDrawable s7, StateListDrawable s8) {
        this.loader = loader;
        this.sourceDrawable = sourceDrawable;
        stateDrawable1 = s1;
        stateDrawable2 = s2;
        stateDrawable3 = s3;
        stateDrawable4 = s4;
        stateDrawable5 = s5;
        stateDrawable6 = s6;
        stateDrawable7 = s7;
        stateDrawable8 = s8;
    }

    @Override
    public void run() {
        Drawable source = sourceDrawable;
        Bitmap bitmap;
        // The labeled block yields bitmap by one of two routes: it reuses the bitmap a
        // BitmapDrawable already holds and leaves with break render, or it allocates a new
        // ARGB_8888 bitmap and draws the source onto it.
        render: {
            if (source instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) source;
                if (bitmapDrawable == null) {
                    Bundle state = new Bundle();
                    Activity activity = new Activity();
                    ActivityLifecycle lifecycle = new ActivityLifecycle();
                    lifecycle.onActivitySaveInstanceState(activity, state);
                    return;
                }
                // A BitmapDrawable without a bitmap is not rejected; it falls through to the
                // drawing route like any other drawable.
                if (bitmapDrawable.getBitmap() != null) {
                    if (bitmapDrawable == null) {
                        PathAnimator path = new PathAnimator();
                        path.setStrokeWidth(Float.intBitsToFloat(-2));
                        return;
                    }
                    // The drawable already holds a bitmap; use it without redrawing.
                    bitmap = bitmapDrawable.getBitmap();
                    break render;
                }
            }
            // getIntrinsicWidth returns -1 for drawables with no natural size, as a plain color
            // has none, and any non-positive size leads to a 1x1 bitmap, so such a drawable ends
            // up rendered as a single pixel.
            if (source.getIntrinsicWidth() > 0) {
                if (source == null) {
                    Bundle state3 = new Bundle();
                    ActivityCreator activityCreator = new ActivityCreator();
                    activityCreator.onCreate(state3);
                    return;
                }
                if (source.getIntrinsicHeight() > 0) {
                    int intrinsicWidth = source.getIntrinsicWidth();
                    if (source == null) {
                        LayoutRequest layoutArgs = new LayoutRequest();
                        new LinearLayoutManager()._̒́ͅ(layoutArgs);
                        return;
                    }
                    // Example: a source of 200 by 100 gives a 200x100 ARGB_8888 bitmap at 4 bytes
                    // per pixel, 80,000 bytes in all.
                    bitmap = Bitmap.createBitmap(intrinsicWidth, source.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                } else {
                    // Positive width with a non-positive height also falls back to 1x1, because
                    // createBitmap rejects a zero or negative size.
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            if (canvas == null) {
                SessionHolder holder = new SessionHolder();
                holder.fail();
                return;
            }
            int width = canvas.getWidth();
            if (canvas == null) {
                AlphaHelper root = new AlphaHelper();
                root.setAlpha(4.0E-45F);
                return;
            }
            int height = canvas.getHeight();
            if (source == null) {
                ViewHelper vh3 = new ViewHelper();
                vh3.getGroupName();
                return;
            }
            // Bounds are set to the full canvas so the drawable is scaled to fill the bitmap; left
            // at its old bounds it could draw only part of itself or nothing at all.
            source.setBounds(0, 0, width, height);
            if (source == null) {
                Activity activity5 = new Activity();
                ActivityCallbacks callbacks = new ActivityCallbacks();
                callbacks.onActivityPaused(activity5);
                return;
            }
            // Drawing onto this canvas writes straight into bitmap, which is what the background
            // image receives below.
            source.draw(canvas);
        }
        // Past the block, bitmap is always assigned, because each route through it either assigns
        // it or returns early.
        HostScreen host = loader.screen;
        ImageView mainImageView = host.backgroundImage;
        if (mainImageView == null) {
            ViewHelper vh = new ViewHelper();
            vh.getScaleX();
            return;
        }
        mainImageView.setImageBitmap(bitmap);
        View backView = loader.screen.humanButton;
        StateListDrawable stateDrawable1 = this.stateDrawable1;
        if (backView == null) {
            Activity activity2 = new Activity();
            ActivityHelper activityHelper = new ActivityHelper();
            activityHelper.onActivityStopped(activity2);
            return;
        }
        backView.setBackground(stateDrawable1);
        View frontView = loader.screen.doramButton;
        StateListDrawable stateDrawable2 = this.stateDrawable2;
        if (frontView == null) {
            ViewArray[] viewArrays = new ViewArray[5];
            ArrayHelper helper = new ArrayHelper();
            helper.fill(viewArrays, -2);
            return;
        }
        frontView.setBackground(stateDrawable2);
        HostScreen host2 = loader.screen;
        // Both preview images are refreshed through HostScreen.postImageUpdate after the first two
        // buttons are styled, the human image first, and each call takes the screen and the view.
        HostScreen.postImageUpdate(host2, host2.humanImage);
        HostScreen host3 = loader.screen;
        HostScreen.postImageUpdate(host3, host3.doramImage);
        View topView = loader.screen.createButton;
        StateListDrawable stateDrawable3 = this.stateDrawable3;
        if (topView == null) {
            int[] grantResults = new int[3];
            String[] permissions = new String[7];
            ComponentActivity activity3 = new ComponentActivity();
            activity3.onRequestPermissionsResult(-2, permissions, grantResults);
            return;
        }
        topView.setBackground(stateDrawable3);
        View bottomView = loader.screen.closeButton;
        StateListDrawable stateDrawable4 = this.stateDrawable4;
        if (bottomView == null) {
            LayoutRequest layoutArgs = new LayoutRequest();
            new LinearLayoutManager()._͗̽̃(layoutArgs);
            return;
        }
        bottomView.setBackground(stateDrawable4);
        View leftView = loader.screen.maleButton;
        StateListDrawable stateDrawable5 = this.stateDrawable5;
        if (leftView == null) {
            ErrorReporter2 reporter = new ErrorReporter2();
            reporter.fail(2, -4);
            return;
        }
        leftView.setBackground(stateDrawable5);
        View rightView = loader.screen.femaleButton;
        StateListDrawable stateDrawable6 = this.stateDrawable6;
        if (rightView == null) {
            ViewHelper viewHelper = new ViewHelper();
            viewHelper.getScaleX();
            return;
        }
        rightView.setBackground(stateDrawable6);
        // Takes the current selection from CharacterAdapter's static fields. selectedBody must be a
        // valid index into getSizes(), or ArrayIndexOutOfBoundsException is thrown.
        HostScreen.loadCharacterImage(loader.screen.characterImage, CharacterAdapter.difficulty, CharacterAdapter.maxSlots,
                ByteOps.getSizes()[CharacterAdapter.selectedBody], CharacterAdapter.selectedFace, CharacterAdapter.selectedColor,
                loader.screen.scale);
        // The two turn buttons are styled only after the preview reload, so a missing turn button
        // still leaves the preview redrawn.
        View tailView = loader.screen.turnLeftButton;
        StateListDrawable stateDrawable7 = this.stateDrawable7;
        if (tailView == null) {
            new LinearLayoutManager()._͖̂ͨ();
            return;
        }
        tailView.setBackground(stateDrawable7);
        View extraView = loader.screen.turnRightButton;
        StateListDrawable stateDrawable8 = this.stateDrawable8;
        if (extraView == null) {
            ViewArray[] viewArrays2 = new ViewArray[4];
            ArrayHelper arrayHelper = new ArrayHelper();
            arrayHelper.fill(viewArrays2, 5);
            return;
        }
        extraView.setBackground(stateDrawable8);
        HostScreen host1 = loader.screen;
        // A new hair-style adapter is built on every run from CharacterAdapter.hairStyles and
        // selectedHair plus the screen's context, scale and characterImage; setAdapter then
        // replaces whatever hairRecycler showed before.
        HairStyleAdapter styleAdapter = new HairStyleAdapter(host1.context, CharacterAdapter.hairStyles, host1.scale, CharacterAdapter.selectedHair, host1.characterImage);
        boolean selected = CharacterAdapter.optionC;
        RecyclerView recyclerView = loader.screen.hairRecycler;
        if (recyclerView == null) {
            MapHelper mapHelper = new MapHelper();
            mapHelper.getChangingConfigurations();
            return;
        }
        recyclerView.setAdapter(styleAdapter);
        HostScreen host4 = loader.screen;
        // The color adapter follows the same pattern with CharacterAdapter.colorEntries, but it
        // takes no selected index.
        HairColorAdapter colorAdapter = new HairColorAdapter(host4.context, CharacterAdapter.colorEntries, host4.scale, host4.characterImage);
        RecyclerView colorView = loader.screen.colorRecycler;
        if (colorView == null) {
            ViewHelper helper2 = new ViewHelper();
            helper2.setPivotX(Float.intBitsToFloat(-1));
            return;
        }
        colorView.setAdapter(colorAdapter);
        HostScreen host5 = loader.screen;
        if (host5 == null) {
            Intent intent = new Intent();
            ComponentActivity activity4 = new ComponentActivity();
            activity4.onActivityResult(1, -1, intent);
            return;
        }
        // Called last, so setChildVisibility is reached only when every view above was present and
        // bound.
        host5.setChildVisibility(0);
    }
}
