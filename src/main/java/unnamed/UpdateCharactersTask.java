/*
 * Builds a 128 by 128 portrait for each character record and installs it, together with a
 * selectable slot drawable, in the character pager's slot array. For each character, frames and
 * optional masks are fetched from the shared bitmap cache, layered by a FrameCompositor and copied
 * into an ARGB_8888 bitmap. Meanwhile the shared image loader's status text reports progress. Each
 * portrait is wrapped in an ImageItem and paired with a state-list selector built from the pager's
 * slot images plus a frame animation. Once every character is stored, a LoadCallback wrapping this
 * task is posted to the shared dispatcher if notifyOnDone is set.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Objects;

public final class UpdateCharactersTask implements Runnable {
    /**
     * When true, one LoadCallback is posted after all characters are processed. When false, the
     * task ends without notice.
     */
    public final boolean notifyOnDone;
    /**
     * Supplies the slot images and receives each finished DrawableState in its slots array, which
     * may be replaced by a longer copy.
     */
    public final CharacterSelectPager characterPager;
    /**
     * Processed in order. An empty array only sets the status text and, if requested, posts the
     * callback.
     */
    public final CharacterData[] characters;

    @Override
    public final void run() {
        ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
        if (loader == null) {
            new StateHelper().refresh();
            return;
        }
        loader.setStatus("Loading characters");
        System.currentTimeMillis();
        for (CharacterData character : characters) {
            byte[] hash = character.hash;
            MessageDigest digest = DigestHolder.digest;
            // key serves as both the per-character status text and the item's label. hash must be
            // non-null, since its length is read.
            String key = DigestHolder.decode(hash, hash.length, 3);
            ImageLoader2 statusLoader = GameLauncher.dispatcher.imageLoader;
            StringBuilder builder = new StringBuilder();
            if (builder == null) {
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityPostStarted(activity);
                return;
            }
            builder.append("Loading ");
            if (builder == null) {
                new VectorGroup().getScaleY();
                return;
            }
            builder.append(key);
            if (builder == null) {
                new VectorGroup().setRotation(Float.intBitsToFloat(0xfffffffa));
                return;
            }
            String message = builder.toString();
            if (statusLoader == null) {
                Object value = new Object();
                new ObjectWrapper<>().setValue(value);
                return;
            }
            statusLoader.setStatus(message);
            ImageItem item = new ImageItem();
            item.info = character;
            item.label = key;
            BitmapCache cache = GameLauncher.bitmapCache;
            int mode;
            // Style 0 selects mode 1 and any other style selects mode 2. The same mode goes to
            // every cache load for this character.
            if (character.style == 0) {
                mode = 1;
            } else {
                mode = 2;
            }
            Objects.requireNonNull(cache);
            short classId = character.classId;
            short baseFrameId = character.baseFrameId;
            if (cache == null) {
                new VectorGroup().setTranslateX(Float.intBitsToFloat(0xfffffff8));
                return;
            }
            FrameSpec charFrame = cache.loadBaseFrame(classId, mode, baseFrameId, true);
            short baseMaskId = character.baseMaskId;
            int[] eyesMaskPixels = null;
            MaskLayer baseMask;
            // An id of zero or below means no base mask, which leaves maskPixels[0] null.
            if (baseMaskId > 0) {
                Difficulty baseDifficulty = Difficulty.forId(character.classId);
                short maskClassId = character.classId;
                short maskId = character.baseMaskId;
                if (cache == null) {
                    new TextFilterCompat().setEnabled(true);
                    return;
                }
                baseMask = cache.loadMask(baseDifficulty, true, maskClassId, maskId, mode, false, true);
            } else {
                baseMask = null;
            }
            Difficulty difficulty = Difficulty.forId(character.classId);
            short partVariant = character.partVariant;
            if (cache == null) {
                new StateDrawable().jumpToCurrentState();
                return;
            }
            // The eyes frame is always loaded, but its mask is fetched only for a positive
            // eyesMaskId. The base mask passes true and the eyes mask passes false as loadMask's
            // second argument.
            FrameSpec eyesFrame = cache.loadVariantFrame(difficulty, partVariant, mode, true);
            MaskLayer eyesMask;
            if (character.eyesMaskId > 0) {
                Difficulty eyesDifficulty = Difficulty.forId(character.classId);
                short maskVariant = character.partVariant;
                short eyesMaskId = character.eyesMaskId;
                if (cache == null) {
                    new VectorGroup().getPivotY();
                    return;
                }
                eyesMask = cache.loadMask(eyesDifficulty, false, maskVariant, eyesMaskId, mode, false, true);
            } else {
                eyesMask = null;
            }
            short handsFrameId = character.handsFrameId;
            FrameSpec handsFrame;
            // Hands, body and extra frames share one rule: a positive id loads that frame for
            // partVariant, and otherwise the layer stays null.
            if (handsFrameId > 0) {
                short variant = character.partVariant;
                if (cache == null) {
                    new ValueHolder().setValue(-5);
                    return;
                }
                handsFrame = cache.loadFrame(handsFrameId, variant, mode, true);
            } else {
                handsFrame = null;
            }
            short bodyFrameId = character.bodyFrameId;
            FrameSpec bodyFrame;
            if (bodyFrameId > 0) {
                short variant = character.partVariant;
                if (cache == null) {
                    new ChangeNotifier().dispatch();
                    return;
                }
                bodyFrame = cache.loadFrame(bodyFrameId, variant, mode, true);
            } else {
                bodyFrame = null;
            }
            short extraFrameId = character.extraFrameId;
            FrameSpec extraFrame;
            if (extraFrameId > 0) {
                short variant = character.partVariant;
                if (cache == null) {
                    new VectorGroup().getGroupName();
                    return;
                }
                extraFrame = cache.loadFrame(extraFrameId, variant, mode, true);
            } else {
                extraFrame = null;
            }
            // The base frame is passed on its own and again as the first of five layers. Any
            // absent optional layer stays a null entry in the array.
            FrameCompositor compositor = new FrameCompositor(charFrame,
                    new FrameSpec[]{charFrame, eyesFrame, handsFrame, bodyFrame, extraFrame});
            int[][] maskPixels = new int[2][];
            maskPixels[0] = baseMask != null ? baseMask.pixels : null;
            if (eyesMask != null) {
                eyesMaskPixels = eyesMask.pixels;
            }
            maskPixels[1] = eyesMaskPixels;
            // A nonzero alternatePose passes 16 instead of 0 as compose's second argument.
            int start = character.alternatePose == 0 ? 0 : 16;
            if (compositor == null) {
                new ResourceReleaser().release();
                return;
            }
            // setPixels below reads 128 rows with a stride of 128, so the composed array must hold
            // at least 16384 ints.
            int[] compositedPixels = compositor.compose(maskPixels, start, 0, 128, 128, 64);
            Bitmap finalBitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
            if (finalBitmap == null) {
                new VectorGroup().getScaleY();
                return;
            }
            finalBitmap.setPixels(compositedPixels, 0, 128, 0, 0, 128, 128);
            item.bitmap = finalBitmap;
            AnimationDrawable animation = new AnimationDrawable();
            // Each pager select image becomes a 50 ms frame in array order. The animation is
            // started before it is handed to the selector.
            for (Drawable frame : characterPager.slotSelectImages) {
                if (animation == null) {
                    new FrameScheduler().cancel();
                    return;
                }
                animation.addFrame(frame, 50);
            }
            animation.start();
            CharacterSelectPager pager = characterPager;
            // The normal, press, over and lock images plus the animation make up the slot's
            // state-list drawable.
            StateListDrawable selector = ImageLoader2.createSelector(pager.slotNormalImage, pager.slotPressImage,
                    pager.slotOverImage, pager.slotLockImage, animation);
            int slot = character.slot;
            CharacterSelectPager slotPager = characterPager;
            DrawableState[] states = slotPager.slots;
            // Grow the slot array so the character's slot fits.
            if (slot >= states.length) {
                // The length becomes slot + 1. For slot 5 and a 3-entry array, copyOf yields 6
                // entries, and the added ones are null.
                slot++;
                slotPager.slots = Arrays.copyOf(states, slot);
            }
            // Indexes with character.slot, not the incremented local. A later character with the
            // same slot overwrites an earlier one, and a negative slot throws
            // ArrayIndexOutOfBoundsException.
            characterPager.slots[character.slot] = new DrawableState(item, selector, animation, 0);
        }
        System.currentTimeMillis();
        int characterCount = characterPager.pageIndex;
        // Posted once, after the whole loop, not once per character.
        if (notifyOnDone) {
            Dispatcher dispatcher = GameLauncher.dispatcher;
            LoadCallback characterLoadCallback = new LoadCallback(this);
            if (dispatcher == null) {
                new VectorPath().setFillColor(4);
                return;
            }
            dispatcher.post(characterLoadCallback);
        }
    }

    public UpdateCharactersTask(CharacterSelectPager characterPager, CharacterData[] characters, boolean notifyOnDone) {
        this.characterPager = characterPager;
        this.characters = characters;
        this.notifyOnDone = notifyOnDone;
    }
}
