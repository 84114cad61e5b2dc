/*
 * Loads the character-creation artwork from bitmap paths, fills the shared hair style and color
 * lists in CharacterAdapter, then hands the other drawables to a DrawableBindingRunnable run on
 * the dispatcher activity's UI thread. The hair style list is filled up to 24 items and the color
 * list up to 9. A run with full lists adds nothing to them, but it still builds every button state
 * list and posts the binding again. A null list ends the run before anything is posted.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;


/**
 * All loading happens inside run(), on the calling thread; the loader itself is handed to the
 * binding runnable.
 */
public final class CharacterResourceLoader implements Runnable {
    public final HostScreen screen;

    public CharacterResourceLoader(HostScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        int i;
        HairStyleItem hairStyleItem;
        Drawable background = ImageLoader2.loadDrawable("make_character_ver2\\bg_makebg.bmp");
        // The human and doram toggles pass the on image as the second, third and fifth states, so
        // only the first state shows the off image; every button here passes null as the fourth
        // state.
        StateListDrawable humanButton = ImageLoader2.createStateList(ImageLoader2.loadDrawable("make_character_ver2\\img_human_off.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\img_human_on.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\img_human_on.bmp"), null, ImageLoader2.loadDrawable("make_character_ver2\\img_human_on.bmp"));
        StateListDrawable doramButton = ImageLoader2.createStateList(ImageLoader2.loadDrawable("make_character_ver2\\img_doram_off.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\img_doram_on.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\img_doram_on.bmp"), null, ImageLoader2.loadDrawable("make_character_ver2\\img_doram_on.bmp"));
        StateListDrawable makeButton = ImageLoader2.createStateList(ImageLoader2.loadDrawable("make_character_ver2\\bt_make_normal.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_make_over.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_make_press.bmp"), null, null);
        StateListDrawable closeButton = ImageLoader2.createStateList(ImageLoader2.loadDrawable("make_character_ver2\\bt_close_normal.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_close_over.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_close_press.bmp"), null, null);
        StateListDrawable maleButton = ImageLoader2.createStateList(ImageLoader2.loadDrawable("make_character_ver2\\bt_male_off.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_male_over.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_male_press.bmp"), null, ImageLoader2.loadDrawable("make_character_ver2\\bt_male_on.bmp"));
        StateListDrawable femaleButton = ImageLoader2.createStateList(ImageLoader2.loadDrawable("make_character_ver2\\bt_female_off.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_female_over.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_female_press.bmp"), null, ImageLoader2.loadDrawable("make_character_ver2\\bt_female_on.bmp"));
        StateListDrawable leftTurnButton = ImageLoader2.createStateList(ImageLoader2.loadDrawable("make_character_ver2\\bt_leftturn_normal.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_leftturn_over.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_leftturn_press.bmp"), null, null);
        StateListDrawable rightTurnButton = ImageLoader2.createStateList(ImageLoader2.loadDrawable("make_character_ver2\\bt_rightturn_normal.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_rightturn_over.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_rightturn_press.bmp"), null, null);
        // Hair styles run from 1 to 24; the button state list is built on every pass, and it is
        // discarded when the list is already full.
        for (i = 1; i <= 24; i++) {
            StateListDrawable hairStyleButton = ImageLoader2.createStateList(ImageLoader2.loadDrawable("make_character_ver2\\bt_hairstyle_normal.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_hairstyle_over.bmp"), ImageLoader2.loadDrawable("make_character_ver2\\bt_hairstyle_press.bmp"), null, ImageLoader2.loadDrawable("make_character_ver2\\bt_hairstyle_select.bmp"));
            // A null hair style list ends run() here, so colors are never added and the binding
            // runnable is never posted.
            if (CharacterAdapter.hairStyles == null) {
                new ComponentActivity().setContentView(4);
                return;
            } else if (CharacterAdapter.hairStyles.size() < 24) {
                // a failed load leaves the remaining images of the pair null
                Drawable hairStyle = null;
                Drawable girlHairStyle = null;
                try {
                    // Numbers below 10 get a zero pad: i = 7 loads img_hairstyle07.bmp and
                    // img_hairstyle_girl07.bmp, while i = 12 loads img_hairstyle12.bmp.
                    if (i < 10) {
                        hairStyle = ImageLoader2.loadDrawable("make_character_ver2\\img_hairstyle0" + i + ".bmp");
                        girlHairStyle = ImageLoader2.loadDrawable("make_character_ver2\\img_hairstyle_girl0" + i + ".bmp");
                    } else {
                        hairStyle = ImageLoader2.loadDrawable("make_character_ver2\\img_hairstyle" + i + ".bmp");
                        girlHairStyle = ImageLoader2.loadDrawable("make_character_ver2\\img_hairstyle_girl" + i + ".bmp");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The doram pair loads in its own try, so a failed human image does not stop it;
                // it uses the same padding, e.g. img_hairstyle_doramboy03.bmp for i = 3.
                Drawable doramBoyHairStyle = null;
                Drawable doramGirlHairStyle = null;
                try {
                    if (i < 10) {
                        doramBoyHairStyle = ImageLoader2.loadDrawable("make_character_ver2\\img_hairstyle_doramboy0" + i + ".bmp");
                        doramGirlHairStyle = ImageLoader2.loadDrawable("make_character_ver2\\img_hairstyle_doramgirl0" + i + ".bmp");
                    } else {
                        doramBoyHairStyle = ImageLoader2.loadDrawable("make_character_ver2\\img_hairstyle_doramboy" + i + ".bmp");
                        doramGirlHairStyle = ImageLoader2.loadDrawable("make_character_ver2\\img_hairstyle_doramgirl" + i + ".bmp");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the first hair style gets true as the last constructor argument; every
                // later one gets false.
                if (i == 1) {
                    hairStyleItem = new HairStyleItem(hairStyleButton, hairStyle, girlHairStyle, doramBoyHairStyle, doramGirlHairStyle, true);
                } else {
                    hairStyleItem = new HairStyleItem(hairStyleButton, hairStyle, girlHairStyle, doramBoyHairStyle, doramGirlHairStyle, false);
                }
                if (CharacterAdapter.hairStyles == null) {
                    new FadingDrawable().getAlpha();
                    return;
                }
                // Items are appended in loop order, so an empty list ends with style 1 at index 0
                // and style 24 at index 23; a list that already held n items gets styles 1 to 24 -
                // n.
                CharacterAdapter.hairStyles.add(hairStyleItem);
            }
        }
        // Colors always use a single zero pad, giving names from color01_off.bmp to
        // color09_on.bmp, with off, over, press and on images for each button.
        for (i = 1; i <= 9; i++) {
            StateListDrawable colorButton = ImageLoader2.createStateList(ImageLoader2.loadDrawable(new StringBuilder("make_character_ver2\\color0").append(i).append("_off.bmp").toString()), ImageLoader2.loadDrawable(new StringBuilder("make_character_ver2\\color0").append(i).append("_over.bmp").toString()), ImageLoader2.loadDrawable(new StringBuilder("make_character_ver2\\color0").append(i).append("_press.bmp").toString()), null, ImageLoader2.loadDrawable(new StringBuilder("make_character_ver2\\color0").append(i).append("_on.bmp").toString()));
            ColorEntry characterColor = new ColorEntry(colorButton);
            if (CharacterAdapter.colorEntries == null) {
                new VectorGroup().setPivotY(Float.MIN_VALUE);
                return;
            } else if (CharacterAdapter.colorEntries.size() < 9) {
                if (CharacterAdapter.colorEntries == null) {
                    Activity startedActivity = new Activity();
                    new ActivityStateCallbacks().onActivityPostStarted(startedActivity);
                    return;
                }
                // As with hair styles, a list already holding 9 entries is left unchanged.
                CharacterAdapter.colorEntries.add(characterColor);
            }
        }
        // Without a dispatcher activity the binding is never run, so the background and buttons
        // loaded here are dropped while the lists keep their new items.
        Activity activity = GameLauncher.dispatcher;
        DrawableBindingRunnable bindingRunnable = new DrawableBindingRunnable(this, background, humanButton, doramButton, makeButton, closeButton, maleButton, femaleButton, leftTurnButton, rightTurnButton);
        if (activity == null) {
            new VectorGroup().setRotation(Float.intBitsToFloat(0xfffffff8));
        } else {
            // runOnUiThread runs the binding on the UI thread, at once when already there and
            // posted otherwise.
            activity.runOnUiThread(bindingRunnable);
        }
    }
}
