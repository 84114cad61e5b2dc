/*
 * Adapts an array of DrawableState slots into list items and opens the character-creation popup
 * from that list. Each bind sizes the item and lowers the shared layout scale until 422 scaled
 * units fit the screen height. It then styles the item by the slot's duration code, and for
 * duration-0 slots it also enables or greys out the start and delete buttons held in
 * CharacterSelectPager. The popup is a Dialog kept in a static field: in portrait its content
 * comes from a ViewPager2 with a CharacterAdapter. In landscape its views are sized and placed by
 * hand as multiples of scale, wired to click listeners and handed to a CharacterResourceLoader
 * posted to GameLauncher.taskQueue. The static pendingCreatePopup flag links the two, so the scale
 * is already fitted when a bind opens the popup, and a null view, context, resource or queue ends
 * the running method at that step.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.roworkshop.andro.rushro2.R;

import java.util.Objects;

import org.keplerproject.luajava.CPtr;

/**
 * Each instance holds its own set of popup view fields, filled only by showCreateCharPopup; until
 * that runs they are null, so setChildVisibility on a fresh instance stops at its first view and
 * changes nothing.
 */
public final class HostScreen extends BaseAdapter2 {

    /**
     * Only one popup is tracked across all instances: each showCreateCharPopup call replaces this
     * field, and every later lookup in that call reads it again from here.
     */
    public static Dialog dialog;

    /**
     * When true, the next onBindViewHolder opens the popup for the position it is binding and then
     * sets this back to false, so one request opens at most one popup.
     */
    public static boolean pendingCreatePopup;

    /**
     * Assigned only on the portrait path of showCreateCharPopup, built from the dispatcher
     * activity, the dialog and the slot position, and then installed as the pager's adapter.
     */
    public static CharacterAdapter characterAdapter;

    /**
     * Looked up from the latest dialog; in portrait it carries the popup content, in landscape it
     * is set to GONE and the hand-laid container is used instead.
     */
    public static ViewPager2 createCharPager;

    public static AnimationFrame[] animationFrames = new AnimationFrame[2];

    public Button femaleButton;

    public ImageView characterImage;

    public RecyclerView colorRecycler;

    public TextView humanTitle;

    public ImageView backgroundImage;

    public ImageView humanImage;

    public Button doramButton;

    public Button turnLeftButton;

    public RelativeLayout popupContainer;

    public TextView title;

    public RelativeLayout rootView;

    public Button closeButton;

    public TextView colorTitle;

    public TextView doramDescription;

    public Button maleButton;

    public EditText nameInput;

    public ImageView doramImage;

    public Button createButton;

    public Button turnRightButton;

    public TextView hairTitle;

    public TextView humanDescription;

    public Button humanButton;

    public RecyclerView hairRecycler;

    public TextView doramTitle;

    /**
     * Unit size for the landscape popup: every popup margin, width, height, padding and text size
     * below is a multiple of it. Starts at 5 and is only ever lowered, by onBindViewHolder, so the
     * value persists across binds; a 1080-pixel-high screen ends at 2.
     */
    public int scale = 5;

    /**
     * Used to build the Dialog and the grid layout managers and to read the orientation; it stays
     * null when the no-argument constructor is used.
     */
    public Context context;

    public LayoutInflater inflater;

    /**
     * One entry per list item, indexed by adapter position; the constructor stores the caller's
     * array itself, so its length is the item count.
     */
    public DrawableState[] slots;

    /**
     * Pixel width and height forced onto every item root on each bind; the character image inside
     * uses these divided by 1.2.
     */
    public int itemWidth;

    public int itemHeight;

    /**
     * Multiplier for the item label's text size in sp and its top margin in pixels; the label ends
     * at textScale × 4 sp, for example 12 sp when textScale is 3.
     */
    public int textScale;

    /**
     * Builds the inflater from the given context; the other arguments are kept for the adapter's
     * lifetime and read on every bind.
     */
    public HostScreen(Context context, DrawableState[] slots, int itemWidth, int itemHeight, int textScale) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.slots = slots;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.textScale = textScale;
    }

    /** An empty grid with no context, as the null checks of other files make one. */
    public HostScreen() {
        this.slots = new DrawableState[0];
    }

    /** The grid keeps no saved state, so there is nothing to restore. */
    public final void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Queues a CharacterImageTask that targets imageView on GameLauncher.taskQueue and returns
     * without waiting for it. The five ints reach the task in the order first, third, fourth,
     * second, fifth, so a caller changing what a parameter means must keep that mapping. If the
     * queue is null the task is built but never posted.
     */
    public static void loadCharacterImage(ImageView imageView, Difficulty difficulty, int first, int second, int third, int fourth, int fifth) {
        TaskQueueThread queue = GameLauncher.taskQueue;
        CharacterImageTask task = new CharacterImageTask(difficulty, first, third, fourth, second, fifth, imageView);
        if (queue == null) {
            new PaintHelper().getTrimPathStart();
            return;
        }
        queue.post(task);
    }

    /**
     * Copies the CharacterAdapter flags optionA to optionD onto the male, female, human and doram
     * buttons, in that order. A null adapter throws NullPointerException, and the adapter is not
     * read beyond that check. A null button ends the method at that button, leaving it and every
     * button after it unchanged.
     */
    public static void updateSelection(HostScreen adapter, Button maleButton, Button femaleButton, Button humanButton, Button doramButton) {
        Objects.requireNonNull(adapter);
        boolean maleSelected = CharacterAdapter.optionA;
        if (maleButton == null) {
            new ViewHelper().getTranslateY();
            return;
        }
        maleButton.setSelected(maleSelected);
        boolean femaleSelected = CharacterAdapter.optionB;
        if (femaleButton == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityStarted(activity);
            return;
        }
        femaleButton.setSelected(femaleSelected);
        boolean humanSelected = CharacterAdapter.optionC;
        if (humanButton == null) {
            new PaintHelper().getStrokeColor();
            return;
        }
        humanButton.setSelected(humanSelected);
        boolean doramSelected = CharacterAdapter.optionD;
        if (doramButton == null) {
            new UnitOverlayController().update();
            return;
        }
        doramButton.setSelected(doramSelected);
    }

    /**
     * Posts a FrameLoaderTask built from this adapter, the image view and 0 to the task queue. A
     * null adapter throws NullPointerException, and a null queue means nothing is posted.
     */
    public static void postImageUpdate(HostScreen adapter, ImageView imageView) {
        Objects.requireNonNull(adapter);
        TaskQueueThread queue = GameLauncher.taskQueue;
        FrameLoaderTask task = new FrameLoaderTask(adapter, imageView, 0);
        if (queue == null) {
            UriRequest[] uriRequestArr = new UriRequest[5];
            new FontManager().fill(uriRequestArr, -4);
            return;
        }
        queue.post(task);
    }

    /**
     * Builds and shows the creation popup for the slot at position. It replaces the static dialog,
     * binds every view field from the new dialog so those fields always refer to the latest popup,
     * and then lets orientation choose the pager or the hand-laid layout. dialog.show() runs only
     * if no null check along either path returned first.
     */
    public final void showCreateCharPopup(int position) {
        dialog = new Dialog(this.context);
        if (dialog == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityPostCreated(activity, bundle);
            return;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE; a window feature has to be requested before
        // setContentView, which is why this call comes first.
        dialog.requestWindowFeature(1);
        if (dialog == null) {
            new CounterHelper().add(-1);
            return;
        }
        dialog.setContentView(R.layout.create_char_popup);
        if (dialog == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityStopped(activity);
            return;
        }
        Window window = dialog.getWindow();
        // A transparent window background (color 0) and a -1 by -1 (MATCH_PARENT) window size let
        // the popup layout fill the whole screen with only its own drawing.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        if (window == null) {
            new ResetHelper().reset();
            return;
        }
        window.setBackgroundDrawable(colorDrawable);
        if (dialog == null) {
            new CounterHelper().reset();
            return;
        }
        Window window2 = dialog.getWindow();
        if (window2 == null) {
            new PaintHelper().getStrokeAlpha();
            return;
        }
        window2.setLayout(-1, -1);
        if (dialog == null) {
            new StateHelper().isStateful();
            return;
        }
        // A cancelable dialog closes when Back is pressed.
        dialog.setCancelable(true);
        if (dialog == null) {
            LayoutSnapshot snapshot = new LayoutSnapshot();
            new LinearLayoutManager()._̺͊ͩ(snapshot);
            return;
        }
        // These lookups must follow setContentView, because findViewById searches the inflated
        // create_char_popup layout. An id missing from it yields null, which later ends
        // setChildVisibility or the landscape branch at that view.
        this.popupContainer = (RelativeLayout) dialog.findViewById(R.id.popup_container);
        if (dialog == null) {
            new BufferSlicer().flush();
            return;
        }
        this.backgroundImage = (ImageView) dialog.findViewById(R.id.bg);
        if (dialog == null) {
            new StateDrawable().setVisible(false, true);
            return;
        }
        this.title = (TextView) dialog.findViewById(R.id.title);
        if (dialog == null) {
            new ViewHelper().getLocalMatrix();
            return;
        }
        this.humanButton = (Button) dialog.findViewById(R.id.btn_human);
        if (dialog == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityStarted(activity);
            return;
        }
        this.doramButton = (Button) dialog.findViewById(R.id.btn_doram);
        if (dialog == null) {
            new AlphaHelper().getAlpha();
            return;
        }
        this.humanTitle = (TextView) dialog.findViewById(R.id.title_human);
        if (dialog == null) {
            new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        this.doramTitle = (TextView) dialog.findViewById(R.id.title_doram);
        if (dialog == null) {
            Bundle bundle = new Bundle();
            new StateSaver2().onCreate(bundle);
            return;
        }
        this.humanDescription = (TextView) dialog.findViewById(R.id.description_human);
        if (dialog == null) {
            new ResetHelper().reset();
            return;
        }
        this.doramDescription = (TextView) dialog.findViewById(R.id.description_doram);
        if (dialog == null) {
            new LinearLayoutManager()._͖̂ͨ();
            return;
        }
        this.closeButton = (Button) dialog.findViewById(R.id.btn_close);
        if (dialog == null) {
            new UnitOverlayController().setTime(-2233L);
            return;
        }
        this.createButton = (Button) dialog.findViewById(R.id.btn_create);
        if (dialog == null) {
            int[] states = new int[1];
            new StateHelper().onStateChange(states);
            return;
        }
        this.nameInput = (EditText) dialog.findViewById(R.id.et_name);
        if (dialog == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityCreated(activity, bundle);
            return;
        }
        this.humanImage = (ImageView) dialog.findViewById(R.id.human);
        if (dialog == null) {
            new ViewHelper().setScaleY(Float.MIN_VALUE);
            return;
        }
        this.doramImage = (ImageView) dialog.findViewById(R.id.doram);
        if (dialog == null) {
            ErrorInfo entry = new ErrorInfo();
            new ErrorReporter2().logError(entry);
            return;
        }
        this.maleButton = (Button) dialog.findViewById(R.id.btn_male);
        if (dialog == null) {
            new SceneRenderer().render();
            return;
        }
        this.femaleButton = (Button) dialog.findViewById(R.id.btn_female);
        if (dialog == null) {
            new ViewHelper().getGroupName();
            return;
        }
        this.characterImage = (ImageView) dialog.findViewById(R.id.character);
        if (dialog == null) {
            new PaintHelper().getStrokeAlpha();
            return;
        }
        this.turnLeftButton = (Button) dialog.findViewById(R.id.btn_turn_left);
        if (dialog == null) {
            new ErrorReporter2().reset();
            return;
        }
        this.turnRightButton = (Button) dialog.findViewById(R.id.btn_turn_right);
        if (dialog == null) {
            new ErrorReporter2().clear();
            return;
        }
        this.hairRecycler = (RecyclerView) dialog.findViewById(R.id.hair_recycler);
        if (dialog == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPaused(activity);
            return;
        }
        this.colorRecycler = (RecyclerView) dialog.findViewById(R.id.color_recycler);
        if (dialog == null) {
            Object o = new Object();
            new CPtr().equals(o);
            return;
        }
        this.hairTitle = (TextView) dialog.findViewById(R.id.hair_title);
        if (dialog == null) {
            new ByteBufferUtils().open();
            return;
        }
        this.colorTitle = (TextView) dialog.findViewById(R.id.color_title);
        if (dialog == null) {
            Object o = new Object();
            new ObjectWrapper<>().wrap(o);
            return;
        }
        this.rootView = (RelativeLayout) dialog.findViewById(R.id.rootView);
        if (dialog == null) {
            new BufferSlicer().flush();
            return;
        }
        // The pager goes into the static field rather than an instance field, so the portrait
        // branch reads it through that shared field.
        createCharPager = (ViewPager2) dialog.findViewById(R.id.pager_create_char);
        if (this == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityPostResumed(activity);
            return;
        }
        // Hides the hand-laid views (8 is View.GONE) before either branch runs; a null view stops
        // only the hiding, and this method carries on afterwards.
        setChildVisibility(8);
        Context context = this.context;
        if (context == null) {
            new AuxiliaryHelper().open();
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            new FilterHelper().setEnabled(false);
            return;
        }
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; every other value, landscape or
        // undefined, takes the hand-laid branch.
        if (resources.getConfiguration().orientation == 1) {
            // Portrait: the popup is shown through the pager
            characterAdapter = new CharacterAdapter(GameLauncher.dispatcher, dialog, position);
            ViewPager2 viewPager2 = createCharPager;
            if (viewPager2 == null) {
                new PaintHelper().getTrimPathStart();
                return;
            }
            viewPager2.setAdapter(characterAdapter);
        } else {
            // Landscape: lay the popup out by hand in scaled units
            if (createCharPager == null) {
                new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xfffffffd));
                return;
            }
            // The pager is hidden and the popup container made visible (0 is View.VISIBLE), so
            // landscape shows the hand-laid views instead of pages.
            createCharPager.setVisibility(8);
            if (this.popupContainer == null) {
                new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xfffffffe));
                return;
            }
            this.popupContainer.setVisibility(0);
            // Texts are fetched from ImageLoader2 by numeric key and set one view at a time. If a
            // view is null the branch returns there, so the views before it keep their new text,
            // the later ones stay unset and the dialog is not shown.
            String createText = ImageLoader2.getString(3346);
            if (this.createButton == null) {
                ErrorInfo entry = new ErrorInfo();
                new ErrorReporter2().remove(entry);
                return;
            }
            this.createButton.setText(createText);
            String nameHint = ImageLoader2.getString(2541);
            if (this.nameInput == null) {
                Bundle bundle = new Bundle();
                new StateSaver2().onSaveInstanceState(bundle);
                return;
            }
            this.nameInput.setHint(nameHint);
            String hairText = ImageLoader2.getString(3347);
            if (this.hairTitle == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            this.hairTitle.setText(hairText);
            String colorText = ImageLoader2.getString(3348);
            if (this.colorTitle == null) {
                new ViewHelper().getScaleX();
                return;
            }
            this.colorTitle.setText(colorText);
            String titleText = ImageLoader2.getString(3356);
            if (this.title == null) {
                LayoutSnapshot snapshot = new LayoutSnapshot();
                new LinearLayoutManager()._͗̽̃(snapshot);
                return;
            }
            this.title.setText(titleText);
            String humanTitleText = ImageLoader2.getString(3017);
            if (this.humanTitle == null) {
                new CounterHelper().add(6);
                return;
            }
            this.humanTitle.setText(humanTitleText);
            String doramTitleText = ImageLoader2.getString(3019);
            if (this.doramTitle == null) {
                new IconDrawableState().getChangingConfigurations();
                return;
            }
            this.doramTitle.setText(doramTitleText);
            String humanDescriptionText = ImageLoader2.getString(3021);
            if (this.humanDescription == null) {
                new ErrorReporter2().clear();
                return;
            }
            this.humanDescription.setText(humanDescriptionText);
            String doramDescriptionText = ImageLoader2.getString(3022);
            if (this.doramDescription == null) {
                new PaintHelper().getFillColor();
                return;
            }
            this.doramDescription.setText(doramDescriptionText);
            // Text sizes go through TextView.setTextSize(float), so they are in sp. The button,
            // input and descriptions use 4 per unit and the titles 3.5 per unit; with scale 2 that
            // gives 8 sp and 7 sp.
            float f = this.scale * 4.0F;
            if (this.createButton == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityResumed(activity);
                return;
            }
            this.createButton.setTextSize(f);
            float f1 = this.scale * 4.0F;
            if (this.nameInput == null) {
                new PaintHelper().setTrimPathEnd(Float.intBitsToFloat(0xfffffff9));
                return;
            }
            this.nameInput.setTextSize(f1);
            float f2 = this.scale * 3.5F;
            if (this.hairTitle == null) {
                new PaintHelper().setStrokeAlpha(4e-45F);
                return;
            }
            this.hairTitle.setTextSize(f2);
            float f3 = this.scale * 3.5F;
            if (this.colorTitle == null) {
                new ViewHelper().setPivotY(Float.intBitsToFloat(0xfffffff9));
                return;
            }
            this.colorTitle.setTextSize(f3);
            float f4 = this.scale * 3.5F;
            if (this.title == null) {
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityPostResumed(activity);
                return;
            }
            this.title.setTextSize(f4);
            float f5 = this.scale * 3.5F;
            if (this.humanTitle == null) {
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityStarted(activity);
                return;
            }
            this.humanTitle.setTextSize(f5);
            float f6 = this.scale * 3.5F;
            if (this.doramTitle == null) {
                new ActorState().setState(-7);
                return;
            }
            this.doramTitle.setTextSize(f6);
            float f7 = this.scale * 4.0F;
            if (this.humanDescription == null) {
                int[] states = new int[1];
                new StateDrawable().onStateChange(states);
                return;
            }
            this.humanDescription.setTextSize(f7);
            float f8 = this.scale * 4.0F;
            if (this.doramDescription == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityResumed(activity);
                return;
            }
            this.doramDescription.setTextSize(f8);
            if (this.backgroundImage == null) {
                byte[] bytes = new byte[7];
                new FileCache().load(bytes);
                return;
            }
            // Sizes from here on are in pixels, scale times a fixed design value. The background
            // spans 794 by 422 units; 422 is also the height onBindViewHolder fits to the screen,
            // and with scale 2 the background is 1588 by 844 pixels. The params are changed in
            // place before the dialog is shown, so its first layout uses them.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.backgroundImage.getLayoutParams();
            layoutParams.width = this.scale * 794;
            layoutParams.height = this.scale * 422;
            if (this.createButton == null) {
                Bundle bundle = new Bundle();
                new StateSaver2().onCreate(bundle);
                return;
            }
            // The create button sits 15 units above the bottom and 23 from the right, is 150 by 30
            // units, and gets 2 units of padding on every side.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.createButton.getLayoutParams();
            layoutParams2.bottomMargin = this.scale * 15;
            layoutParams2.rightMargin = this.scale * 23;
            layoutParams2.width = this.scale * 150;
            layoutParams2.height = this.scale * 30;
            int createPadding = this.scale * 2;
            if (this.createButton == null) {
                ErrorInfo entry = new ErrorInfo();
                new ErrorReporter2().logError(entry);
                return;
            }
            this.createButton.setPadding(createPadding, createPadding, createPadding, createPadding);
            if (this.closeButton == null) {
                new ViewHelper().setTranslateX(4e-45F);
                return;
            }
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) this.closeButton.getLayoutParams();
            layoutParams3.topMargin = this.scale * 7;
            layoutParams3.rightMargin = this.scale * 8;
            layoutParams3.width = this.scale * 17;
            layoutParams3.height = this.scale * 16;
            if (this.nameInput == null) {
                new PaintHelper().setTrimPathEnd(3e-45F);
                return;
            }
            // The name field starts 260 units down and 422 units in, is 155 by 35 units, and has
            // 10 units of horizontal padding with none vertically.
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) this.nameInput.getLayoutParams();
            layoutParams4.topMargin = this.scale * 260;
            layoutParams4.leftMargin = this.scale * 422;
            layoutParams4.width = this.scale * 155;
            layoutParams4.height = this.scale * 35;
            int namePadding = this.scale * 10;
            if (this.nameInput == null) {
                new ViewHelper().getGroupName();
                return;
            }
            this.nameInput.setPadding(namePadding, 0, namePadding, 0);
            if (this.maleButton == null) {
                Object o = new Object();
                new ObjectWrapper<>().add(o);
                return;
            }
            // The male and female buttons are each 63 units wide at the same top margin, and
            // female starts at 437 + 63 = 500, so the two sit edge to edge. Each is marked
            // selected from optionA or optionB, the same mapping updateSelection applies.
            RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) this.maleButton.getLayoutParams();
            layoutParams5.width = this.scale * 63;
            layoutParams5.height = this.scale * 25;
            layoutParams5.topMargin = this.scale * 58;
            layoutParams5.leftMargin = this.scale * 437;
            boolean z = CharacterAdapter.optionA;
            if (this.maleButton == null) {
                new SceneRenderer().dispose();
                return;
            }
            this.maleButton.setSelected(z);
            if (this.femaleButton == null) {
                LayoutSnapshot snapshot = new LayoutSnapshot();
                new LinearLayoutManager()._̺͊ͩ(snapshot);
                return;
            }
            RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) this.femaleButton.getLayoutParams();
            layoutParams6.width = this.scale * 63;
            layoutParams6.height = this.scale * 25;
            layoutParams6.topMargin = this.scale * 58;
            layoutParams6.leftMargin = this.scale * 500;
            boolean z2 = CharacterAdapter.optionB;
            if (this.femaleButton == null) {
                Bundle bundle = new Bundle();
                new StateSaver2().onSaveInstanceState(bundle);
                return;
            }
            this.femaleButton.setSelected(z2);
            if (this.characterImage == null) {
                new ErrorReporter2().refresh();
                return;
            }
            // The character image shares the male button's left edge at 437 units and sits 125
            // units down; only its margins are set, so its size comes from the layout.
            RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) this.characterImage.getLayoutParams();
            layoutParams7.topMargin = this.scale * 125;
            layoutParams7.leftMargin = this.scale * 437;
            if (this.turnLeftButton == null) {
                new FilterHelper().setLocked(true);
                return;
            }
            // The two turn buttons share a 22 by 23 size and a 175-unit top margin. They are
            // placed at 427 and 548 units from the left, on either side of the character image.
            RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) this.turnLeftButton.getLayoutParams();
            layoutParams8.width = this.scale * 22;
            layoutParams8.height = this.scale * 23;
            layoutParams8.topMargin = this.scale * 175;
            layoutParams8.leftMargin = this.scale * 427;
            if (this.turnRightButton == null) {
                new TaskRunner().run();
                return;
            }
            RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) this.turnRightButton.getLayoutParams();
            layoutParams9.width = this.scale * 22;
            layoutParams9.height = this.scale * 23;
            layoutParams9.topMargin = this.scale * 175;
            layoutParams9.leftMargin = this.scale * 548;
            if (this.hairRecycler == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) this.hairRecycler.getLayoutParams();
            layoutParams10.topMargin = this.scale * 58;
            layoutParams10.rightMargin = this.scale * 35;
            layoutParams10.width = this.scale * 154;
            layoutParams10.height = this.scale * 220;
            // Hair choices use a 4-column grid and colour choices below them a 5-column grid; this
            // method sets only the layout managers, not an adapter on either grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 4);
            if (this.hairRecycler == null) {
                new ViewHelper().getScaleY();
                return;
            }
            this.hairRecycler.setLayoutManager(gridLayoutManager);
            if (this.colorRecycler == null) {
                new PaintHelper().setTrimPathStart(3e-45F);
                return;
            }
            RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) this.colorRecycler.getLayoutParams();
            layoutParams11.topMargin = this.scale * 305;
            layoutParams11.rightMargin = this.scale * 45;
            layoutParams11.width = this.scale * 130;
            layoutParams11.height = this.scale * 55;
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this.context, 5);
            if (this.colorRecycler == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityDestroyed(activity);
                return;
            }
            this.colorRecycler.setLayoutManager(gridLayoutManager2);
            if (this.hairTitle == null) {
                new ErrorReporter2().reset();
                return;
            }
            // The hair and colour titles share a left margin of 607 units and sit 45 and 285 units
            // down, just above their grids at 58 and 305.
            RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) this.hairTitle.getLayoutParams();
            layoutParams12.topMargin = this.scale * 45;
            layoutParams12.leftMargin = this.scale * 607;
            if (this.colorTitle == null) {
                new ErrorReporter2().hide();
                return;
            }
            RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) this.colorTitle.getLayoutParams();
            layoutParams13.topMargin = this.scale * 285;
            layoutParams13.leftMargin = this.scale * 607;
            if (this.title == null) {
                Bundle bundle = new Bundle();
                new StateSaver2().onSaveInstanceState(bundle);
                return;
            }
            RelativeLayout.LayoutParams layoutParams14 = (RelativeLayout.LayoutParams) this.title.getLayoutParams();
            layoutParams14.topMargin = this.scale * 15;
            layoutParams14.leftMargin = this.scale * 45;
            if (this.humanButton == null) {
                new ViewHelper().setPivotX(6e-45F);
                return;
            }
            // The human and doram buttons are 364 by 166 units each. Doram's top margin of 202 is
            // human's 35 plus 166 plus 1, so they stack with a one-unit gap, and their selected
            // states come from optionC and optionD.
            RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) this.humanButton.getLayoutParams();
            layoutParams15.width = this.scale * 364;
            layoutParams15.height = this.scale * 166;
            layoutParams15.topMargin = this.scale * 35;
            layoutParams15.leftMargin = this.scale * 20;
            boolean z3 = CharacterAdapter.optionC;
            if (this.humanButton == null) {
                ErrorInfo entry = new ErrorInfo();
                new ErrorReporter2().logError(entry);
                return;
            }
            this.humanButton.setSelected(z3);
            if (this.doramButton == null) {
                ErrorInfo entry = new ErrorInfo();
                new ErrorReporter2().remove(entry);
                return;
            }
            RelativeLayout.LayoutParams layoutParams16 = (RelativeLayout.LayoutParams) this.doramButton.getLayoutParams();
            layoutParams16.width = this.scale * 364;
            layoutParams16.height = this.scale * 166;
            layoutParams16.topMargin = this.scale * 202;
            layoutParams16.leftMargin = this.scale * 20;
            boolean z4 = CharacterAdapter.optionD;
            if (this.doramButton == null) {
                new ViewHelper().setPivotX(7e-45F);
                return;
            }
            this.doramButton.setSelected(z4);
            if (this.humanTitle == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            // The titles, descriptions and images of the two choices repeat one pattern with the
            // doram version lower on screen. For example the doram title is 222 − 55 = 167 units
            // below the human title, and the descriptions differ by the same 214 − 47.
            RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) this.humanTitle.getLayoutParams();
            layoutParams17.topMargin = this.scale * 55;
            layoutParams17.leftMargin = this.scale * 61;
            if (this.doramTitle == null) {
                int[] states = new int[7];
                new StateDrawable().onStateChange(states);
                return;
            }
            RelativeLayout.LayoutParams layoutParams18 = (RelativeLayout.LayoutParams) this.doramTitle.getLayoutParams();
            layoutParams18.topMargin = this.scale * 222;
            layoutParams18.leftMargin = this.scale * 61;
            if (this.humanDescription == null) {
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityStopped(activity);
                return;
            }
            RelativeLayout.LayoutParams layoutParams19 = (RelativeLayout.LayoutParams) this.humanDescription.getLayoutParams();
            layoutParams19.topMargin = this.scale * 47;
            layoutParams19.leftMargin = this.scale * 117;
            layoutParams19.width = this.scale * 255;
            layoutParams19.height = this.scale * 67;
            if (this.doramDescription == null) {
                new FilterHelper().setLocked(true);
                return;
            }
            RelativeLayout.LayoutParams layoutParams20 = (RelativeLayout.LayoutParams) this.doramDescription.getLayoutParams();
            layoutParams20.topMargin = this.scale * 214;
            layoutParams20.leftMargin = this.scale * 117;
            layoutParams20.width = this.scale * 255;
            layoutParams20.height = this.scale * 67;
            if (this.humanImage == null) {
                new PaintHelper().getTrimPathStart();
                return;
            }
            RelativeLayout.LayoutParams layoutParams21 = (RelativeLayout.LayoutParams) this.humanImage.getLayoutParams();
            layoutParams21.topMargin = this.scale * 70;
            layoutParams21.leftMargin = this.scale * 12;
            if (this.doramImage == null) {
                new StateDrawable().refresh();
                return;
            }
            RelativeLayout.LayoutParams layoutParams22 = (RelativeLayout.LayoutParams) this.doramImage.getLayoutParams();
            layoutParams22.topMargin = this.scale * 237;
            layoutParams22.leftMargin = this.scale * 12;
            // Most listeners receive this adapter so they can reach its view fields; the create
            // listener also receives position, the slot that opened this popup, while the close
            // listener receives nothing.
            View.OnClickListener humanClickListener = new ResetClickListener(this);
            if (this.humanButton == null) {
                new CounterHelper().add(-7);
                return;
            }
            this.humanButton.setOnClickListener(humanClickListener);
            View.OnClickListener doramClickListener = new SummonClickListener(this);
            if (this.doramButton == null) {
                new StateHelper().isStateful();
                return;
            }
            this.doramButton.setOnClickListener(doramClickListener);
            View.OnClickListener closeClickListener = new CloseClickListener();
            if (this.closeButton == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            this.closeButton.setOnClickListener(closeClickListener);
            View.OnClickListener maleClickListener = new MaleClickListener(this);
            if (this.maleButton == null) {
                new ErrorReporter2().clear();
                return;
            }
            this.maleButton.setOnClickListener(maleClickListener);
            View.OnClickListener femaleClickListener = new FemaleClickListener(this);
            if (this.femaleButton == null) {
                byte[] bytes = new byte[4];
                new FileCache().load(bytes);
                return;
            }
            this.femaleButton.setOnClickListener(femaleClickListener);
            View.OnClickListener turnLeftClickListener = new RotateClickListener(this);
            if (this.turnLeftButton == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityCreated(activity, bundle);
                return;
            }
            this.turnLeftButton.setOnClickListener(turnLeftClickListener);
            View.OnClickListener turnRightClickListener = new RotateClickListener3(this);
            if (this.turnRightButton == null) {
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityStopped(activity);
                return;
            }
            this.turnRightButton.setOnClickListener(turnRightClickListener);
            View.OnClickListener createClickListener = new CreateClickListener(this, position);
            if (this.createButton == null) {
                new ErrorReporter2().flush();
                return;
            }
            this.createButton.setOnClickListener(createClickListener);
            // The root and the container each get their own listener. Setting a listener makes the
            // container clickable, so taps inside it are handled there and do not reach the root's
            // listener.
            View.OnClickListener dialogClickListener = new DismissDialogClickListener2();
            if (this.rootView == null) {
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityPostResumed(activity);
                return;
            }
            this.rootView.setOnClickListener(dialogClickListener);
            View.OnClickListener noOpClickListener = new NoOpClickListener2();
            if (this.popupContainer == null) {
                new ErrorReporter2().show(0);
                return;
            }
            this.popupContainer.setOnClickListener(noOpClickListener);
            // The CharacterResourceLoader for this adapter is posted only after every view has
            // been laid out and wired. With no queue nothing is posted, and the dialog is not
            // shown.
            TaskQueueThread queue = GameLauncher.taskQueue;
            CharacterResourceLoader previewTask = new CharacterResourceLoader(this);
            if (queue == null) {
                new PaintHelper().setFillColor(5);
                return;
            }
            queue.post(previewTask);
        }
        // Both branches reach this point; the popup appears only when every earlier step
        // completed.
        if (dialog == null) {
            new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xfffffffe));
            return;
        }
        dialog.show();
    }

    /**
     * Applies one visibility value, in a fixed order, to every view field bound from the popup
     * except popupContainer, rootView and the pager. A null field ends the method at that view, so
     * the views after it keep their previous visibility.
     */
    public final void setChildVisibility(int i) {
        if (this.backgroundImage == null) {
            new BufferSlicer().flush();
            return;
        }
        this.backgroundImage.setVisibility(i);
        if (this.title == null) {
            new ListHelperStub().clear();
            return;
        }
        this.title.setVisibility(i);
        if (this.humanButton == null) {
            new FilterHelper().setLocked(false);
            return;
        }
        this.humanButton.setVisibility(i);
        if (this.doramButton == null) {
            new ByteBufferUtils().open();
            return;
        }
        this.doramButton.setVisibility(i);
        if (this.humanTitle == null) {
            new ErrorReporter2().reset();
            return;
        }
        this.humanTitle.setVisibility(i);
        if (this.doramTitle == null) {
            new ViewHelper().setPivotY(Float.intBitsToFloat(0xffffffff));
            return;
        }
        this.doramTitle.setVisibility(i);
        if (this.humanDescription == null) {
            new AlphaHelper().setRootAlpha(-4);
            return;
        }
        this.humanDescription.setVisibility(i);
        if (this.doramDescription == null) {
            new ViewHelper().setScaleY(4e-45F);
            return;
        }
        this.doramDescription.setVisibility(i);
        if (this.closeButton == null) {
            new PaintHelper().getStrokeWidth();
            return;
        }
        this.closeButton.setVisibility(i);
        if (this.createButton == null) {
            new ViewHelper().getScaleY();
            return;
        }
        this.createButton.setVisibility(i);
        if (this.nameInput == null) {
            new StateHelper().check();
            return;
        }
        this.nameInput.setVisibility(i);
        if (this.humanImage == null) {
            new PaintHelper().setTrimPathStart(1e-44F);
            return;
        }
        this.humanImage.setVisibility(i);
        if (this.doramImage == null) {
            new UnitOverlayController().update();
            return;
        }
        this.doramImage.setVisibility(i);
        if (this.maleButton == null) {
            new PaintHelper().getFillColor();
            return;
        }
        this.maleButton.setVisibility(i);
        if (this.femaleButton == null) {
            new ActorState().setState(-3);
            return;
        }
        this.femaleButton.setVisibility(i);
        if (this.characterImage == null) {
            new PaintHelper().getStrokeWidth();
            return;
        }
        this.characterImage.setVisibility(i);
        if (this.turnLeftButton == null) {
            new AuxiliaryHelper().open();
            return;
        }
        this.turnLeftButton.setVisibility(i);
        if (this.turnRightButton == null) {
            new PaintHelper().setTrimPathStart(1e-44F);
            return;
        }
        this.turnRightButton.setVisibility(i);
        if (this.hairRecycler == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityDestroyed(activity);
            return;
        }
        this.hairRecycler.setVisibility(i);
        if (this.colorRecycler == null) {
            byte[] bytes = new byte[4];
            new FileCache().load(bytes);
            return;
        }
        this.colorRecycler.setVisibility(i);
        if (this.hairTitle == null) {
            new PacketDecoder2().decode();
            return;
        }
        this.hairTitle.setVisibility(i);
        if (this.colorTitle == null) {
            new LinearLayoutManager()._͕̤́();
            return;
        }
        this.colorTitle.setVisibility(i);
    }

    /**
     * Zero for an adapter made with the no-argument constructor, so no holders are created or
     * bound through it.
     */
    @Override
    public final int getItemCount() {
        return this.slots.length;
    }

    /**
     * Inflates the char_select_item layout and wraps it in a CharacterViewHolder, which
     * onBindViewHolder casts back to.
     */
    @Override
    public final AnimatedItem onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the item view itself when it
        // lays the item out.
        View inflate = this.inflater.inflate(R.layout.char_select_item, viewGroup, false);
        return new CharacterViewHolder(inflate);
    }

    /**
     * Sets up one slot item: it sizes the item, fits scale to the screen and opens any pending
     * popup. It then sets label visibility and the click handler and styles the item by
     * slot.duration. Duration 0 shows the slot's image and name, 1 clears them and leaves the item
     * enabled, and 2 clears them and disables it; any other value gets only the common steps.
     */
    @Override
    public final void onBindViewHolder(AnimatedItem item, int i) {
        CharacterViewHolder holder = (CharacterViewHolder) item;
        // Position i indexes slots directly, so it must be below slots.length, the value
        // getItemCount reports.
        DrawableState slot = this.slots[i];
        View view = holder.rootView;
        if (view == null) {
            new ViewHelper().getLocalMatrix();
            return;
        }
        // The item is forced to itemWidth by itemHeight pixels on every bind, whatever size its
        // layout file gives it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        Activity activity = GameLauncher.dispatcher;
        if (activity == null) {
            new FileCache().open();
            return;
        }
        // Screen height is read from the dispatcher activity's default display, in pixels; a null
        // activity or display ends the bind before anything past the item size is set.
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        if (defaultDisplay == null) {
            new ViewHelper().getGroupName();
            return;
        }
        defaultDisplay.getSize(point);
        float f = point.y;
        // Lower the scale until 422 scaled units fit within the screen height
        boolean shrinking = true;
        while (shrinking) {
            int current = this.scale;
            if (f <= current * 422) {
                // Truncating current − 0.5 lowers a positive scale by exactly 1 per pass, and the
                // loop stops once the height exceeds scale × 422. For a 1080-pixel height, scale 5
                // gives 2110, then 1688, 1266 and 844, so it ends at 2. At scale 0 the product is
                // 0, so any positive height stops the loop.
                this.scale = (int) (current - 0.5F);
                continue;
            }
            shrinking = false;
        }
        // The popup opens here, after scale has been fitted, for the position being bound. The
        // flag is cleared after showCreateCharPopup returns, whether or not the dialog was
        // actually shown.
        if (pendingCreatePopup) {
            if (this == null) {
                Bundle bundle = new Bundle();
                new StateSaver2().onSaveInstanceState(bundle);
                return;
            }
            showCreateCharPopup(i);
            pendingCreatePopup = false;
        }
        // slot.ready decides whether the name label is shown (0) or removed from the layout (8),
        // before any duration-specific styling.
        if (slot.ready) {
            View label = holder.title;
            if (label == null) {
                int[] results = new int[2];
                String[] permissions = new String[3];
                new ComponentActivity().onRequestPermissionsResult(0, permissions, results);
                return;
            }
            label.setVisibility(0);
        } else {
            View label = holder.title;
            if (label == null) {
                new UnitOverlayController().setOffset(-7);
                return;
            }
            label.setVisibility(8);
        }
        View clickView = holder.rootView;
        // Each bind replaces the click listener, so a recycled holder always passes on the slot,
        // holder and position it currently shows.
        View.OnClickListener slotClickListener = new SlotClickListener(this, slot, holder, i);
        if (clickView == null) {
            new PaintHelper().getFillAlpha();
            return;
        }
        clickView.setOnClickListener(slotClickListener);
        // Duration 0 shows the slot's bitmap and selector background, uses slot.running as the
        // selected state, and keeps the item enabled.
        if (slot.duration == 0) {
            boolean z = slot.running;
            if (holder.rootView == null) {
                new ExecutionHelper().execute();
                return;
            }
            holder.rootView.setSelected(z);
            // slot.imageItem is dereferenced without a check, so it must be non-null for every
            // duration-0 slot; its bitmap fills the image here and its label fills the name below.
            Bitmap bitmap = slot.imageItem.bitmap;
            if (holder.character == null) {
                new StateHelper().check();
                return;
            }
            holder.character.setImageBitmap(bitmap);
            StateListDrawable selector = slot.stateDrawable;
            if (holder.rootView == null) {
                new ErrorReporter2().hide();
                return;
            }
            holder.rootView.setBackground(selector);
            if (holder.rootView == null) {
                Intent intent = new Intent();
                new ComponentActivity().onActivityResult(5, -5, intent);
                return;
            }
            holder.rootView.setEnabled(true);
            // Checks every slot, not only this one, for a duration-0 slot that is running. The
            // result is recomputed from the whole array on each duration-0 bind, so it does not
            // depend on which item is bound, at a cost of one pass over slots per bind.
            boolean anySelected = false;
            for (int index = 0; index < this.slots.length; index++) {
                if (this.slots[index].duration == 0 && this.slots[index].running) {
                    anySelected = true;
                }
            }
            // With no such slot, CharacterSelectPager.bindStatViews gets 8, and the start and
            // delete buttons are disabled and given HalfTransparentBlack text.
            if (!anySelected) {
                CharacterSelectPager.bindStatViews(8);
                if (CharacterSelectPager.startButton == null) {
                    new UnitOverlayController().update();
                    return;
                }
                CharacterSelectPager.startButton.setEnabled(false);
                TextView primaryButton = CharacterSelectPager.startButton;
                Context context = GameLauncher.dispatcher;
                if (context == null) {
                    new SceneRenderer().dispose();
                    return;
                }
                Resources resources = context.getResources();
                if (resources == null) {
                    Object o = new Object();
                    new ObjectWrapper<>().wrap(o);
                    return;
                }
                int color = resources.getColor(R.color.HalfTransparentBlack);
                if (primaryButton == null) {
                    new ExecutionHelper().execute();
                    return;
                }
                primaryButton.setTextColor(color);
                if (CharacterSelectPager.deleteButton == null) {
                    new TaskRunner().stop();
                    return;
                }
                CharacterSelectPager.deleteButton.setEnabled(false);
                TextView secondaryButton = CharacterSelectPager.deleteButton;
                Context context2 = GameLauncher.dispatcher;
                if (context2 == null) {
                    Bundle bundle = new Bundle();
                    Activity callbackActivity = new Activity();
                    new ActivityCallbacks3().onActivityCreated(callbackActivity, bundle);
                    return;
                }
                Resources resources2 = context2.getResources();
                if (resources2 == null) {
                    byte[] bytes = new byte[3];
                    new FileCache().load(bytes);
                    return;
                }
                int color2 = resources2.getColor(R.color.HalfTransparentBlack);
                if (secondaryButton == null) {
                    new CPtr().getPeer();
                    return;
                }
                secondaryButton.setTextColor(color2);
            } else {
                // With a running slot, bindStatViews gets 0, both buttons are enabled, start text
                // turns Black and delete text White, and this slot's animation is started.
                CharacterSelectPager.bindStatViews(0);
                if (CharacterSelectPager.startButton == null) {
                    Activity callbackActivity = new Activity();
                    new ActivityCallbacks().onActivityDestroyed(callbackActivity);
                    return;
                }
                CharacterSelectPager.startButton.setEnabled(true);
                TextView primaryButton = CharacterSelectPager.startButton;
                Context context = GameLauncher.dispatcher;
                if (context == null) {
                    new ViewHelper().getLocalMatrix();
                    return;
                }
                Resources resources = context.getResources();
                if (resources == null) {
                    new CacheHelper().open();
                    return;
                }
                int color = resources.getColor(R.color.Black);
                if (primaryButton == null) {
                    Activity callbackActivity = new Activity();
                    new ActivityCallbacks().onActivityStopped(callbackActivity);
                    return;
                }
                primaryButton.setTextColor(color);
                if (CharacterSelectPager.deleteButton == null) {
                    new ViewHelper().getPivotY();
                    return;
                }
                CharacterSelectPager.deleteButton.setEnabled(true);
                TextView secondaryButton = CharacterSelectPager.deleteButton;
                Context context2 = GameLauncher.dispatcher;
                if (context2 == null) {
                    new AlphaHelper().getAlpha();
                    return;
                }
                Resources resources2 = context2.getResources();
                if (resources2 == null) {
                    new PaintHelper().setStrokeColor(3);
                    return;
                }
                int color2 = resources2.getColor(R.color.White);
                if (secondaryButton == null) {
                    new TaskRunner().run();
                    return;
                }
                secondaryButton.setTextColor(color2);
                // slot.animation may be null; only a non-null one is started, and it is started
                // again on every bind that reaches this branch.
                AnimationDrawable animation = slot.animation;
                if (animation != null) {
                    if (animation == null) {
                        Intent intent = new Intent();
                        new ComponentActivity().onActivityResult(6, 4, intent);
                        return;
                    }
                    animation.start();
                }
            }
            String name = slot.imageItem.label;
            if (holder.title == null) {
                new ListHelperStub().clear();
                return;
            }
            holder.title.setText(name);
            float labelSize = this.textScale * 3.5F;
            if (holder.title == null) {
                new ViewHelper().getPivotY();
                return;
            }
            holder.title.setTextSize(labelSize);
            // This is the label's final text size, textScale × 4 sp.
            float nameSize = this.textScale * 4;
            if (holder.title == null) {
                new ViewHelper().getTranslateX();
                return;
            }
            holder.title.setTextSize(nameSize);
            if (holder.title == null) {
                Bundle bundle = new Bundle();
                Activity callbackActivity = new Activity();
                new ActivityCallbacks2().onActivityCreated(callbackActivity, bundle);
                return;
            }
            ((RelativeLayout.LayoutParams) holder.title.getLayoutParams()).topMargin = this.textScale * 155;
            if (holder.character == null) {
                Activity callbackActivity = new Activity();
                new ActivityCallbacks().onActivityPaused(callbackActivity);
                return;
            }
            // The character image is the item size divided by 1.2 and truncated, so a 300 by 400
            // item gives a 250 by 333 image.
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) holder.character.getLayoutParams();
            imageParams.width = (int) (this.itemWidth / 1.2F);
            imageParams.height = (int) (this.itemHeight / 1.2F);
            if (holder.title == null) {
                new CounterHelper().reset();
                return;
            }
            ((RelativeLayout.LayoutParams) holder.title.getLayoutParams()).topMargin = this.textScale * 50;
        }
        // Duration 1 keeps the selector background and the running-based selected state, but
        // clears the label text and the image bitmap and leaves the item enabled, so it can still
        // be tapped.
        if (slot.duration == 1) {
            StateListDrawable selector2 = slot.stateDrawable;
            if (holder.rootView == null) {
                new UnitOverlayController().setOffset(6);
                return;
            }
            holder.rootView.setBackground(selector2);
            boolean z2 = slot.running;
            if (holder.rootView == null) {
                Activity callbackActivity = new Activity();
                new ActivityCallbacks().onActivityResumed(callbackActivity);
                return;
            }
            holder.rootView.setSelected(z2);
            if (holder.rootView == null) {
                InputFilter[] filters = new InputFilter[5];
                new FilterHelper().setFilters(filters);
                return;
            }
            holder.rootView.setEnabled(true);
            if (holder.title == null) {
                new ResetHelper().reset();
                return;
            }
            holder.title.setText("");
            if (holder.character == null) {
                new ViewHelper().setPivotX(Float.intBitsToFloat(0xfffffffe));
                return;
            }
            holder.character.setImageBitmap(null);
        }
        // Duration 2 matches duration 1 except that the item is disabled, so it ignores taps even
        // though the click listener set above stays attached.
        if (slot.duration == 2) {
            StateListDrawable selector3 = slot.stateDrawable;
            if (holder.rootView == null) {
                new TaskRunner().run();
                return;
            }
            holder.rootView.setBackground(selector3);
            boolean z3 = slot.running;
            if (holder.rootView == null) {
                new TaskRunner().pause();
                return;
            }
            holder.rootView.setSelected(z3);
            if (holder.rootView == null) {
                new AlphaHelper().setAlpha(Float.intBitsToFloat(0xfffffffd));
                return;
            }
            holder.rootView.setEnabled(false);
            if (holder.title == null) {
                new PaintHelper().setTrimPathOffset(Float.MIN_VALUE);
                return;
            }
            holder.title.setText("");
            if (holder.character == null) {
                new CleanupHelper().run();
                return;
            }
            holder.character.setImageBitmap(null);
        }
    }
}
