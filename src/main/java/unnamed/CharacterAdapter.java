/*
 * Drives a two-page RecyclerView inside a dialog for making a character. Page 0 holds two large
 * race buttons. Page 1 holds a name field, sex buttons, a turnable preview, hair style and colour
 * grids and a create button. Choices live in static fields, so every listener built here and any
 * other caller share one selection, which resetSelection sets back to its starting values. Each
 * bind derives an integer scale from the display, sizes and places every view as a multiple of it,
 * fills labels from ImageLoader2.getText, wires listeners, and last posts a CharacterImageLoader
 * to GameLauncher.taskQueue to fill the page's pictures.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Always serves exactly two pages. Holders reach onBindViewHolder typed as the base AnimatedItem
 * and are cast straight to CharacterViewHolder, so onCreateViewHolder must only ever return that
 * holder type.
 */
public final class CharacterAdapter extends BaseAdapter2
{
  public static boolean optionB;
  public static boolean optionD;
  public static Difficulty difficulty;
  public static ArrayList<ColorEntry> colorEntries;
  public static AnimationFrame[] frames;
  public static boolean optionA = true;
  public static boolean optionC;
  /**
   * Reset to 2 by resetSelection, which matches optionA starting true.
   */
  public static int maxSlots = 2;
  public static int selectedHair = 0;
  public static int selectedColor = 0;
  public static int selectedFace = 1;
  public static int selectedBody = 0;
  /**
   * Shared by every instance; no code in this class fills, reads or clears it.
   */
  public static ArrayList<HairStyleItem> hairStyles = new ArrayList();
  // What each value holds, for both the pages here and HostScreen's popup: optionA and optionB,
  // male and female chosen; optionC and optionD, human and doram chosen; difficulty, the race's
  // class; maxSlots, the sex (2 male, 1 female); selectedFace, the hair style (from 1);
  // selectedColor, the hair colour; selectedHair, the hair list shown (0 human male, 1 human
  // female, 2 doram male, 3 doram female); selectedBody, the preview's facing, 0 to 7.
  public int scale = 10;
  /**
   * When true, every bind hides the page's root until ImageLayoutRunnable has shown its pictures
   * and cleared this. The root still gets its click listener (closing) further down.
   */
  public boolean hideOverlay = true;
  /**
   * Used for the two GridLayoutManagers built on page 1.
   */
  public Context context;
  public LayoutInflater inflater;
  public Dialog dialog;
  public int characterType;

  /**
   * Runs once when the class loads and gives the starting flags, NOVICE, and empty shared
   * containers. resetSelection later restores the same flag and index values, but it leaves
   * colorEntries, frames and hairStyles as they are.
   */
  static
  {
    optionB = false;
    optionD = false;
    difficulty = Difficulty.NOVICE;
    colorEntries = new ArrayList();
    frames = new AnimationFrame[2];
  }

  /**
   * The inflater is made once here and reused for both page layouts; the dialog and the int kept
   * as characterType are only stored.
   */
  public CharacterAdapter(Context paramContext, Dialog paramDialog, int paramInt)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.dialog = paramDialog;
    this.characterType = paramInt;
  }

  /**
   * Posts a loader for the given image view to the task queue.
   */
  public static void showCharacter(CharacterAdapter adapter, ImageView view,
                                     Difficulty difficulty, int contentType,
                                     int position, int characterType, int scale)
  {
    // A null adapter throws NullPointerException before any loader is built or posted.
    Objects.requireNonNull(adapter);
    TaskQueueThread taskQueue = GameLauncher.taskQueue;
    // The loader's arguments come in a different order from this method's: difficulty,
    // contentType, characterType, scale, position, then the view. Keep that in mind when adding
    // parameters to either side.
    CharacterLoader loader = new CharacterLoader(adapter, difficulty, contentType, characterType, scale, position, view);

    // With no queue the loader is dropped, nothing is loaded into the view, and
    // AuxiliaryHelper.report is called instead.
    if (taskQueue != null)
    {
      taskQueue.post(loader);
    }
    else
    {
      new AuxiliaryHelper().report();
    }
  }

  /**
   * Resets the character selection to its defaults.
   */
  public static void resetSelection()
  {
    // Afterwards only optionA stays true, so on the next bind neither race button is highlighted
    // and the male button is. selectedFace goes back to 1 because hair styles count from 1, while
    // the other indexes go back to 0.
    optionC = false;
    optionD = false;
    optionA = true;
    optionB = false;
    difficulty = Difficulty.NOVICE;
    maxSlots = 2;
    selectedHair = 0;
    selectedColor = 0;
    selectedFace = 1;
    selectedBody = 0;
  }

  @Override
  public final int getItemCount()
  {
    // The count is fixed; only the static selection changes what the two pages show between binds.
    return 2;
  }

  @Override
  public final int getItemViewType(int paramInt)
  {
    // Position doubles as view type, so each page gets its own layout, and a holder made for one
    // page is never rebound to the other.
    return paramInt;
  }

  @Override
  public final AnimatedItem onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    LayoutInflater inflater;
    int layoutResource;

    // Type 0, the race page, inflates create_char_right_item. Every other type, including 1, falls
    // to create_char_left_item.
    if (paramInt == 0)
    {
      inflater = this.inflater;
      layoutResource = R.layout.create_char_right_item;
    }
    else
    {
      inflater = this.inflater;
      layoutResource = R.layout.create_char_left_item;
    }

    // attachToRoot is false because RecyclerView adds the view itself. The parent is passed only
    // so the layout's root params are built for it.
    View itemView = inflater.inflate(layoutResource, paramViewGroup, false);
    return new CharacterViewHolder(itemView);
  }

  @Override
  public final void onBindViewHolder(AnimatedItem holder, int position)
  {
    CharacterViewHolder viewHolder = (CharacterViewHolder)holder;
    // With no activity in GameLauncher.dispatcher, the final else skips the whole bind, so no
    // text, size or listener is set.
    Activity activity = GameLauncher.dispatcher;

    if (activity != null)
    {
      Display display = activity.getWindowManager().getDefaultDisplay();
      Point outSize = new Point();
      // This reference size, times the scale, must fit the display. Every unit value below stays
      // inside it; for example, the doram button ends at 202 + 166 = 368 units down and 20 + 364 =
      // 384 across.
      Point spriteSize = new Point(397, 422);

      if (display != null)
      {
        display.getSize(outSize);
        // The scale restarts at 10 on every bind, so a rotated or resized display is measured
        // again. Example on a 1920 by 1080 display: scale 4 fails because 422 * 4 = 1688 > 1080,
        // and scale 3 fails because 1266 > 1080. The loop stops at 2, where 794 by 844 fits.
        this.scale = 10;

        // Largest scale (at most 10) at which the sprite still fits the display
        while (this.scale > 1 && (outSize.x < spriteSize.x * this.scale || outSize.y < spriteSize.y * this.scale))
        {
          // The loop stops at 1 even if 397 by 422 still does not fit, so the scale is never zero
          // and no size below collapses to nothing.
          this.scale -= 1;
        }

        if (this.hideOverlay)
        {
          View closeButton = viewHolder.rootView;
          if (closeButton != null)
          {
            // 8 is View.GONE, so the root takes no space while hidden.
            closeButton.setVisibility(8);
          }
          else
          {
            // This else-and-return shape repeats for every view below. A null view runs a one-off
            // call and stops the bind, so all later steps for this page are skipped, including the
            // listeners and the image loader.
            new ContainerNode().init();
            return;
          }
        }

        // Each page leaves one view and listener in these two variables for the shared call after
        // the branch. Page 0 leaves btnDoram with RandomClickListener; page 1 leaves btnCreate
        // with CreateClickListener.
        View touchTarget;
        View.OnClickListener touchListener;

        if (position == 0)
        {
          TextView titleTextView = viewHolder.title;
          // Labels come from ImageLoader2.getText by number, not from Android string resources.
          String titleString = ImageLoader2.getText(3356);

          if (titleTextView != null)
          {
            titleTextView.setText(titleString);
          }
          else
          {
            new ObjectWrapper<Object>().set(new Object());
            return;
          }

          TextView difficultyTextView = viewHolder.titleHuman;
          String difficultyString = ImageLoader2.getText(3017);

          if (difficultyTextView != null)
          {
            difficultyTextView.setText(difficultyString);
          }
          else
          {
            new PaintHelper().setFillAlpha(8e-45F);
            return;
          }

          TextView noviceTextView = viewHolder.descriptionHuman;
          String noviceString = ImageLoader2.getText(3019);

          if (noviceTextView != null)
          {
            noviceTextView.setText(noviceString);
          }
          else
          {
            new ErrorReporter2().reportError(-3, 0);
            return;
          }

          TextView abilityTextView = viewHolder.titleDoram;
          String abilityString = ImageLoader2.getText(3021);

          if (abilityTextView != null)
          {
            abilityTextView.setText(abilityString);
          }
          else
          {
            new StateHelper().isStateful();
            return;
          }

          TextView pointsTextView = viewHolder.descriptionDoram;
          String pointsString = ImageLoader2.getText(3022);

          if (pointsTextView != null)
          {
            pointsTextView.setText(pointsString);
          }
          else
          {
            new ActivityCallbacks2().onActivityDestroyed(new Activity());
            return;
          }

          TextView titleTextView2 = viewHolder.title;
          // TextView.setTextSize(float) reads its value as scaled pixels. At scale 2, title,
          // titleHuman and descriptionHuman get 7, and titleDoram and descriptionDoram get 8.
          float titleSize = (float)this.scale * 3.5F;

          if (titleTextView2 != null)
          {
            titleTextView2.setTextSize(titleSize);
          }
          else
          {
            new StateHelper().onStateChange(new int[1]);
            return;
          }

          TextView difficultyTextView2 = viewHolder.titleHuman;
          float difficultySize = (float)this.scale * 3.5F;

          if (difficultyTextView2 != null)
          {
            difficultyTextView2.setTextSize(difficultySize);
          }
          else
          {
            new ViewAnimator().setTranslateY(3e-45F);
            return;
          }

          TextView noviceTextView2 = viewHolder.descriptionHuman;
          float noviceSize = (float)this.scale * 3.5F;

          if (noviceTextView2 != null)
          {
            noviceTextView2.setTextSize(noviceSize);
          }
          else
          {
            new StringTable().setCount(4);
            return;
          }

          TextView abilityTextView2 = viewHolder.titleDoram;
          float abilitySize = (float)this.scale * 4.0F;

          if (abilityTextView2 != null)
          {
            abilityTextView2.setTextSize(abilitySize);
          }
          else
          {
            new TaskRunner().run();
            return;
          }

          TextView pointsTextView2 = viewHolder.descriptionDoram;
          float pointsSize = (float)this.scale * 4.0F;

          if (pointsTextView2 != null)
          {
            pointsTextView2.setTextSize(pointsSize);
          }
          else
          {
            new PaintHelper().setTrimPathOffset(Float.MIN_VALUE);
            return;
          }

          View titleView = viewHolder.title;

          if (titleView != null)
          {
            // The cast needs the view's parent in the inflated layout to be a RelativeLayout, or
            // it throws ClassCastException. The params object is changed in place with no
            // setLayoutParams call, so the new values take effect on the view's next layout.
            // Margins and sizes are plain pixels; at scale 2 this title sits 30 px down and 90 px
            // in.
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams)titleView.getLayoutParams();
            titleParams.topMargin = this.scale * 15;
            titleParams.leftMargin = this.scale * 45;
          }
          else
          {
            new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xfffffffe));
            return;
          }

          View panel1View = viewHolder.btnHuman;

          if (panel1View != null)
          {
            RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams)panel1View.getLayoutParams();
            // The human button is 364 by 166 units, with its top-left corner at 20 across and 35
            // down.
            panelParams.width = this.scale * 364;
            panelParams.height = this.scale * 166;
            panelParams.topMargin = this.scale * 35;
            panelParams.leftMargin = this.scale * 20;
            View panelView = viewHolder.btnHuman;
            // The highlight follows optionC as it stands at this bind; a later change to the flag
            // shows only after another bind.
            boolean selected = optionC;
            if (panelView != null)
            {
              panelView.setSelected(selected);
            }
            else
            {
              new LinearLayoutManager()._̵̳̹(true);
              return;
            }
          }
          else
          {
            new UnitOverlayController().setOffset(-5);
            return;
          }

          View panel2View = viewHolder.btnDoram;

          if (panel2View != null)
          {
            RelativeLayout.LayoutParams panel2Params = (RelativeLayout.LayoutParams)panel2View.getLayoutParams();
            panel2Params.width = this.scale * 364;
            panel2Params.height = this.scale * 166;
            // 202 = 35 + 166 + 1, so the doram button starts one unit below the human button. The
            // same 167-unit step separates each twin pair: titleHuman at 55 and descriptionHuman
            // at 222, titleDoram at 47 and descriptionDoram at 214, human at 70 and doram at 237.
            panel2Params.topMargin = this.scale * 202;
            panel2Params.leftMargin = this.scale * 20;
            View panel2 = viewHolder.btnDoram;
            // Highlighted from optionD, the same way the human button follows optionC.
            boolean selected2 = optionD;
            if (panel2 != null)
            {
              panel2.setSelected(selected2);
            }
            else
            {
              new ViewAnimator().getPivotY();
              return;
            }
          }
          else
          {
            new TaskRunner().run();
            return;
          }

          View label2View = viewHolder.titleHuman;

          if (label2View != null)
          {
            RelativeLayout.LayoutParams label2Params = (RelativeLayout.LayoutParams)label2View.getLayoutParams();
            label2Params.topMargin = this.scale * 55;
            label2Params.leftMargin = this.scale * 61;
          }
          else
          {
            new StateSaver2().onCreate(new Bundle());
            return;
          }

          View label3View = viewHolder.descriptionHuman;

          if (label3View != null)
          {
            RelativeLayout.LayoutParams label3Params = (RelativeLayout.LayoutParams)label3View.getLayoutParams();
            label3Params.topMargin = this.scale * 222;
            label3Params.leftMargin = this.scale * 61;
          }
          else
          {
            new StringTable().clear();
            return;
          }

          View label4View = viewHolder.titleDoram;

          if (label4View != null)
          {
            RelativeLayout.LayoutParams label4Params = (RelativeLayout.LayoutParams)label4View.getLayoutParams();
            // titleDoram and descriptionDoram get a fixed box of 255 by 67 units from 117 across.
            // titleHuman and descriptionHuman keep the size their layout gives them, at 61 across.
            label4Params.topMargin = this.scale * 47;
            label4Params.leftMargin = this.scale * 117;
            label4Params.width = this.scale * 255;
            label4Params.height = this.scale * 67;
          }
          else
          {
            new PaintHelper().getFillColor();
            return;
          }

          View label5View = viewHolder.descriptionDoram;

          if (label5View != null)
          {
            RelativeLayout.LayoutParams label5Params = (RelativeLayout.LayoutParams)label5View.getLayoutParams();
            label5Params.topMargin = this.scale * 214;
            label5Params.leftMargin = this.scale * 117;
            label5Params.width = this.scale * 255;
            label5Params.height = this.scale * 67;
          }
          else
          {
            new StateSaver2().onSaveInstanceState(new Bundle());
            return;
          }

          View panel3View = viewHolder.human;

          if (panel3View != null)
          {
            RelativeLayout.LayoutParams panel3Params = (RelativeLayout.LayoutParams)panel3View.getLayoutParams();
            panel3Params.topMargin = this.scale * 70;
            panel3Params.leftMargin = this.scale * 12;
          }
          else
          {
            new ViewAnimator().getTranslateY();
            return;
          }

          View panel4View = viewHolder.doram;

          if (panel4View != null)
          {
            RelativeLayout.LayoutParams panel4Params = (RelativeLayout.LayoutParams)panel4View.getLayoutParams();
            panel4Params.topMargin = this.scale * 237;
            panel4Params.leftMargin = this.scale * 12;
          }
          else
          {
            new StateDrawable().onStateChange(new int[6]);
            return;
          }

          View panel1;
          View.OnClickListener panelListener;

          panel1 = viewHolder.btnHuman;
          // Only btnHuman's listener is set inside this branch; btnDoram's is set by the shared
          // call after it.
          panelListener = new ResetClickListener2(this);
          if (panel1 != null)
          {
            panel1.setOnClickListener(panelListener);
          }
          else
          {
            new ErrorReporter2().reportError(-5, -3);
            return;
          }

          touchTarget = viewHolder.btnDoram;
          touchListener = new RandomClickListener(this);
        }
        else
        {
          // Page 1 runs for every position other than 0. btnCreate, the two list titles and
          // etName's hint all take their wording from the same getText table.
          TextView slotsTextView = viewHolder.btnCreate;
          String slotsString = ImageLoader2.getText(3346);

          if (slotsTextView != null)
          {
            slotsTextView.setText(slotsString);
          }
          else
          {
            new StateDrawable().jumpToCurrentState();
            return;
          }

          TextView pointName1TextView = viewHolder.etName;
          String pointNameString1 = ImageLoader2.getText(2541);

          if (pointName1TextView != null)
          {
            // setHint leaves whatever text etName already holds unchanged on a rebind.
            pointName1TextView.setHint(pointNameString1);
          }
          else
          {
            new PaintHelper().getTrimPathEnd();
            return;
          }

          TextView pointName2TextView = viewHolder.hairTitle;
          String pointNameString2 = ImageLoader2.getText(3347);

          if (pointName2TextView != null)
          {
            pointName2TextView.setText(pointNameString2);
          }
          else
          {
            new ComponentActivity().onCreate(new Bundle());
            return;
          }

          TextView pointName3TextView = viewHolder.colorTitle;
          String pointNameString3 = ImageLoader2.getText(3348);

          if (pointName3TextView != null)
          {
            pointName3TextView.setText(pointNameString3);
          }
          else
          {
            new ActivityCallbacks3().onActivityStopped(new Activity());
            return;
          }

          TextView slotsTextView2 = viewHolder.btnCreate;
          // btnCreate and etName use 4 times the scale, and the two list titles use 3.5 times it.
          float slotsSize = (float)this.scale * 4.0F;

          if (slotsTextView2 != null)
          {
            slotsTextView2.setTextSize(slotsSize);
          }
          else
          {
            new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(0xfffffff8));
            return;
          }

          TextView pointNameTextView1 = viewHolder.etName;
          float pointNameSize1 = (float)this.scale * 4.0F;

          if (pointNameTextView1 != null)
          {
            pointNameTextView1.setTextSize(pointNameSize1);
          }
          else
          {
            new LinearLayoutManager()._͕̤́();
            return;
          }

          TextView pointNameTextView2 = viewHolder.hairTitle;
          float pointNameSize2 = (float)this.scale * 3.5F;

          if (pointNameTextView2 != null)
          {
            pointNameTextView2.setTextSize(pointNameSize2);
          }
          else
          {
            new TextFilterCompat().setFilters(new InputFilter[1]);
            return;
          }

          TextView pointNameTextView3 = viewHolder.colorTitle;
          float pointNameSize3 = (float)this.scale * 3.5F;

          if (pointNameTextView3 != null)
          {
            pointNameTextView3.setTextSize(pointNameSize3);
          }
          else
          {
            new TextFilterCompat().setFocusable(true);
            return;
          }

          View slotsView = viewHolder.btnCreate;

          if (slotsView != null)
          {
            RelativeLayout.LayoutParams slotsParams = (RelativeLayout.LayoutParams)slotsView.getLayoutParams();
            // Unlike most views here, btnCreate is placed by its bottom and right margins, in a
            // box of 150 by 30 units.
            slotsParams.bottomMargin = this.scale * 15;
            slotsParams.rightMargin = this.scale * 23;
            slotsParams.width = this.scale * 150;
            slotsParams.height = this.scale * 30;
            // Padding is 2 units on every side; at scale 2 that is 4 px.
            int padding = this.scale * 2;
            slotsView = viewHolder.btnCreate;
            if (slotsView != null)
            {
              slotsView.setPadding(padding, padding, padding, padding);
            }
            else
            {
              new ComponentActivity().setContentView(-5);
              return;
            }
          }
          else
          {
            new BufferSlicer().slice();
            return;
          }

          View button1View = viewHolder.btnClose;

          if (button1View != null)
          {
            RelativeLayout.LayoutParams button1Params = (RelativeLayout.LayoutParams)button1View.getLayoutParams();
            // btnClose is a 17 by 16 unit box, placed 7 units from the top and 8 units from the
            // right.
            button1Params.topMargin = this.scale * 7;
            button1Params.rightMargin = this.scale * 8;
            button1Params.width = this.scale * 17;
            button1Params.height = this.scale * 16;
          }
          else
          {
            new ActorState().setState(3);
            return;
          }

          View slotsBox = viewHolder.etName;

          if (slotsBox != null)
          {
            RelativeLayout.LayoutParams slotsBoxParams = (RelativeLayout.LayoutParams)slotsBox.getLayoutParams();
            // etName is 155 by 35 units at 25 across and 260 down.
            slotsBoxParams.topMargin = this.scale * 260;
            slotsBoxParams.leftMargin = this.scale * 25;
            slotsBoxParams.width = this.scale * 155;
            slotsBoxParams.height = this.scale * 35;
            // Only left and right padding of 10 units is set; top and bottom padding are set to 0.
            int slotsBoxPadding = this.scale * 10;
            slotsBox = viewHolder.etName;
            if (slotsBox != null)
            {
              slotsBox.setPadding(slotsBoxPadding, 0, slotsBoxPadding, 0);
            }
            else
            {
              new PaintHelper().getStrokeColor();
              return;
            }
          }
          else
          {
            new PaintHelper().setFillColor(7);
            return;
          }

          View hpView = viewHolder.btnMale;

          if (hpView != null)
          {
            RelativeLayout.LayoutParams hpParams = (RelativeLayout.LayoutParams)hpView.getLayoutParams();
            hpParams.width = this.scale * 63;
            hpParams.height = this.scale * 25;
            hpParams.topMargin = this.scale * 58;
            // btnMale is 63 by 25 units at 40 across and 58 down.
            hpParams.leftMargin = this.scale * 40;
            hpView = viewHolder.btnMale;
            // The male highlight follows optionA.
            boolean hpSelected = optionA;
            if (hpView != null)
            {
              hpView.setSelected(hpSelected);
            }
            else
            {
              new ActivityCallbacks2().onActivityStopped(new Activity());
              return;
            }
          }
          else
          {
            new LinearLayoutManager()._̺͊ͩ(new LayoutState2());
            return;
          }

          View spView = viewHolder.btnFemale;

          if (spView != null)
          {
            RelativeLayout.LayoutParams spParams = (RelativeLayout.LayoutParams)spView.getLayoutParams();
            spParams.width = this.scale * 63;
            spParams.height = this.scale * 25;
            spParams.topMargin = this.scale * 58;
            // 103 = 40 + 63, so btnFemale starts exactly where btnMale ends and the two buttons
            // form one row at 58 down. Its highlight follows optionB.
            spParams.leftMargin = this.scale * 103;
            spView = viewHolder.btnFemale;
            boolean spSelected = optionB;
            if (spView != null)
            {
              spView.setSelected(spSelected);
            }
            else
            {
              new NameTable().clear();
              return;
            }
          }
          else
          {
            new StateHelper().refreshState();
            return;
          }

          View casteView = viewHolder.character;

          if (casteView != null)
          {
            RelativeLayout.LayoutParams casteParams = (RelativeLayout.LayoutParams)casteView.getLayoutParams();
            // The preview keeps its own size and only gets a position: 40 across, 125 down.
            casteParams.topMargin = this.scale * 125;
            casteParams.leftMargin = this.scale * 40;
          }
          else
          {
            new ActivityCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
            return;
          }

          View frame2View = viewHolder.btnTurnLeft;

          if (frame2View != null)
          {
            RelativeLayout.LayoutParams frame2Params = (RelativeLayout.LayoutParams)frame2View.getLayoutParams();
            frame2Params.width = this.scale * 22;
            frame2Params.height = this.scale * 23;
            frame2Params.topMargin = this.scale * 175;
            // The two turn buttons are 22 by 23 units, both at 175 down. Their left edges sit at
            // 30 and 151 across, so the right button ends at 173, just past the preview's left
            // edge plus its width in the layout.
            frame2Params.leftMargin = this.scale * 30;
          }
          else
          {
            new ComponentActivity().onCreate(new Bundle());
            return;
          }

          View frame3View = viewHolder.btnTurnRight;

          if (frame3View != null)
          {
            RelativeLayout.LayoutParams frame3Params = (RelativeLayout.LayoutParams)frame3View.getLayoutParams();
            frame3Params.width = this.scale * 22;
            frame3Params.height = this.scale * 23;
            frame3Params.topMargin = this.scale * 175;
            frame3Params.leftMargin = this.scale * 151;
          }
          else
          {
            new PaintHelper().getStrokeAlpha();
            return;
          }

          View hairListView = viewHolder.hairRecycler;

          if (hairListView != null)
          {
            RelativeLayout.LayoutParams hairListParams = (RelativeLayout.LayoutParams)hairListView.getLayoutParams();
            // The hair grid's top, at 58, lines up with the sex buttons. The grid is 154 by 220
            // units and sits 35 units from the right edge, so it ends at 278 down.
            hairListParams.topMargin = this.scale * 58;
            hairListParams.rightMargin = this.scale * 35;
            hairListParams.width = this.scale * 154;
            hairListParams.height = this.scale * 220;
          }
          else
          {
            new ActivityCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
            return;
          }

          RecyclerView hairRecyclerView = viewHolder.hairRecycler;
          // The hair grid has four columns. A fresh manager replaces the previous one on every
          // bind, and no adapter is attached to the list here.
          GridLayoutManager hairManager = new GridLayoutManager(this.context, 4);

          if (hairRecyclerView != null)
          {
            hairRecyclerView.setLayoutManager(hairManager);
          }
          else
          {
            new SceneRenderer().render();
            return;
          }

          View haircolorListParams = viewHolder.colorRecycler;

          if (haircolorListParams != null)
          {
            RelativeLayout.LayoutParams haircolorListParamsInner = (RelativeLayout.LayoutParams)haircolorListParams.getLayoutParams();
            // The colour grid starts at 305 units down, below the hair grid's bottom at 278, and
            // colorTitle sits between the two at 285.
            haircolorListParamsInner.topMargin = this.scale * 305;
            haircolorListParamsInner.rightMargin = this.scale * 45;
            haircolorListParamsInner.width = this.scale * 130;
            haircolorListParamsInner.height = this.scale * 55;
          }
          else
          {
            new UnitOverlayController().show();
            return;
          }

          RecyclerView colorRecyclerView = viewHolder.colorRecycler;
          // The colour grid has five columns, with the same fresh-manager-per-bind behaviour as
          // the hair grid.
          GridLayoutManager colorManager = new GridLayoutManager(this.context, 5);

          if (colorRecyclerView != null)
          {
            colorRecyclerView.setLayoutManager(colorManager);
          }
          else
          {
            new ActivityCallbacks3().onActivityStopped(new Activity());
            return;
          }

          View label8View = viewHolder.hairTitle;

          if (label8View != null)
          {
            RelativeLayout.LayoutParams swapSpriteParams = (RelativeLayout.LayoutParams)label8View.getLayoutParams();
            // hairTitle sits at 45 down, 13 units above the hair grid's top at 58, and 210 across.
            swapSpriteParams.topMargin = this.scale * 45;
            swapSpriteParams.leftMargin = this.scale * 210;
          }
          else
          {
            new ErrorReporter2().flush();
            return;
          }

          View label9View = viewHolder.colorTitle;

          if (label9View != null)
          {
            RelativeLayout.LayoutParams label9Params = (RelativeLayout.LayoutParams)label9View.getLayoutParams();
            label9Params.topMargin = this.scale * 285;
            label9Params.leftMargin = this.scale * 210;
          }
          else
          {
            new StateDrawable().mutate();
            return;
          }

          // Register listeners for the interactive elements
          touchTarget = viewHolder.btnClose;
          // btnClose's listener gets only the adapter. The sex, turn and create listeners below
          // get the holder as well, so they are handed this page's views.
          touchListener = new DialogDismissListener(this);

          if (touchTarget != null)
          {
            touchTarget.setOnClickListener(touchListener);
          }
          else
          {
            new PaintHelper().setFillColor(1);
            return;
          }

          touchTarget = viewHolder.btnMale;
          // btnMale gets MaleChoiceClickListener and btnFemale gets ChoiceClickListener; each is
          // made anew on every bind.
          touchListener = new MaleChoiceClickListener(this, viewHolder);

          if (touchTarget != null)
          {
            touchTarget.setOnClickListener(touchListener);
          }
          else
          {
            new ActivityCallbacks3().onActivityPreDestroyed(new Activity());
            return;
          }

          touchTarget = viewHolder.btnFemale;
          touchListener = new ChoiceClickListener(this, viewHolder);

          if (touchTarget != null)
          {
            touchTarget.setOnClickListener(touchListener);
          }
          else
          {
            new ActorView().setDelay(-31289L);
            return;
          }

          touchTarget = viewHolder.btnTurnLeft;
          // The left turn button gets CycleClickListener, and the right turn button gets
          // RotateClickListener2.
          View.OnClickListener frame2Listener = new CycleClickListener(this, viewHolder);

          if (touchTarget != null)
          {
            touchTarget.setOnClickListener(frame2Listener);
          }
          else
          {
            new ExecutionHelper().execute();
            return;
          }

          touchTarget = viewHolder.btnTurnRight;
          Object frame3Listener = new RotateClickListener2(this, viewHolder);

          if (touchTarget != null)
          {
            touchTarget.setOnClickListener((View.OnClickListener)frame3Listener);
          }
          else
          {
            new PaintHelper().setFillAlpha(8e-45F);
            return;
          }

          touchTarget = viewHolder.btnCreate;
          touchListener = new CreateClickListener(this, viewHolder);

          // Only page 1 checks its target here. Page 0's target, btnDoram, was already found
          // non-null when it was sized, so the shared call after the branch never runs on a null
          // view.
          if (touchTarget == null)
          {
            new ViewAnimator().setTranslateX(0.0F);
            return;
          }
        }

        // Common listeners for both panels
        touchTarget.setOnClickListener(touchListener);

        // The root closes the dialog on both pages, even while hideOverlay has made it GONE.
        View closeButton = viewHolder.rootView;
        // This listener is set even while the root is GONE, so it is in place once the root is
        // shown.
        Object dismissDialogListener = new DismissDialogClickListener(this);

        if (closeButton != null)
        {
          closeButton.setOnClickListener((View.OnClickListener)dismissDialogListener);
        }
        else
        {
          new LinearLayoutManager()._͕̤́();
          return;
        }

        closeButton = viewHolder.bg;
        // Giving bg its own listener makes it clickable. Taps on bg are then handled by bg and do
        // not fall through to the root's closing listener.
        dismissDialogListener = new EmptyClickListener2();

        if (closeButton != null)
        {
          closeButton.setOnClickListener((View.OnClickListener)dismissDialogListener);
        }
        else
        {
          new TextFilterCompat().setFocusable(true);
          return;
        }

        TaskQueueThread taskQueue = GameLauncher.taskQueue;
        // The loader is posted only after every size, text and listener is set. It carries the
        // position and the holder so it knows which page to fill, and it runs from the queue
        // rather than inside this bind.
        CharacterImageLoader imageLoader = new CharacterImageLoader(this, position, viewHolder);

        // With no queue, no picture loader runs for this page.
        if (taskQueue != null)
        {
          taskQueue.post(imageLoader);
        }
        else
        {
          new PaintHelper().getStrokeWidth();
        }
      }
      else
      {
        // Reached when the activity has no default display; the bind ends with nothing set.
        new ActivityCallbacks3().onActivityPostResumed(new Activity());
      }
    }
    else
    {
      // Reached when GameLauncher.dispatcher is null.
      new PaintHelper().setStrokeAlpha(7e-45F);
    }
  }
}
