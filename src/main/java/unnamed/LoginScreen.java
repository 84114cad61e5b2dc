/*
 * Sets up the login screen and scales it to the device. The constructor looks up each view on the
 * game's Activity and hides several of them. It then wires click and checkbox listeners and
 * restores the saved checkbox states, login and password. `adjustLayout` picks an integer scale
 * from the screen width and uses it to set labels, text sizes and every pixel size and margin.
 * `adjustLayout` reads only the static view fields, so it must run after a constructor has bound
 * them, as the constructor's own call does.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.roworkshop.andro.rushro2.R;

import org.keplerproject.luajava.CPtr;

/**
 * Binds the login views from GameLauncher.dispatcher into static fields, restores the saved login
 * state and sizes everything to the screen width. The views are static, so a newer instance
 * replaces the references an older one held, and adjustLayout works on whatever was bound last.
 */
public final class LoginScreen
{
  /**
   * Null until a `LoginScreen` is built; `adjustLayout` stops at the first of these it finds null.
   */
  public static TextView checkboxText;
  public static LinearLayout checkboxContainer;
  public static RelativeLayout loginContainer;
  public static LinearLayout container;
  public static ImageView loginBg;
  public static Button button3;
  public static TextView textView1;
  public static Button button1;
  public static Button button2;
  public static AutoCompleteTextView autoCompleteTextView1;
  public static EditText editText1;
  public static CheckBox checkBox1;
  public static CheckBox checkBox2;
  public static Button button5;
  public static Button button6;
  public static LinearLayout btnsContainer;

  /**
   * Requires GameLauncher.dispatcher to already show the login layout, since every view is looked up
   * by id and used at once without a null check.
   */
  public LoginScreen()
  {
    checkboxText = (TextView)GameLauncher.dispatcher.findViewById(R.id.checkbox_text);
    checkboxContainer = (LinearLayout)GameLauncher.dispatcher.findViewById(R.id.checkbox_container);
    loginContainer = (RelativeLayout)GameLauncher.dispatcher.findViewById(R.id.login_container);
    container = (LinearLayout)GameLauncher.dispatcher.findViewById(R.id.container);
    loginBg = (ImageView)GameLauncher.dispatcher.findViewById(R.id.login_bg);
    button3 = (Button)GameLauncher.dispatcher.findViewById(R.id.button3);
    textView1 = (TextView)GameLauncher.dispatcher.findViewById(R.id.textView1);
    button1 = (Button)GameLauncher.dispatcher.findViewById(R.id.button1);
    button2 = (Button)GameLauncher.dispatcher.findViewById(R.id.button2);
    autoCompleteTextView1 = (AutoCompleteTextView)GameLauncher.dispatcher.findViewById(R.id.autoCompleteTextView1);
    editText1 = (EditText)GameLauncher.dispatcher.findViewById(R.id.editText1);
    checkBox1 = (CheckBox)GameLauncher.dispatcher.findViewById(R.id.checkBox1);
    checkBox2 = (CheckBox)GameLauncher.dispatcher.findViewById(R.id.checkBox2);
    button5 = (Button)GameLauncher.dispatcher.findViewById(R.id.button5);
    button6 = (Button)GameLauncher.dispatcher.findViewById(R.id.button6);
    btnsContainer = (LinearLayout)GameLauncher.dispatcher.findViewById(R.id.btns_container);
    // GONE removes these views from layout entirely. `button6` is hidden here, yet it still gets a
    // listener and is sized later.
    loginBg.setVisibility(View.GONE);
    button1.setVisibility(View.GONE);
    button2.setVisibility(View.GONE);
    button5.setVisibility(View.GONE);
    button6.setVisibility(View.GONE);
    checkBox2.setVisibility(View.GONE);
    button3.setVisibility(View.GONE);
    // Java runs the field initializers declared below before this constructor body, so the
    // listener fields are already non-null here.
    button3.setOnClickListener(button3ClickListener);
    button1.setOnClickListener(button1ClickListener);
    textView1.setText(ImageLoader2.formatText(GameLauncher.userName, false));
    // This overrides the GONE set above. A non-empty token shows the button; otherwise INVISIBLE
    // hides it but keeps its space in the row.
    button2.setVisibility(GameLauncher.loginToken != null && GameLauncher.loginToken.length > 0 ? View.VISIBLE : View.INVISIBLE);
    button1.setOnClickListener(button1ClickListener);
    // Both checkboxes restore their state with false as the fallback. The listeners are attached
    // after `setChecked`, so restoring does not fire them.
    checkBox1.setChecked(GameLauncher.passwordStore.getBoolean("save_login", false));
    checkBox1.setOnCheckedChangeListener(saveLoginListener);
    checkBox2.setChecked(GameLauncher.passwordStore.getBoolean("save_password", false));
    checkBox2.setOnCheckedChangeListener(savePasswordListener);
    button2.setOnClickListener(button2ClickListener);
    button5.setOnClickListener(button5ClickListener);
    button6.setOnClickListener(urlClickListener);
    // This runs before the saved login and password are filled in; it sets only hints and labels
    // on those fields, so the two steps do not overwrite each other.
    adjustLayout();
    checkboxText.setOnClickListener(new CheckToggleListener());
    // The fallback is null when nothing was saved under these keys.
    autoCompleteTextView1.setText(GameLauncher.passwordStore.getString("last_login", null));
    editText1.setText(GameLauncher.passwordStore.getString("last_password", null));
    ImageLoader2.loadAll();
  }

  /**
   * The last four listeners receive this instance, while the checkbox listeners are built without
   * it.
   */
  public SavePasswordListener savePasswordListener = new SavePasswordListener();
  public SaveLoginCheckListener saveLoginListener = new SaveLoginCheckListener();
  public Button3ClickListener button3ClickListener = new Button3ClickListener();
  public Button1ClickListener button1ClickListener = new Button1ClickListener(this);
  public Button2ClickListener button2ClickListener = new Button2ClickListener(this);
  public Button5ClickListener button5ClickListener = new Button5ClickListener(this);
  public UrlClickListener2 urlClickListener = new UrlClickListener2(this);


  /**
   * Derives the scale k from the display width, then applies labels, text sizes and layout params
   * in multiples of k. Each null check ends the method early, so views after a missing one keep
   * their previous sizes and texts.
   */
  public static void adjustLayout() {
        int d;
        Activity activity = GameLauncher.dispatcher;
        if (activity == null) {
            new ViewHelper().getGroupName();
            return;
        }
        // `getSize` fills the Point with the display size in pixels for the current orientation;
        // only the width is used.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        if (display == null) {
            LayoutState2 layoutState2 = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(layoutState2);
            return;
        } else {
            display.getSize(size);
            d = size.x;
        }
        // Largest scale (at most 5) at which the 301-unit-wide login panel still fits the screen width
        boolean flag = true;
        // Tries 5, 4, 3, … until the width strictly exceeds j·301. A 1080 px width fails 1505 and
        // 1204 but passes 903, giving 3; 1920 px gives 5. Exactly 903 gives 2 because the test is
        // strict, and widths of 301 or less give 0, which makes every k-scaled size zero.
        int j = 5;
        while (flag) {
            int i = d;
            if (i > j * 301) {
                flag = false;
                continue;
            }
            j--;
        }
        int k = j;

        // One `TextView` variable serves all five views, since `AutoCompleteTextView`, `EditText`
        // and `Button` are all `TextView` subclasses.
        TextView blabla;
        String blabla2;
        float f;
        if (checkboxText == null) {
            int[] temptemp = new int[0];
            new StateDrawable().onStateChange(temptemp);
            return;
        } else {
            blabla = checkboxText;
            blabla2 = ImageLoader2.getString(0xd54);
        }
        blabla.setText(blabla2);
        if (autoCompleteTextView1 == null) {
            new PaintHelper().getStrokeAlpha();
            return;
        } else {
            blabla = autoCompleteTextView1;
            blabla2 = ImageLoader2.getString(0xd56);
        }
        blabla.setHint(blabla2);
        if (editText1 == null) {
            new FileCache().clear();
            return;
        } else {
            blabla = editText1;
            blabla2 = ImageLoader2.getString(0xd55);
        }
        blabla.setHint(blabla2);
        if (button2 == null) {
            Activity activiti = new Activity();
            new ActivityCallbacks3().onActivityDestroyed(activiti);
            return;
        } else {
            blabla = button2;
            blabla2 = ImageLoader2.getString(0xd57);
        }
        blabla.setText(blabla2);
        if (button6 == null) {
            new ViewHelper().getTranslateX();
            return;
        } else {
            blabla = button6;
            blabla2 = ImageLoader2.getString(0x3f6);
        }
        blabla.setText(blabla2);
        // `setTextSize(float)` is in scaled pixels, while the layout sizes below are raw pixels.
        // With k = 3 the title is 12 sp and the other views 10.5 sp.
        float fontScale4 = k * 4.0f;
        if (textView1 == null) {
            Bundle bundle = new Bundle();
            Activity activiti = new Activity();
            new ActivityCallbacks3().onActivityPostCreated(activiti, bundle);
            return;
        } else {
            textView1.setTextSize(fontScale4);
        }
        f = k * 3.5f;
        if (autoCompleteTextView1 == null) {
            Bundle bundle = new Bundle();
            Activity activiti = new Activity();
            new ActivityCallbacks3().onActivityCreated(activiti, bundle);
            return;
        } else {
            autoCompleteTextView1.setTextSize(f);
        }
        if (editText1 == null) {
            new TextFilterCompat().applyFilter(true);
            return;
        } else {
            editText1.setTextSize(f);
        }
        if (checkboxText == null) {
            Bundle bundle = new Bundle();
            Activity activiti = new Activity();
            new ActivityCallbacks3().onActivityCreated(activiti, bundle);
            return;
        } else {
            checkboxText.setTextSize(f);
        }
        if(button2 == null){
            new ErrorReporter().report();
            return;
        } else {
            button2.setTextSize(f);
        }
        if(button5 == null){
            new ViewHelper().getTranslateY();
            return;
        } else {
            button5.setTextSize(f);
        }
        if(button6 == null){
            Bundle circusBundle = new Bundle();
            Activity activiti = new Activity();
            new ActivityCallbacks3().onActivityPostCreated(activiti, circusBundle);
            return;
        } else {
            button6.setTextSize(f);
        }
        // The post sits between the text sizing and the layout params, so a later early return
        // still leaves the loader queued.
        TaskQueueThread invisibleCircusTouringSysinfoTaskQueueThread = GameLauncher.taskQueue;
        LoginDrawableLoader novalloadTohiddenCircusLoginDrawableLoader = new LoginDrawableLoader();
        if (invisibleCircusTouringSysinfoTaskQueueThread == null) {
            new CPtr().getPeer();
            return;
        } else {
            // A new loader is built and posted on every call.
            invisibleCircusTouringSysinfoTaskQueueThread.post(novalloadTohiddenCircusLoginDrawableLoader);
        }
        View champagneCircusNecromancerTouringViewhidden;

        if(loginContainer == null){
            new ErrorReporter().report();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = loginContainer;
        // The cast requires `loginContainer`'s parent to be a `RelativeLayout`. The panel is 301
        // by 132 units, so k = 3 gives 903 × 396 px, which fits inside the width that chose k.
        RelativeLayout.LayoutParams shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams = (RelativeLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams.width = 301 * k;
        shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams.height = 132 * k;
        champagneCircusNecromancerTouringViewhidden = loginContainer;

        if(champagneCircusNecromancerTouringViewhidden == null){
            new ErrorReporter2().reportError();
            return;
        }
        // Reapplying the changed params object asks the view for a new layout pass; changing its
        // fields alone does not.
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams);
        champagneCircusNecromancerTouringViewhidden = loginBg;

        if(loginBg == null){
            new Sprite().start();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = loginBg;
        RelativeLayout.LayoutParams shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams2 = (RelativeLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        // The background fills its parent whatever k is, and it stays hidden from the constructor
        // unless something shows it.
        shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams2.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        champagneCircusNecromancerTouringViewhidden = loginBg;

        if(loginBg == null){
            new ViewHelper().setTranslateX(Float.intBitsToFloat(0xfffffffe));
            return;
        }
        champagneCircusNecromancerTouringViewhidden = loginBg;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams2);

        if(container == null){
            new ViewHelper().getRotation();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = container;

        RelativeLayout.LayoutParams shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams3 = (RelativeLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        // 185 units of the panel's 301; with k = 3 that is 555 px wide, at full parent height.
        shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams3.width = 185 * k;
        shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams3.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        champagneCircusNecromancerTouringViewhidden = container;


        if(champagneCircusNecromancerTouringViewhidden == null){
            new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffff8));
            return;
        }
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(shotUpParamsFromtheCircusNecromancerTouringRelativeLayoutLayoutParams3);
        champagneCircusNecromancerTouringViewhidden = textView1;

        if(textView1 == null){
            new ViewHelper().setRotation(8e-45F);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = textView1;
        // This view sits in a `LinearLayout`, hence the other params type. Across it spans 16 +
        // 135 + 10 = 161 units; with k = 3 that is 48 + 405 + 30 px, and the view is 60 px tall.
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        layoutParams4.width = 135 * k;
        layoutParams4.height = 20 * k;
        layoutParams4.topMargin = 11 * k;
        layoutParams4.leftMargin = 16 * k;
        layoutParams4.rightMargin = 10 * k;
        champagneCircusNecromancerTouringViewhidden = textView1;

        if(textView1 == null){
            new SceneRenderer().render();
            return;
        }
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams4);
        champagneCircusNecromancerTouringViewhidden = autoCompleteTextView1;

        if(champagneCircusNecromancerTouringViewhidden == null){
            new PaintHelper().getFillAlpha();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = autoCompleteTextView1;
        // The width stays as the layout XML set it; only the height and margins scale, with equal
        // 16-unit side margins.
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        layoutParams5.height = 20 * k;
        layoutParams5.topMargin = 7 * k;
        layoutParams5.leftMargin = 16 * k;
        layoutParams5.rightMargin = 16 * k;

        if(autoCompleteTextView1 == null){
            new LinearLayoutManager()._̵̳̹(false);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = autoCompleteTextView1;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams5);
        champagneCircusNecromancerTouringViewhidden = editText1;

        if(editText1 == null){
            new PaintHelper().getTrimPathStart();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = editText1;
        // Same height and side margins as the field above, but a smaller 4-unit top gap, so the
        // two fields sit close together.
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        layoutParams6.height = 20 * k;
        layoutParams6.topMargin = 4 * k;
        layoutParams6.leftMargin = 16 * k;
        layoutParams6.rightMargin = 16 * k;

        if(editText1 == null){
            new PaintHelper().setFillAlpha(Float.MIN_VALUE);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = editText1;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams6);

        if ((checkboxContainer == null)) {
            LayoutState2 layoutState2 = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(layoutState2);
            return;
        }

        champagneCircusNecromancerTouringViewhidden = checkboxContainer;
        // This variable is reused for `checkboxText` and `btnsContainer` below. The container's
        // params are applied first, so the later reuse does not change the container.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        layoutParams.height = 17 * k;

        if(checkboxContainer == null){
            ErrorInfo einfos = new ErrorInfo();
            new ErrorReporter2().report(einfos);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = checkboxContainer;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams);
        champagneCircusNecromancerTouringViewhidden = checkBox2;

        if(checkBox2 == null){
            Activity activiti = new Activity();
            new ActivityCallbacks3().onActivityStopped(activiti);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = checkBox2;
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        // Copies the row height so the checkbox matches its container; changing the 17 above
        // resizes both.
        layoutParams2.height = layoutParams.height;
        layoutParams2.leftMargin = 60 * k;

        if(checkBox2 == null){
            new PaintHelper().getTrimPathEnd();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = checkBox2;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams2);
        // Scaling draws the checkbox k times larger around its pivot without changing its layout
        // size; with k = 3 it draws three times as large.
        float fontScale3 = 1.0f * k;
        if(checkBox2 == null){
            new PaintHelper().getFillAlpha();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = checkBox2;
        champagneCircusNecromancerTouringViewhidden.setScaleX(fontScale3);

        if(checkBox2 == null){
            Object o = new Object();
            new ObjectWrapper<Object>().wrap(o);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = checkBox2;
        champagneCircusNecromancerTouringViewhidden.setScaleY(fontScale3);

        if(checkboxText == null){
            new ViewHelper().getScaleX();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = checkboxText;
        // Requires `checkboxText`'s parent to be a `LinearLayout`, because of the params type.
        layoutParams = (LinearLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        layoutParams.leftMargin = 5 * k;
        champagneCircusNecromancerTouringViewhidden = checkboxText;

        if(champagneCircusNecromancerTouringViewhidden == null){
            new ErrorReporter2().setLogLevel(-4);
            return;
        }
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams);
        champagneCircusNecromancerTouringViewhidden = button1;

        if(champagneCircusNecromancerTouringViewhidden == null){
            Activity activiti = new Activity();
            new ActivityCallbacks2().onActivityResumed(activiti);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button1;
        // A square: its width copies its height, 84 units, so with k = 3 it is 252 × 252 px. The
        // button stays GONE from the constructor, so these params matter only once it is shown.
        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        layoutParams7.height = 84 * k;
        layoutParams7.width = layoutParams7.height;
        layoutParams7.topMargin = 32 * k;
        layoutParams7.leftMargin = 7 * k;

        if(button1 == null){
            new TextFilterCompat().setFiltered(false);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button1;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams7);

        if(btnsContainer == null){
            new Sprite().start();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = btnsContainer;
        layoutParams = (LinearLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        // The right margin copies the left one, keeping the button row centred at 12 units a side.
        layoutParams.leftMargin = 12 * k;
        layoutParams.rightMargin = layoutParams.leftMargin;

        if(btnsContainer == null){
            Activity activiti = new Activity();
            new ActivityCallbacks().onActivityStopped(activiti);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = btnsContainer;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams);
        champagneCircusNecromancerTouringViewhidden = button2;

        if(champagneCircusNecromancerTouringViewhidden == null){
            LayoutState2 layoutState2 = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(layoutState2);
            return;
        }

        champagneCircusNecromancerTouringViewhidden = button2;
        // The width wraps the text, and only the height, margins and padding follow k.
        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        layoutParams8.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams8.height = 20 * k;
        layoutParams8.leftMargin = 2 * k;
        layoutParams8.bottomMargin = layoutParams8.leftMargin;
        champagneCircusNecromancerTouringViewhidden = button2;

        if(champagneCircusNecromancerTouringViewhidden == null){
            new LinearLayoutManager()._̵̳̹(false);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button2;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams8);

        if(button2 == null){
            new ViewHelper().getTranslateX();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button2;
        champagneCircusNecromancerTouringViewhidden.setPadding(2 * k, 2 * k, 2 * k, 2 * k);

        if(button5 == null){
            new WindowInsetsCompatBuilder().build();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button5;
        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        layoutParams9.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams9.height = 20 * k;
        // Takes its bottom margin from `button2`'s left margin (2 units), so changing that value
        // moves both buttons.
        layoutParams9.bottomMargin = layoutParams8.leftMargin;
        champagneCircusNecromancerTouringViewhidden = button5;

        if(champagneCircusNecromancerTouringViewhidden == null){
            new ShortPairRecord().save();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button5;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams9);

        if(button5 == null){
            Bundle bundle = new Bundle();
            Activity activiti = new Activity();
            new ActivityCallbacks3().onActivitySaveInstanceState(activiti, bundle);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button5;
        champagneCircusNecromancerTouringViewhidden.setPadding(2 * k, 2 * k, 2 * k, 2 * k);

        if (button3 == null) {
            new PaintHelper().getFillColor();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button3;
        // A square 19 units on a side, placed by left and top margins inside its `RelativeLayout`
        // parent.
        RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        layoutParams10.leftMargin = 88 * k;
        layoutParams10.topMargin = 15 * k;
        layoutParams10.height = 19 * k;
        layoutParams10.width = layoutParams10.height;

        if(button3 == null){
            ErrorInfo einfos = new ErrorInfo();
            new ErrorReporter2().report(einfos);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button3;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams10);
        champagneCircusNecromancerTouringViewhidden = button6;

        if(champagneCircusNecromancerTouringViewhidden == null){
            new StateHelper().reset();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button6;
        // Same values as `button2`, but in `RelativeLayout` params, so `button6`'s parent must be
        // a `RelativeLayout`, unlike `button2` and `button5`.
        RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) champagneCircusNecromancerTouringViewhidden.getLayoutParams();
        layoutParams11.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams11.height = 20 * k;
        layoutParams11.leftMargin = 2 * k;
        layoutParams11.bottomMargin = layoutParams11.leftMargin;
        champagneCircusNecromancerTouringViewhidden = button6;

        if(champagneCircusNecromancerTouringViewhidden == null){
            new AlphaHelper().setRootAlpha(-2);
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button6;
        champagneCircusNecromancerTouringViewhidden.setLayoutParams(layoutParams11);

        if(button6 == null){
            new PaintHelper().getFillColor();
            return;
        }
        champagneCircusNecromancerTouringViewhidden = button6;
        // Padding of 2k on every side matches `button2` and `button5`, giving all three the same
        // inner spacing.
        champagneCircusNecromancerTouringViewhidden.setPadding(2 * k, 2 * k, 2 * k, 2 * k);
    }
}
