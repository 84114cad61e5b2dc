/*
 * Builds and runs the character selection screen. showPager inflates the char_select layout into
 * the launcher activity, then setupLayout runs: bindViews looks up every view and hides it, then
 * the method sets texts, backgrounds, sizes, adapter and click listeners and shows the views
 * again. Views are held in static fields, so every pager instance and static helper such as
 * showInfo works on the most recently bound layout. Almost every step stops the method at the
 * first missing view, which leaves the later steps undone. Character updates and slot changes are
 * posted to GameLauncher.taskQueue instead of being applied on the calling thread.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.roworkshop.andro.rushro2.R;

/**
 * Each instance loads its own copy of every slot, button and background image when it is
 * constructed, but all instances share the static view fields and the selection state.
 */
public final class CharacterSelectPager extends Task2 {
    public int pageIndex;
    /**
     * Starts as an empty array rather than null, so isEmpty can read its length before any update
     * has run.
     */
    public CharacterData[] characters = new CharacterData[0];
    /**
     * Passed to the grid adapter in setupLayout and indexed by selectedIndex in setSelectedSlot,
     * so it must be assigned before either runs.
     */
    public DrawableState[] slots;

    // * Data-related

    public static CharacterData selectedCharacter;
    /**
     * Index into slots used by setSelectedSlot; it must stay within the bounds of slots.
     */
    public static int selectedIndex;

    // * Views

    public static HostScreen characterAdapter;
    /**
     * One listener instance, created once and attached to the back button each time the layout is
     * set up.
     */
    public static DefaultClickListener defaultClickListener = new DefaultClickListener();

    /**
     * These statics are filled by bindViews and read by setupLayout, isShowing and showInfo; after
     * a new layout is inflated they point at views of the old layout until bindViews runs again.
     */
    public static RecyclerView recyclerView;
    public static TextView pageText;
    public static RelativeLayout backgroundPanel;
    public static ImageView infoBg;
    public static RelativeLayout infoLayout;
    public static Button deleteButton;
    public static Button dontDeleteButton;
    public static Button startButton;
    public static TextView titleText;
    public static Button backButton;

    // * Loaded assets

    public BitmapDrawable slotNormalImage = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\img_slot_normal.bmp");
    public BitmapDrawable slotOverImage = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\img_slot_over.bmp");
    public BitmapDrawable slotPressImage = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\img_slot_press.bmp");
    /**
     * Eight frames, select0 to select7, kept as plain Drawable because no cast is applied.
     */
    public Drawable[] slotSelectImages = new Drawable[]{
        ImageLoader2.load("select_character_ver3\\img_slot_select0.bmp"),
        ImageLoader2.load("select_character_ver3\\img_slot_select1.bmp"),
        ImageLoader2.load("select_character_ver3\\img_slot_select2.bmp"),
        ImageLoader2.load("select_character_ver3\\img_slot_select3.bmp"),
        ImageLoader2.load("select_character_ver3\\img_slot_select4.bmp"),
        ImageLoader2.load("select_character_ver3\\img_slot_select5.bmp"),
        ImageLoader2.load("select_character_ver3\\img_slot_select6.bmp"),
        ImageLoader2.load("select_character_ver3\\img_slot_select7.bmp"),
    };
    public BitmapDrawable slot2NormalImage = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\img_slot2_normal.bmp");
    public BitmapDrawable slot2OverImage = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\img_slot2_over.bmp");
    public BitmapDrawable slot2PressImage = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\img_slot2_press.bmp");
    public BitmapDrawable slot2SelectImage = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\img_slot2_select.bmp");
    public BitmapDrawable slotLockImage = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\img_slot_lock.bmp");

    /**
     * Tries the path under the screen's folder first and passes a second, bare file name as the
     * fallback.
     */
    public BitmapDrawable backgroundImage = (BitmapDrawable) ImageLoader2.loadWithFallback("select_character_ver3\\bg_back1.tga", "bg_back1.tga");

    public BitmapDrawable infoImage = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\img_info.bmp");
    public BitmapDrawable infoButtonNormal = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\bt_info_normal.bmp");
    public BitmapDrawable infoButtonOver = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\bt_info_over.bmp");
    public BitmapDrawable infoButtonPress = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\bt_info_press.bmp");

    public BitmapDrawable startButtonOff = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\bt_gamestart_off.bmp");
    public BitmapDrawable startButtonOver = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\bt_gamestart_over.bmp");
    public BitmapDrawable startButtonPress = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\bt_gamestart_press.bmp");

    public BitmapDrawable closeButtonNormal = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\bt_close2_normal.bmp");
    public BitmapDrawable closeButtonOver = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\bt_close2_over.bmp");
    public BitmapDrawable closeButtonPress = (BitmapDrawable) ImageLoader2.load("select_character_ver3\\bt_close2_press.bmp");

    /**
     * Returns true when there is no dispatcher or no root view, so callers treat a missing
     * activity as if the pager were on screen.
     */
    public final boolean isShowing() {
        final Dispatcher currentActivity = GameLauncher.dispatcher;
        if (currentActivity == null) {
            return true;
        }
        final View view = currentActivity.getRootView();
        if (view == null) {
            return true;
        }

        // Showing means the current root holds a backgroundPanel that is the same object as the
        // one last bound, so a freshly inflated char_select layout counts as not showing until
        // bindViews stores its panel.
        View backgroundPanel = view.findViewById(R.id.backgroundPanel);
        return backgroundPanel != null && backgroundPanel == CharacterSelectPager.backgroundPanel;
    }

    /**
     * Leaves the screen by replacing the whole content view with the login layout; when isShowing
     * is false it returns before App.refreshView is reached.
     */
    @Override
    public final void dismiss() {
        if (!isShowing()) {
            return;
        }

        if (this == null) {
            return;
        }

        if (isShowing()) {
            final Activity activity = GameLauncher.dispatcher;
            // The layout is inflated before the null check, so XmlLayout.inflate is called even
            // when the dispatcher is null.
            View view = XmlLayout.inflate(activity, R.layout.login);
            if (activity == null) {
                return;
            }
            activity.setContentView(view);
        }

        // Runs after the content swap so the refresh works on the login layout.
        App.refreshView();
    }

    /**
     * Throws when isShowing is true, and that includes the case where GameLauncher.dispatcher is
     * null.
     */
    public final void showPager() {
        if (isShowing()) {
            throw new RuntimeException("Attempt to show already active pager.");
        }

        final Activity activity = GameLauncher.dispatcher;
        View view = XmlLayout.inflate(activity, R.layout.char_select);
        if (activity == null) {
            return;
        }
        // The content view must be set before setupLayout, because bindViews finds views through
        // the activity and would otherwise see the old layout.
        activity.setContentView(view);

        if (this == null) {
            return;
        }

        setupLayout();
        // The image reload comes after the layout and adapter are in place.
        ImageLoader2.reload();
    }

    /**
     * Stores references to the char_select views in the static fields and then hides them, so
     * setupLayout can restyle and resize them before anything is shown.
     */
    public final void bindViews() {
        final Activity activity = GameLauncher.dispatcher;
        if (activity == null) {
            return;
        }

        // * Main

        backgroundPanel = (RelativeLayout) activity.findViewById(R.id.backgroundPanel);
        // The dispatcher is read again before each lookup, and the method stops as soon as it is
        // found null, leaving the remaining fields with their earlier values.
        if (GameLauncher.dispatcher == null) return;
        infoBg = (ImageView) GameLauncher.dispatcher.findViewById(R.id.info_bg);
        if (GameLauncher.dispatcher == null) return;
        infoLayout = (RelativeLayout) GameLauncher.dispatcher.findViewById(R.id.info);
        if (GameLauncher.dispatcher == null) return;
        deleteButton = (Button) GameLauncher.dispatcher.findViewById(R.id.btn_delete);
        if (GameLauncher.dispatcher == null) return;
        dontDeleteButton = (Button) GameLauncher.dispatcher.findViewById(R.id.btn_dontdelete);
        if (GameLauncher.dispatcher == null) return;
        startButton = (Button) GameLauncher.dispatcher.findViewById(R.id.btn_start_game);
        if (GameLauncher.dispatcher == null) return;
        titleText = (TextView) GameLauncher.dispatcher.findViewById(R.id.characters_title);
        if (GameLauncher.dispatcher == null) return;
        pageText = (TextView) GameLauncher.dispatcher.findViewById(R.id.characters_page);
        if (GameLauncher.dispatcher == null) return;
        recyclerView = (RecyclerView) GameLauncher.dispatcher.findViewById(R.id.recyclerView);

        // * Character info panel

        if (GameLauncher.dispatcher == null) return;
        mapText = (TextView) GameLauncher.dispatcher.findViewById(R.id.map_tv);
        if (GameLauncher.dispatcher == null) return;
        jobText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.job_tv);
        if (GameLauncher.dispatcher == null) return;
        levelText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.lv_tv);
        if (GameLauncher.dispatcher == null) return;
        expText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.exp_tv);
        if (GameLauncher.dispatcher == null) return;
        hpText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.hp_tv);
        if (GameLauncher.dispatcher == null) return;
        spText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.sp_tv);
        if (GameLauncher.dispatcher == null) return;
        strText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.str_tv);
        if (GameLauncher.dispatcher == null) return;
        agiText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.agi_tv);
        if (GameLauncher.dispatcher == null) return;
        vitText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.vit_tv);
        if (GameLauncher.dispatcher == null) return;
        intText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.int_tv);
        if (GameLauncher.dispatcher == null) return;
        dexText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.dex_tv);
        if (GameLauncher.dispatcher == null) return;
        lukText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.luk_tv);

        if (GameLauncher.dispatcher == null) return;
        backButton = (Button) GameLauncher.dispatcher.findViewById(R.id.back_btn);

        // Repeats the lookups of the twelve stat views and hides them.
        bindStatViews(View.GONE);

        // * Hide views

        if (backgroundPanel == null) return;
        backgroundPanel.setVisibility(View.GONE);
        if (infoBg == null) return;
        infoBg.setVisibility(View.GONE);
        if (infoLayout == null) return;
        infoLayout.setVisibility(View.GONE);
        if (deleteButton == null) return;
        deleteButton.setVisibility(View.GONE);
        if (dontDeleteButton == null) return;
        dontDeleteButton.setVisibility(View.GONE);
        if (startButton == null) return;
        startButton.setVisibility(View.GONE);
        if (titleText == null) return;
        titleText.setVisibility(View.GONE);
        if (pageText == null) return;
        pageText.setVisibility(View.GONE);
        if (recyclerView == null) return;
        recyclerView.setVisibility(View.GONE);
        if (backButton == null) return;
        backButton.setVisibility(View.GONE);
    }

    /**
     * Has to run after the char_select layout is the activity's content view. Each "if (x == null)
     * return" ends the whole setup, so a missing view skips all later text, style, size, adapter
     * and listener steps.
     */
    public final void setupLayout() {
        bindViews();

        final Activity activity = GameLauncher.dispatcher;
        if (activity == null) {
            return;
        }
        Display size = activity.getWindowManager().getDefaultDisplay();
        android.graphics.Point screenSize = new Point();
        if (size == null) {
            return;
        }
        size.getSize(screenSize);
        int screenHeight = screenSize.y;

        // Largest scale factor (at most 5) for which 580 px per step still fit below the screen height
        int scaleFactor = 5;
        boolean error = true;
        // With a 1200 px tall screen the checks are 2900, 2320 and 1740, which fail, then 1160,
        // which passes, so scaleFactor is 2.
        while (error) {
            int thisHeight = 580 * scaleFactor;
            if (screenHeight > thisHeight) {
                error = false;
            } else {
                scaleFactor--;
            }
        }
        // Button and title labels come from ImageLoader2.getString by numeric id; the page text
        // gets no label here.
        String sText = ImageLoader2.getString(3340);
        if (deleteButton == null) return;
        deleteButton.setText(sText);
        sText = ImageLoader2.getString(3341);
        if (dontDeleteButton == null) return;
        dontDeleteButton.setText(sText);
        sText = ImageLoader2.getString(3342);
        if (startButton == null) return;
        startButton.setText(sText);
        sText = ImageLoader2.getString(3344);
        if (titleText == null) return;
        titleText.setText(sText);

        if (deleteButton == null) return;
        // Sizes grow in proportion to scaleFactor. With a factor of 2 the delete labels are 7, the
        // start and page texts 12, the title 8.4 and each stat row 8.
        deleteButton.setTextSize(3.5f * scaleFactor);
        if (dontDeleteButton == null) return;
        dontDeleteButton.setTextSize(3.5f * scaleFactor);
        if (startButton == null) return;
        startButton.setTextSize(scaleFactor * 6);
        if (titleText == null) return;
        titleText.setTextSize(4.2f * scaleFactor);
        if (pageText == null) return;
        pageText.setTextSize(scaleFactor * 6);


        if (mapText == null) return;
        mapText.setTextSize(scaleFactor * 4);
        if (jobText == null) return;
        jobText.setTextSize(scaleFactor * 4);
        if (levelText == null) return;
        levelText.setTextSize(scaleFactor * 4);
        if (expText == null) return;
        expText.setTextSize(scaleFactor * 4);
        if (hpText == null) return;
        hpText.setTextSize(scaleFactor * 4);
        if (spText == null) return;
        spText.setTextSize(scaleFactor * 4);
        if (strText == null) return;
        strText.setTextSize(scaleFactor * 4);
        if (agiText == null) return;
        agiText.setTextSize(scaleFactor * 4);
        if (vitText == null) return;
        vitText.setTextSize(scaleFactor * 4);
        if (intText == null) return;
        intText.setTextSize(scaleFactor * 4);
        if (dexText == null) return;
        dexText.setTextSize(scaleFactor * 4);
        if (lukText == null) return;
        lukText.setTextSize(scaleFactor * 4);

        // * Style

        BitmapDrawable backgroundImage = this.backgroundImage;
        BitmapDrawable infoImage = this.infoImage;

        // The five arguments are used in the same order for every button; the start button passes
        // its off image both first and fourth, and the other two buttons pass null in both of the
        // last two places.
        StateListDrawable infoButtonStateImages = ImageLoader2.createStateList(infoButtonNormal, infoButtonOver, infoButtonPress, null, null);

        StateListDrawable startButtonStateImages = ImageLoader2.createStateList(startButtonOff, startButtonOver, startButtonPress, startButtonOff, null);

        StateListDrawable closeButtonImages = ImageLoader2.createStateList(closeButtonNormal, closeButtonOver, closeButtonPress, null, null);

        if (backgroundPanel == null) return;
        backgroundPanel.setBackground(backgroundImage);
        if (infoBg == null) return;
        infoBg.setBackground(infoImage);
        if (deleteButton == null) return;
        deleteButton.setBackground(infoButtonStateImages);
        if (dontDeleteButton == null) return;
        // Both confirmation buttons share a single StateListDrawable instance.
        dontDeleteButton.setBackground(infoButtonStateImages);
        if (startButton == null) return;
        startButton.setBackground(startButtonStateImages);

        if (backButton == null) return;
        backButton.setBackground(closeButtonImages);

        // * Show views

        bindStatViews(View.VISIBLE);

        if (backgroundPanel == null) return;
        backgroundPanel.setVisibility(View.VISIBLE);
        if (infoBg == null) return;
        infoBg.setVisibility(View.VISIBLE);
        if (infoLayout == null) return;
        infoLayout.setVisibility(View.VISIBLE);
        if (deleteButton == null) return;
        deleteButton.setVisibility(View.VISIBLE);
        // dontDeleteButton is not shown here, so it stays hidden from bindViews.
        if (startButton == null) return;
        startButton.setVisibility(View.VISIBLE);
        if (titleText == null) return;
        titleText.setVisibility(View.VISIBLE);
        if (pageText == null) return;
        pageText.setVisibility(View.VISIBLE);
        if (recyclerView == null) return;
        recyclerView.setVisibility(View.VISIBLE);
        if (backButton == null) return;
        backButton.setVisibility(View.VISIBLE);

        // * Size

        if (startButton == null) return;
        // Start button geometry at a factor of 2 is 310 by 200 px with a top margin of 754 px. The
        // layout params are changed in place and then set back so the change is applied.
        RelativeLayout.LayoutParams startButtonLayout = (RelativeLayout.LayoutParams) startButton.getLayoutParams();
        startButtonLayout.width = 31 * 5 * scaleFactor;
        startButtonLayout.height = 20 * 5 * scaleFactor;
        startButtonLayout.topMargin = 377 * scaleFactor;
        if (startButton == null) return;
        startButton.setLayoutParams(startButtonLayout);
        if (startButton == null) return;
        startButton.setPadding(0, scaleFactor * 3 * 5, 0, 0);

        int deleteButtonHeight;
        int deleteButtonTopMargin;

        if (deleteButton == null) return;
        // The delete button fills the width between side margins of 25 × scale. With a factor of 2
        // it is 40 px tall and 584 px from the top.
        RelativeLayout.LayoutParams deleteButtonLayout = (RelativeLayout.LayoutParams) deleteButton.getLayoutParams();
        deleteButtonLayout.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        deleteButtonLayout.height = deleteButtonHeight = 20 * scaleFactor;
        deleteButtonLayout.topMargin = deleteButtonTopMargin = 292 * scaleFactor;

        int deleteButtonSideMargin = 25 * scaleFactor;
        deleteButtonLayout.leftMargin = deleteButtonSideMargin;
        deleteButtonLayout.rightMargin = deleteButtonSideMargin;
        if (deleteButton == null) return;
        deleteButton.setLayoutParams(deleteButtonLayout);
        if (deleteButton == null) return;
        deleteButton.setPadding(2 * scaleFactor, 2 * scaleFactor, 2 * scaleFactor, 2 * scaleFactor);

        if (dontDeleteButton == null) return;
        // The "don't delete" button reuses the delete button's height, top margin and side
        // margins, so the two occupy the same place.
        deleteButtonLayout = (RelativeLayout.LayoutParams) dontDeleteButton.getLayoutParams();
        deleteButtonLayout.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        deleteButtonLayout.height = deleteButtonHeight;
        deleteButtonLayout.topMargin = deleteButtonTopMargin;

        deleteButtonLayout.leftMargin = deleteButtonSideMargin;
        deleteButtonLayout.rightMargin = deleteButtonSideMargin;
        if (dontDeleteButton == null) return;
        dontDeleteButton.setLayoutParams(deleteButtonLayout);
        if (dontDeleteButton == null) return;
        dontDeleteButton.setPadding(2 * scaleFactor, 2 * scaleFactor, 2 * scaleFactor, 2 * scaleFactor);

        if (infoLayout == null) return;
        // The info panel is 166 × scale by 568 × scale, and the recycler view below takes the same
        // height so both columns line up.
        RelativeLayout.LayoutParams infoRelativeLayout = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
        infoRelativeLayout.width = 166 * scaleFactor;
        int infoHeight = 568 * scaleFactor;
        infoRelativeLayout.height = infoHeight;
        if (infoLayout == null) return;
        infoLayout.setLayoutParams(infoRelativeLayout);

        if (recyclerView == null) return;
        RelativeLayout.LayoutParams recyclerViewLayout = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        recyclerViewLayout.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        recyclerViewLayout.height = infoHeight;
        if (recyclerView == null) return;
        recyclerView.setLayoutParams(recyclerViewLayout);

        // Each grid item is 153 × scale by 189 × scale px; the adapter receives these sizes and
        // the scale factor.
        int itemWidth = 153 * scaleFactor;
        int itemHeight = 189 * scaleFactor;

        android.util.DisplayMetrics metrics = new DisplayMetrics();
        if (size == null) {
            return;
        }
        size.getMetrics(metrics);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        Resources resources = GameLauncher.dispatcher.getResources();
        if (resources == null) {
            return;
        }
        float density = resources.getDisplayMetrics().density;
        // The screen width in pixels is divided by the resource density, so the column count below
        // depends on both.
        float dpWidth = metrics.widthPixels / density;

        // This divides a dp width by a pixel item width. With the numbers above and scale 2, 872.7
        // / 306 ≈ 2.85 rounds to 3 columns. Math.round gives 0 when dpWidth is under half an item
        // width, so the count is kept at 1 or more, as GridLayoutManager rejects a span count below 1.
        int columns = Math.max(1, Math.round(dpWidth / itemWidth));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(GameLauncher.dispatcher, columns);

        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        // A new adapter is built on every setup, and it receives the current slots array, so later
        // changes to which array slots refers to are not seen by this adapter.
        characterAdapter = new HostScreen(GameLauncher.dispatcher, slots, itemWidth, itemHeight, scaleFactor);

        if (recyclerView == null) {
            return;
        }
        recyclerView.setAdapter(characterAdapter);

        if (infoBg == null) return;
        RelativeLayout.LayoutParams infoImageLayout = (RelativeLayout.LayoutParams) infoBg.getLayoutParams();
        // The info image is inset by 2 × scale on every side, and the outer background panel
        // further down by 5 × scale.
        int borderMargin = 2 * scaleFactor;
        infoImageLayout.leftMargin = borderMargin;
        infoImageLayout.topMargin = borderMargin;
        infoImageLayout.rightMargin = borderMargin;
        infoImageLayout.bottomMargin = borderMargin;
        if (infoBg == null) return;
        infoBg.setLayoutParams(infoImageLayout);

        if (backgroundPanel == null) return;
        RelativeLayout.LayoutParams parentBackgroundPanelLayout = (RelativeLayout.LayoutParams) backgroundPanel.getLayoutParams();
        borderMargin = 5 * scaleFactor;
        parentBackgroundPanelLayout.leftMargin = borderMargin;
        parentBackgroundPanelLayout.topMargin = borderMargin;
        parentBackgroundPanelLayout.rightMargin = borderMargin;
        parentBackgroundPanelLayout.bottomMargin = borderMargin;
        if (backgroundPanel == null) return;
        backgroundPanel.setLayoutParams(parentBackgroundPanelLayout);

        if (titleText == null) return;
        RelativeLayout.LayoutParams titleTextLayout = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        // The title and page texts sit at 500 × scale and 525 × scale from the top, below the 377
        // × scale of the start button.
        titleTextLayout.topMargin = 500 * scaleFactor;
        if (titleText == null) return;
        titleText.setLayoutParams(titleTextLayout);

        if (pageText == null) return;
        RelativeLayout.LayoutParams countTextLayout = (RelativeLayout.LayoutParams) pageText.getLayoutParams();
        countTextLayout.topMargin = 525 * scaleFactor;
        if (pageText == null) return;
        pageText.setLayoutParams(countTextLayout);

        // This order must match the values array in showInfo, because row i here shows value i
        // there.
        TextView[] texts = {
                mapText,
                jobText,
                levelText,
                expText,
                hpText,
                spText,
                strText,
                agiText,
                vitText,
                intText,
                dexText,
                lukText
        };
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) return;
            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) texts[i].getLayoutParams();

            float rowHeight = 16.5f * scaleFactor;
            // Rows are spaced rowHeight apart from a base of 88 × scale, and the int cast
            // truncates. With a factor of 1, row 1 gets 16.5 + 88 = 104.5, stored as 104. With a
            // factor of 2, row 3 (exp) gets 3 × 33 + 176 = 275.
            textParams.topMargin = (int) (i * rowHeight + 88 * scaleFactor);
            textParams.leftMargin = 53 * scaleFactor;
            textParams.width = 102 * scaleFactor;
            textParams.height = (int) rowHeight;

            if (texts[i] == null) return;
            texts[i].setLayoutParams(textParams);
        }

        if (backButton == null) return;
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backParams.width = 17 * scaleFactor;
        backParams.height = 18 * scaleFactor;
        backParams.topMargin = 2 * scaleFactor;
        if (backButton == null) return;
        backButton.setLayoutParams(backParams);

        // * On click listeners

        View.OnClickListener startButtonListener = new StartClickListener(this);
        if (startButton == null) return;
        startButton.setOnClickListener(startButtonListener);

        View.OnClickListener backButtonListener = defaultClickListener;
        if (backButton == null) return;
        backButton.setOnClickListener(backButtonListener);

        View.OnClickListener deleteButtonListener = new DeleteClickListener(this);
        if (deleteButton == null) return;
        deleteButton.setOnClickListener(deleteButtonListener);
    }

    /**
     * Changes the slot value inside the entry at the static selectedIndex rather than at index. A
     * null slots array or an out-of-range selectedIndex throws before anything is posted.
     */
    public final void setSelectedSlot(int index) {
        DrawableState slot = slots[selectedIndex];
        slot.imageItem.info.slot = index;
        TaskQueueThread taskQueue = GameLauncher.taskQueue;
        // The task is built before the queue check, so a null queue discards it and the slot
        // change is never laid out.
        DeferredLayoutTask task = new DeferredLayoutTask(slot);
        if (taskQueue == null) return;
        taskQueue.post(task);
    }

    /**
     * The update runs on the task queue, not here. If GameLauncher.taskQueue is null, the update is dropped
     * silently.
     */
    public final boolean isEmpty() {
        // True only when the pager holds no characters at all.
        return characters.length == 0;
    }

    /** Drops the characters that the pager holds. */
    public final void reset() {
        characters = new CharacterData[0];
    }

    /**
     * The characters field is not touched on the calling thread; the posted task receives this
     * pager, data and the flag b.
     */
    public final void updateCharacters(CharacterData[] data, boolean b) {
        TaskQueueThread taskQueue = GameLauncher.taskQueue;
        UpdateCharactersTask updateCharactersTask = new UpdateCharactersTask(this, data, b);
        if (taskQueue == null) return;
        taskQueue.post(updateCharactersTask);
    }

    /** Fills the info panel with the character's map, job, level, experience, HP, SP and stats. */
    public static void showInfo(CharacterData c) {
        Difficulty job = Difficulty.fromCode(c.classId);
        TextView[] texts = {mapText, jobText, levelText, expText, hpText, spText, strText, agiText, vitText, intText, dexText, lukText};
        // The job text falls back to the raw classId when Difficulty.fromCode returns null. HP and
        // SP keep only their low 16 bits as an unsigned number: -1 shows as 65535 and 70000 shows
        // as 4464.
        String[] values = {c.mapName, job == null ? String.valueOf(c.classId) : job.toString(), String.valueOf(c.level),
                String.valueOf(c.exp), String.valueOf(c.maxHp & 0xffff), String.valueOf(c.maxSp & 0xffff),
                String.valueOf(c.stats[0]), String.valueOf(c.stats[1]), String.valueOf(c.stats[2]),
                String.valueOf(c.stats[3]), String.valueOf(c.stats[4]), String.valueOf(c.stats[5])};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                texts[i].setText(values[i]);
            }
        }
    }

    /**
     * show is passed unchanged to setVisibility, so callers pass View.GONE or View.VISIBLE. The
     * lookups go through the activity, so they find the views of whatever layout it currently
     * holds.
     */
    public static void bindStatViews(int show) {
        if (GameLauncher.dispatcher == null) {
            return;
        }
        mapText = (TextView) GameLauncher.dispatcher.findViewById(R.id.map_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        jobText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.job_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        levelText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.lv_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        expText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.exp_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        hpText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.hp_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        spText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.sp_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        strText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.str_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        agiText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.agi_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        vitText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.vit_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        intText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.int_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        dexText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.dex_tv);
        if (GameLauncher.dispatcher == null) {
            return;
        }
        lukText = (TextView)  GameLauncher.dispatcher.findViewById(R.id.luk_tv);

        // Visibility is applied in a fixed order and stops at the first null view, so the views
        // after it keep their old state.
        if (mapText == null) {
            return;
        }
        mapText.setVisibility(show);
        if (jobText == null) {
            return;
        }
        jobText.setVisibility(show);
        if (levelText == null) {
            return;
        }
        levelText.setVisibility(show);
        if (expText == null) {
            return;
        }
        expText.setVisibility(show);
        if (hpText == null) {
            return;
        }
        hpText.setVisibility(show);
        if (spText == null) {
            return;
        }
        spText.setVisibility(show);
        if (strText == null) {
            return;
        }
        strText.setVisibility(show);
        if (agiText == null) {
            return;
        }
        agiText.setVisibility(show);
        if (vitText == null) {
            return;
        }
        vitText.setVisibility(show);
        if (intText == null) {
            return;
        }
        intText.setVisibility(show);
        if (dexText == null) {
            return;
        }
        dexText.setVisibility(show);
        if (lukText == null) {
            return;
        }
        lukText.setVisibility(show);
    }


    /**
     * The twelve stat fields are assigned by bindViews and bindStatViews and read by setupLayout
     * for sizing and by showInfo for values.
     */
    public static TextView expText;




    public static TextView jobText;

    public static TextView levelText;

    public static TextView intText;

    public static TextView dexText;

    public static TextView lukText;

    public static TextView hpText;

    public static TextView spText;

    public static TextView strText;

    public static TextView agiText;

    public static TextView vitText;
    public static TextView mapText;

}
