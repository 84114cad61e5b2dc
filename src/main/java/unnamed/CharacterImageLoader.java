/*
 * Loads the character-creation screen images and hands them to the UI thread for layout. Each run
 * builds state-list drawables for the background, the human and doram tabs, and the make, close,
 * gender and turn buttons from bitmap paths through ImageLoader2. When mode is 0 it also fills the
 * static CharacterAdapter hair style and color lists, each capped by a size check. It then wraps
 * the common drawables and this loader in an ImageLayoutRunnable. That task is posted through the
 * activity held in GameLauncher.dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class CharacterImageLoader implements Runnable {
    public final CharacterAdapter adapter;
    /**
     * Only the value 0 makes run also fill the shared hair style and color lists; any other value
     * loads just the common images.
     */
    public final int mode;
    public final CharacterViewHolder holder;

    public CharacterImageLoader(CharacterAdapter characterAdapter, int mode, CharacterViewHolder characterViewHolder) {
        this.adapter = characterAdapter;
        this.mode = mode;
        this.holder = characterViewHolder;
    }

    @Override
    public final void run() {
        // Every path uses backslash separators and is passed to ImageLoader2.load as written; the
        // common drawables from here down to the turn buttons are loaded on every run whatever the
        // mode.
        Drawable background = ImageLoader2.load("make_character_ver2\\bg_makebg.bmp");
        Drawable humanOff = ImageLoader2.load("make_character_ver2\\img_human_off.bmp");
        Drawable humanOver = ImageLoader2.load("make_character_ver2\\img_human_on.bmp");
        Drawable humanPressed = ImageLoader2.load("make_character_ver2\\img_human_on.bmp");
        Drawable humanSelected = ImageLoader2.load("make_character_ver2\\img_human_on.bmp");
        // In every createStateList call the fourth slot is null; the tabs, gender and hair buttons
        // pass an extra image last, while the make, close and turn buttons pass null there.
        StateListDrawable humanTab = ImageLoader2.createStateList(humanOff, humanOver, humanPressed, null, humanSelected);
        Drawable doramOff = ImageLoader2.load("make_character_ver2\\img_doram_off.bmp");
        Drawable doramOver = ImageLoader2.load("make_character_ver2\\img_doram_on.bmp");
        Drawable doramPressed = ImageLoader2.load("make_character_ver2\\img_doram_on.bmp");
        StateListDrawable doramTab = ImageLoader2.createStateList(doramOff, doramOver, doramPressed, null, ImageLoader2.load("make_character_ver2\\img_doram_on.bmp"));
        Drawable makeNormal = ImageLoader2.load("make_character_ver2\\bt_make_normal.bmp");
        Drawable makeOver = ImageLoader2.load("make_character_ver2\\bt_make_over.bmp");
        StateListDrawable makeButton = ImageLoader2.createStateList(makeNormal, makeOver, ImageLoader2.load("make_character_ver2\\bt_make_press.bmp"), null, null);
        Drawable closeNormal = ImageLoader2.load("make_character_ver2\\bt_close_normal.bmp");
        Drawable closeOver = ImageLoader2.load("make_character_ver2\\bt_close_over.bmp");
        StateListDrawable closeButton = ImageLoader2.createStateList(closeNormal, closeOver, ImageLoader2.load("make_character_ver2\\bt_close_press.bmp"), null, null);
        Drawable maleOff = ImageLoader2.load("make_character_ver2\\bt_male_off.bmp");
        Drawable maleOver = ImageLoader2.load("make_character_ver2\\bt_male_over.bmp");
        Drawable malePressed = ImageLoader2.load("make_character_ver2\\bt_male_press.bmp");
        StateListDrawable maleButton = ImageLoader2.createStateList(maleOff, maleOver, malePressed, null, ImageLoader2.load("make_character_ver2\\bt_male_on.bmp"));
        Drawable femaleOff = ImageLoader2.load("make_character_ver2\\bt_female_off.bmp");
        Drawable femaleOver = ImageLoader2.load("make_character_ver2\\bt_female_over.bmp");
        StateListDrawable femaleButton = ImageLoader2.createStateList(femaleOff, femaleOver, ImageLoader2.load("make_character_ver2\\bt_female_press.bmp"), null, ImageLoader2.load("make_character_ver2\\bt_female_on.bmp"));
        Drawable leftTurnNormal = ImageLoader2.load("make_character_ver2\\bt_leftturn_normal.bmp");
        Drawable leftTurnOver = ImageLoader2.load("make_character_ver2\\bt_leftturn_over.bmp");
        StateListDrawable leftTurnButton = ImageLoader2.createStateList(leftTurnNormal, leftTurnOver, ImageLoader2.load("make_character_ver2\\bt_leftturn_press.bmp"), null, null);
        Drawable rightTurnNormal = ImageLoader2.load("make_character_ver2\\bt_rightturn_normal.bmp");
        Drawable rightTurnOver = ImageLoader2.load("make_character_ver2\\bt_rightturn_over.bmp");
        StateListDrawable rightTurnButton = ImageLoader2.createStateList(rightTurnNormal, rightTurnOver, ImageLoader2.load("make_character_ver2\\bt_rightturn_press.bmp"), null, null);
        if (mode == 0) {
            for (int i = 1; i <= 24; i++) {
                Drawable hairButtonNormal = ImageLoader2.load("make_character_ver2\\bt_hairstyle_normal.bmp");
                Drawable hairButtonOver = ImageLoader2.load("make_character_ver2\\bt_hairstyle_over.bmp");
                StateListDrawable hairButton = ImageLoader2.createStateList(hairButtonNormal, hairButtonOver, ImageLoader2.load("make_character_ver2\\bt_hairstyle_press.bmp"), null, ImageLoader2.load("make_character_ver2\\bt_hairstyle_select.bmp"));
                // The size is checked on each pass, so the static list stops at 24: with 20
                // entries already present only passes 1 to 4 add items, and a list filled by an
                // earlier run gets nothing new.
                if (CharacterAdapter.hairStyles.size() < 24) {
                    // When the first image of a pair fails to load, the second one is not tried
                    Drawable humanBoyHair = null;
                    Drawable humanGirlHair;
                    try {
                        // Numbers under 10 are zero-padded, so i = 7 loads img_hairstyle07.bmp and
                        // i = 12 loads img_hairstyle12.bmp; the girl and doram paths follow the
                        // same rule.
                        if (i < 10) {
                            humanBoyHair = ImageLoader2.load("make_character_ver2\\img_hairstyle0" + i + ".bmp");
                        } else {
                            humanBoyHair = ImageLoader2.load("make_character_ver2\\img_hairstyle" + i + ".bmp");
                        }
                        humanGirlHair = ImageLoader2.load(i < 10 ? "make_character_ver2\\img_hairstyle_girl0" + i + ".bmp" : "make_character_ver2\\img_hairstyle_girl" + i + ".bmp");
                    } catch (Exception e) {
                        e.printStackTrace();
                        humanGirlHair = null;
                    }
                    // The doram pair follows the same padding and failure rules as the human pair
                    // above.
                    Drawable doramBoyHair = null;
                    Drawable doramGirlHair;
                    try {
                        if (i < 10) {
                            doramBoyHair = ImageLoader2.load("make_character_ver2\\img_hairstyle_doramboy0" + i + ".bmp");
                        } else {
                            doramBoyHair = ImageLoader2.load("make_character_ver2\\img_hairstyle_doramboy" + i + ".bmp");
                        }
                        doramGirlHair = ImageLoader2.load(i < 10 ? "make_character_ver2\\img_hairstyle_doramgirl0" + i + ".bmp" : "make_character_ver2\\img_hairstyle_doramgirl" + i + ".bmp");
                    } catch (Exception e) {
                        e.printStackTrace();
                        doramGirlHair = null;
                    }
                    HairStyleItem hairStyleItem;
                    // Only the item built for i = 1 gets true as its last argument; if the list
                    // already held entries, that item is not at index 0.
                    if (i == 1) {
                        hairStyleItem = new HairStyleItem(hairButton, humanBoyHair, humanGirlHair, doramBoyHair, doramGirlHair, true);
                    } else {
                        hairStyleItem = new HairStyleItem(hairButton, humanBoyHair, humanGirlHair, doramBoyHair, doramGirlHair, false);
                    }
                    CharacterAdapter.hairStyles.add(hairStyleItem);
                }
            }
            // All nine indices are single digits, so the literal 0 prefix always yields color01 to
            // color09.
            for (int i = 1; i <= 9; i++) {
                Drawable colorOff = ImageLoader2.load((("make_character_ver2\\color" + "0") + i) + "_off.bmp");
                Drawable colorOver = ImageLoader2.load((("make_character_ver2\\color" + "0") + i) + "_over.bmp");
                StateListDrawable colorButton = ImageLoader2.createStateList(colorOff, colorOver, ImageLoader2.load((("make_character_ver2\\color" + "0") + i) + "_press.bmp"), null, ImageLoader2.load((("make_character_ver2\\color" + "0") + i) + "_on.bmp"));
                ColorEntry colorEntry = new ColorEntry(colorButton);
                // The ColorEntry is built before this check, so once the shared list holds nine
                // entries each new one is created and then dropped.
                if (CharacterAdapter.colorEntries.size() < 9) {
                    CharacterAdapter.colorEntries.add(colorEntry);
                }
            }
        }
        // If no dispatcher activity is set, the layout task is never posted and the drawables
        // loaded here go unused.
        Activity activity = GameLauncher.dispatcher;
        // Only the common drawables travel with the task, together with this loader; hair and
        // color images reach the adapter through its static lists instead.
        Runnable layoutTask = new ImageLayoutRunnable(this, background, humanTab, doramTab, makeButton, closeButton, maleButton, femaleButton, leftTurnButton, rightTurnButton);
        if (activity != null) {
            // runOnUiThread runs the task at once when called on the UI thread and otherwise
            // queues it there.
            activity.runOnUiThread(layoutTask);
        }
    }
}
