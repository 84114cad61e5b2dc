/*
 * Wires the main game screen onto the activity held in GameLauncher.dispatcher and binds its views
 * to that activity's ImageLoader2. The run first copies every icon bitmap from the shared
 * BitmapCache into the loader, then inflates R.layout.main and moves the joystick view into the
 * new root. It then attaches listeners and first icons to the toolbar buttons, configures the chat
 * inputs and the chat log, and loads the saved hotkeys from the PasswordStore. Last, it builds one
 * widget per matching server entry and marks the loader and the activity ready. All state is
 * shared through static GameLauncher fields, so the run expects those to be filled first.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Builds the main game screen into GameLauncher.dispatcher and binds it to the activity's
 * ImageLoader2. finished[0] is set only by the last statement, so any early return leaves it
 * false.
 */
public final class LayoutLoader implements Runnable {
  /**
   * One-element array passed in by the caller and held by reference, so the caller sees the
   * completion flag that the last statement of run writes.
   */
  public final boolean[] finished;

  /**
   * Stores the caller's array itself, so the caller can read finished[0] after run returns.
   */
  public LayoutLoader(boolean[] flag) {
    super();
    this.finished = flag;
  }

  @Override
  public void run() {
    // Clears the static ImageLoader2.instance before the screen is rebuilt; the loader used below
    // comes from the dispatcher, not from this field.
    ImageLoader2.instance = null;
    // GameLauncher.dispatcher must be non-null on entry, since it is dereferenced here; a null
    // value throws NullPointerException instead of reaching any of the guarded returns below.
    ImageLoader2 imageloader = GameLauncher.dispatcher.imageLoader;
    BitmapCache bitmapcache = GameLauncher.bitmapCache;

    Bitmap[] bmp_chat = bitmapcache.chatIcons;
    Bitmap[] bmp_inventory = bitmapcache.inventoryIcons;
    Bitmap[] bmp_profile = bitmapcache.profileIcons;
    Bitmap bmp_frame = bitmapcache.frame;
    Bitmap bmp_frame_altcolor = bitmapcache.frameAlt;
    Bitmap[] bmp_skills = bitmapcache.skillIcons;
    Bitmap[] bmp_stats = bitmapcache.statusIcons;
    Bitmap[] bmp_equi = bitmapcache.equipIcons;
    Bitmap[] bmp_option = bitmapcache.optionIcons;
    Bitmap[] bmp_shop = bitmapcache.shopIcons;
    Bitmap bmp_cashshop = bitmapcache.cashShopBitmap;

    // The bitmaps must be copied into the loader before the buttons are wired, because each button
    // below reads its first icon from the loader's array, not from the cache.
    imageloader.chatIcons = bmp_chat;
    imageloader.inventoryIcons = bmp_inventory;
    imageloader.profileIcons = bmp_profile;
    imageloader.skillIcons = bmp_skills;
    imageloader.statusIcons = bmp_stats;
    imageloader.equipIcons = bmp_equi;
    imageloader.optionIcons = bmp_option;
    imageloader.shopIcons = bmp_shop;
    imageloader.frame = bmp_frame;
    imageloader.frameAlt = bmp_frame_altcolor;

    // From here on, each null guard makes a side call on a new object and returns at once, which
    // leaves the screen half-built and finished[0] false.
    View view = XmlLayout.inflate(GameLauncher.dispatcher, R.layout.main);

    if (GameLauncher.dispatcher != null) {
      GameLauncher.dispatcher.setContentView(view);
    } else {
      new WindowInsetsCompatBuilder().build();
      return;
    }

    if (GameLauncher.dispatcher != null) {
      imageloader.rootLayout = (RelativeLayout) GameLauncher.dispatcher.findViewById(R.id.RelativeLayout1);
    } else {
      new ActivityCallbacks3().onActivityDestroyed(new Activity());
      return;
    }

    if (GameLauncher.dispatcher.joystickView == null) {
      new StateHelper().mutate();
      return;
    }

    // The joystick view may still be attached to a previous layout, so its current parent is
    // looked up first.
    RelativeLayout rootLayout = (RelativeLayout) GameLauncher.dispatcher.joystickView.getParent();

    if (rootLayout != null) {
      if (rootLayout == null) {
        new LinearLayoutManager()._͖̂ͨ();
        return;
      }

      // A View can have only one parent, and addView throws IllegalStateException if the child is
      // still attached, so it is detached from the old parent before being re-added.
      rootLayout.removeView(GameLauncher.dispatcher.joystickView);
    }

    if (imageloader.rootLayout == null) {
      new AlphaHelper().setAlpha(0.0F);
      return;
    } else {
      // Index 0 puts the joystick view first among the root's children, so it is drawn beneath
      // every view added after it.
      imageloader.rootLayout.addView(GameLauncher.dispatcher.joystickView, 0);
      // The views over units are placed on the game view (SlidingView.update).
      GameLauncher.dispatcher.board = GameLauncher.dispatcher.joystickView;
    }

    if (GameLauncher.dispatcher == null) {
      new StateDrawable().reload();
      return;
    }

    ImageView imageview_chat = GameLauncher.dispatcher.findViewById(R.id.imageview_chat);

    PlayToggleClickListener chatlistener = imageloader.chatClickListener;

    if (imageview_chat == null) {
      new ErrorReporter().report();
      return;
    }

    imageview_chat.setOnClickListener(chatlistener);

    // Each toolbar button shows element 0 of its icon array, so every array copied from the cache
    // must hold at least one bitmap, or an ArrayIndexOutOfBoundsException is thrown.
    Bitmap bitmap_ic_one = imageloader.chatIcons[0];

    if (imageview_chat == null) {
      new ActivityCallbacks3().onActivityPreDestroyed(new Activity());
      return;
    }

    imageview_chat.setImageBitmap(bitmap_ic_one);

    if (GameLauncher.dispatcher == null) {
      new LinearLayoutManager()._͗̽̃(new LayoutState2());
      return;
    }

    ImageView view_inven = GameLauncher.dispatcher.findViewById(R.id.imageview_inventory);

    InventoryClickListener inventoryToggleListener = imageloader.inventoryClickListener;

    if (view_inven == null) {
      new LinearLayoutManager()._͗̽̃(new LayoutState2());
      return;
    }

    view_inven.setOnClickListener(inventoryToggleListener);

    Bitmap bitmap_ic_three = imageloader.inventoryIcons[0];

    if (view_inven == null) {
      new ComponentActivity().setContentView(0);
      return;
    }

    view_inven.setImageBitmap(bitmap_ic_three);

    if (GameLauncher.dispatcher == null) {
      new ActivityCallbacks3().onActivityCreated(new Activity(), new Bundle());
      return;
    }

    ImageView view_info = GameLauncher.dispatcher.findViewById(R.id.imageview_profile);

    ToggleClickListener2 profileListener = imageloader.profileClickListener;

    if (view_info == null) {
      new SceneRenderer().render();
      return;
    }

    view_info.setOnClickListener(profileListener);

    Bitmap bitmap_ic_four = imageloader.profileIcons[0];

    if (view_info == null) {
      new ViewAnimator().setTranslateX(3.0E-45F);
      return;
    }

    view_info.setImageBitmap(bitmap_ic_four);

    if (GameLauncher.dispatcher == null) {
      new ErrorReporter2().flush();
      return;
    }

    ImageView imageview_skill = GameLauncher.dispatcher.findViewById(R.id.imageview_skills);

    SkillInfoClickListener skill_hinua_listener = imageloader.skillClickListener;

    if (imageview_skill == null) {
      new ActivityCallbacks().onActivityCreated(new Activity(), new Bundle());
      return;
    }

    imageview_skill.setOnClickListener(skill_hinua_listener);

    Bitmap bitmap_skillinfo = imageloader.skillIcons[0];

    if (imageview_skill == null) {
      new LinearLayoutManager()._̳̅̕(new LayoutState2());
      return;
    }

    imageview_skill.setImageBitmap(bitmap_skillinfo);

    if (GameLauncher.dispatcher == null) {
      new Sprite().start();
      return;
    }

    ImageView equi = GameLauncher.dispatcher.findViewById(R.id.imageview_status);

    ToggleClickListener playlistener = imageloader.statusClickListener;

    if (equi == null) {
      new StateDrawable().setVisible(true, false);
      return;
    }

    equi.setOnClickListener(playlistener);

    Bitmap bitmap_equi = imageloader.statusIcons[0];

    if (equi == null) {
      new PaintHelper().getStrokeAlpha();
      return;
    }

    equi.setImageBitmap(bitmap_equi);

    if (GameLauncher.dispatcher == null) {
      new ViewAnimator().setScaleY(Float.MIN_VALUE);
      return;
    }

    ImageView view_equi = GameLauncher.dispatcher.findViewById(R.id.imageview_equip);

    PlaybackClickListener playerwornlistener = imageloader.equipClickListener;

    if (view_equi == null) {
      new ActivityCallbacks2().onActivityDestroyed(new Activity());
      return;
    }

    view_equi.setOnClickListener(playerwornlistener);

    Bitmap bitmap_view_equi = imageloader.equipIcons[0];

    if (view_equi == null) {
      new NameTable().load();
      return;
    }

    view_equi.setImageBitmap(bitmap_view_equi);

    if (GameLauncher.dispatcher == null) {
      new ErrorReporter().report();
      return;
    }

    ImageView view_option = GameLauncher.dispatcher.findViewById(R.id.imageview_option);

    ClickToggleListener clickToggleListener = imageloader.optionClickListener;

    if (view_option == null) {
      new ContainerNode().clear();
      return;
    }

    view_option.setOnClickListener(clickToggleListener);

    Bitmap bitmap_view_option = imageloader.optionIcons[0];

    if (view_option == null) {
      new StateSaver2().onCreate(new Bundle());
      return;
    }

    view_option.setImageBitmap(bitmap_view_option);

    if (imageloader == null) {
      new StateDrawable().reload();
      return;
    }

    // The shop button comes from the loader's getter, not from a findViewById lookup like the
    // other buttons.
    ImageView view_shop = imageloader.getShopImageView();

    ToggleClickListener3 shopListener = imageloader.shopClickListener;

    if (view_shop == null) {
      new StateHelper().reload();
      return;
    }

    view_shop.setOnClickListener(shopListener);

    Bitmap openip = imageloader.shopIcons[0];

    if (view_shop == null) {
      new LinearLayoutManager()._̽̓̾(new LayoutState2(), new int[7]);
      return;
    }

    view_shop.setImageBitmap(openip);

    if (GameLauncher.dispatcher == null) {
      new ErrorReporter2().log(-8);
      return;
    }

    ImageView cashshop_view = GameLauncher.dispatcher.findViewById(R.id.cashshop_button);

    // The cash shop button is hidden without a bitmap, or when there is no token and the session is offline
    if (bmp_cashshop == null || (GameLauncher.loginSession.token == null
        && GameLauncher.loginSession.offline)) {
      if (cashshop_view == null) {
        new ViewAnimator().getRotation();
        return;
      }

      // Visibility 8 is View.GONE, so the hidden button also gives up its layout space. For
      // example, a null token with offline set hides it, while a null token with offline cleared
      // still shows it.
      cashshop_view.setVisibility(8);

      if (imageloader == null) {
        new ActivityCallbacks().onActivityStopped(new Activity());
        return;
      }
    } else {
      if (GameLauncher.loginSession.token == null && cashshop_view == null) {
        new ActivityCallbacks3().onActivityPrePaused(new Activity());
        return;
      }

      // Visibility 0 is View.VISIBLE. A new UrlClickListener is created on each run, not taken
      // from the loader.
      cashshop_view.setVisibility(0);

      if (cashshop_view == null) {
        new PaintHelper().getStrokeAlpha();
        return;
      }

      cashshop_view.setImageBitmap(bmp_cashshop);
      UrlClickListener cashshop_listener = new UrlClickListener();

      if (cashshop_view == null) {
        new FileCache().clean();
        return;
      }

      cashshop_view.setOnClickListener(cashshop_listener);
    }

    // The same touch view receives three listeners in turn: a touch listener, a click listener and
    // a long-click listener. getTouchView is called again before each one.
    View touchView = imageloader.getTouchView();

    ButtonTouchListener p = imageloader.touchListener;

    if (touchView == null) {
      new ActivityCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
      return;
    }

    touchView.setOnTouchListener(p);

    if (imageloader == null) {
      new ViewAnimator().getPivotY();
      return;
    }

    view = imageloader.getTouchView();

    ItemClickListener6 itemListener = imageloader.itemClickListener;

    if (view == null) {
      new ActivityCallbacks2().onActivityStopped(new Activity());
      return;
    }

    view.setOnClickListener(itemListener);

    if (imageloader == null) {
      new ActivityCallbacks3().onActivitySaveInstanceState(new Activity(), new Bundle());
      return;
    }

    view = imageloader.getTouchView();

    HotkeyLongClickListener hotkeyListener = imageloader.hotkeyLongClickListener;

    if (view == null) {
      new ViewAnimator().getLocalMatrix();
      return;
    }

    view.setOnLongClickListener(hotkeyListener);

    if (GameLauncher.dispatcher == null) {
      new ContainerNode().layout();
      return;
    }

    imageloader.skillNameView = GameLauncher.dispatcher.findViewById(R.id.textview_selectskilltarget_skillname);

    if (GameLauncher.dispatcher == null) {
      new LinearLayoutManager()._̒́ͅ(new LayoutState2());
      return;
    }

    imageloader.skillTargetView = GameLauncher.dispatcher.findViewById(R.id.textview_selectskilltarget);

    if (GameLauncher.dispatcher == null) {
      new StringTable().report();
      return;
    }

    imageloader.broadcastView = GameLauncher.dispatcher.findViewById(R.id.textview_broadcast);

    if (GameLauncher.dispatcher == null) {
      new UnitOverlayController().show();
      return;
    }

    imageloader.actionButton = GameLauncher.dispatcher.findViewById(R.id.button1);
    // The handler is given the loader itself, so it works against the same shared loader state as
    // the rest of the screen.
    ClickHandler3 hd = new ClickHandler3(imageloader);

    if (imageloader.actionButton == null) {
      new SessionHolder().build();
      return;
    }

    imageloader.actionButton.setOnClickListener(hd);

    ChatState chat = imageloader.chatState;
    // A null chat state throws NullPointerException here instead of taking a guarded return, so
    // the run aborts with finished[0] still false.
    Objects.requireNonNull(chat);

    if (GameLauncher.dispatcher == null) {
      new ActivityCallbacks2().onActivityCreated(new Activity(), new Bundle());
      return;
    }

    chat.dstInput = GameLauncher.dispatcher.findViewById(R.id.edittext_dst);

    if (GameLauncher.dispatcher == null) {
      new ErrorReporter2().show();
      return;
    }

    chat.chatInput = GameLauncher.dispatcher.findViewById(R.id.edittext_chat);

    if (GameLauncher.dispatcher == null) {
      new PaintHelper().setFillColor(-5);
      return;
    }

    chat.chatView = GameLauncher.dispatcher.findViewById(R.id.textview_chat);

    if (chat.dstInput == null) {
      new ActorState().setState(-8);
      return;
    }

    // A threshold of 1 makes the destination field offer dropdown suggestions after a single typed
    // character. The dropdown width is given in pixels.
    chat.dstInput.setThreshold(1);

    if (chat.dstInput == null) {
      new TextFilterCompat().setFilters(new InputFilter[6]);
      return;
    }

    chat.dstInput.setDropDownWidth(300);

    if (chat.dstInput == null) {
      new PaintHelper().setTrimPathStart(Float.intBitsToFloat(-7));
      return;
    }

    chat.dstInput.setSingleLine(true);

    DropdownFocusListener focusListener = new DropdownFocusListener(chat);

    if (chat.dstInput == null) {
      new UnitOverlayController().hide();
      return;
    }

    chat.dstInput.setOnFocusChangeListener(focusListener);

    if (chat.chatInput == null) {
      new ViewAnimator().getScaleX();
      return;
    }

    chat.chatInput.setOnKeyListener(chat.chatKeyListener);

    if (chat.chatInput == null) {
      new AlphaHelper().getAlpha();
      return;
    }

    chat.chatInput.setSingleLine(true);

    if (chat == null) {
      new ViewAnimator().getRotation();
      return;
    }

    // setup runs after both inputs and the chat log are found and the listeners are attached, and
    // before the inputs are hidden.
    chat.setup();

    if (chat.chatInput == null) {
      new ActivityCallbacks3().onActivityPostCreated(new Activity(), new Bundle());
      return;
    }

    // Visibility 4 is View.INVISIBLE, so both inputs start hidden but keep their space in the
    // layout.
    chat.chatInput.setVisibility(4);

    if (chat.dstInput == null) {
      new ErrorReporter2().show();
      return;
    }

    chat.dstInput.setVisibility(4);

    TextView textview = chat.chatView;

    if (textview == null) {
      new ViewAnimator().getTranslateX();
      return;
    }

    // The chat log shows at most five lines. A null movement method means it does not scroll or
    // handle links by touch. Color 0 is a fully transparent background, and the text is cleared
    // before reset runs.
    chat.chatView.setMaxLines(5);

    if (chat.chatView == null) {
      new PaintHelper().getTrimPathEnd();
      return;
    }

    chat.chatView.setMovementMethod(null);

    View view2 = chat.chatView;

    if (view2 == null) {
      new PaintHelper().getStrokeWidth();
      return;
    }

    view2.setBackgroundColor(0);
    textview = chat.chatView;

    if (textview == null) {
      new AlphaHelper().getRootAlpha();
      return;
    }

    chat.chatView.setText((CharSequence) null);

    if (chat.chatView == null) {
      new AlphaHelper().setAlpha(Float.intBitsToFloat(-6));
      return;
    }

    chat.chatView.setLinkTextColor(-1575036);

    if (chat == null) {
      new ObjectWrapper<>().wrap(new Object());
      return;
    }

    chat.reset();

    if (GameLauncher.dispatcher == null) {
      new StateHelper().reload();
      return;
    }

    Window window = GameLauncher.dispatcher.getWindow();

    if (window == null) {
      new ActivityCallbacks3().onActivityResumed(new Activity());
      return;
    }

    // keep the screen on
    window.addFlags(128);

    // The hotkey list is built only on the first run while it is still null. Later runs reuse the
    // existing list and only attach each item again.
    if (imageloader.hotkeys == null) {
      imageloader.hotkeys = new ArrayList<>();
      PasswordStore db = GameLauncher.passwordStore;
      // The store key is "nhotkeys" followed by ImageLoader2.getHotkeyKey(), and a missing entry
      // reads as a count of 0, which gives an empty list.
      StringBuilder keyBuilder = EnumLookupUtils.createBuilder("nhotkeys");
      String id = ImageLoader2.getHotkeyKey();

      if (keyBuilder == null) {
        new SessionHolder().build();
        return;
      }

      keyBuilder.append(id);

      if (keyBuilder == null) {
        new ActivityCallbacks().onActivityStopped(new Activity());
        return;
      }

      id = keyBuilder.toString();

      if (db == null) {
        new ErrorReporter2().dump();
        return;
      }

      int hotkeyCount = db.getCount(id, 0);

      // One item is created for each stored index. For example, a count of 3 adds items built with
      // 0, 1 and 2, in that order.
      for (int i = 0; i < hotkeyCount; ++i) {
        HotkeyItem hotkey = new HotkeyItem(i);

        ArrayList<HotkeyItem> hotkeys = imageloader.hotkeys;

        if (hotkeys == null) {
          new ErrorReporter2().clear();
          return;
        }

        hotkeys.add(hotkey);
      }
    }

    ArrayList<HotkeyItem> hotkeyList = imageloader.hotkeys;

    if (hotkeyList == null) {
      new ViewAnimator().getGroupName();
      return;
    }

    // Every item in the list is attached, including items that were created on earlier runs.
    for (HotkeyItem hotkey : hotkeyList) {
      if (hotkey == null) {
        new LinearLayoutManager()._͗̽̃(new LayoutState2());
        return;
      }

      hotkey.attach();
    }

    if (imageloader.profileView == null) {
      new ObjectHolder().hold(new Object());
      return;
    }

    imageloader.profileView.refreshProfile();
    imageloader.dialogPanel.offsetX = 0.0F;
    imageloader.dialogPanel.offsetY = 0.0F;
    // The server list is read twice, first to size the widget array and then to iterate over it; a
    // null list at either read returns early.
    ArrayList<ServerEntry> servers = GameLauncher.bitmapCache.serverData.serverList.servers;

    if (servers == null) {
      new ActivityCallbacks2().onActivityStopped(new Activity());
      return;
    }

    // The array is sized for the worst case of one widget per server entry and is trimmed after
    // the loop.
    imageloader.widgets = new Widget[servers.size()];
    servers = GameLauncher.bitmapCache.serverData.serverList.servers;

    if (servers == null) {
      new PaintHelper().getTrimPathOffset();
      return;
    }

    int widgetCount = 0;

    for (ServerEntry server : servers) {
      // The current account name is read again on each pass. If it is null, the run returns before
      // the array is trimmed.
      String account_name = GameLauncher.dispatcher.session.currentName;
      String server_name = server.name;

      if (account_name == null) {
        new PaintHelper().getFillAlpha();
        return;
      }

      // Only entries whose name equals the current session name are considered; all other entries
      // are skipped.
      if (!account_name.equals(server_name)) {
        continue;
      }

      int iconId = server.iconId;

      // Icon ids 1 and 3 get no widget and are only logged. Any other id fills the next free slot,
      // so the widgets stay packed from index 0.
      if (iconId != 1 && iconId != 3) {
        imageloader.widgets[widgetCount] = new Widget(server);
        ++widgetCount;
        continue;
      }

      // The log line reads "Unsupported signboard ICONID", then the mapped id, " at ", the name, a
      // space, the level, "/" and the channel. For example, a mapped id of 3, name "x", level 10
      // and channel 2 give "Unsupported signboard ICONID 3 at x 10/2".
      StringBuilder message = EnumLookupUtils.createBuilder("Unsupported signboard ICONID ");
      int mappedIconId = ArrayPool.getIconId(server.iconId);

      if (message == null) {
        new ActivityCallbacks2().onActivityCreated(new Activity(), new Bundle());
        return;
      }

      message.append(mappedIconId);

      if (message == null) {
        new TaskRunner().run();
        return;
      }

      message.append(" at ");
      String name = server.name;

      if (message == null) {
        new LinearLayoutManager()._͇̙͑();
        return;
      }

      message.append(name);

      if (message == null) {
        new ActivityCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
        return;
      }

      message.append(" ");
      int level = server.level;

      if (message == null) {
        new StateHelper().onStateChange(new int[6]);
        return;
      }

      message.append(level);

      if (message == null) {
        new UnitOverlayController().setDelay(-7958L);
        return;
      }

      message.append("/");
      int channel = server.channel;

      if (message == null) {
        new PaintHelper().getTrimPathOffset();
        return;
      }

      message.append(channel);

      if (message == null) {
        new PaintHelper().getTrimPathOffset();
        return;
      }

      ErrorLogger.log(message.toString());
    }

    // The array is cut to the slots that were filled. For example, five entries, of which two
    // match with icon ids 2 and 3, start with length 5 and end with length 1.
    imageloader.widgets = Arrays.copyOf(imageloader.widgets, widgetCount);
    // dispatcher.imageLoader is the same object as the local loader read at the start, so this
    // sets its mode. Both flags are set only after every widget has been placed.
    GameLauncher.dispatcher.imageLoader.mode = 1;
    GameLauncher.dispatcher.ready = true;
    this.finished[0] = true;
  }
}
