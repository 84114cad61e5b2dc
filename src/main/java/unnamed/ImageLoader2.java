package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.TreeMap;

/**
 * The game screen's interface: every panel that ModuleInitRunnable builds, the HUD buttons with
 * their icons and listeners that LayoutLoader wires, the chat box, the hotkeys, the loading and
 * download dialogs, the broadcast line, the skill-target prompt and the state description lines.
 * Its static part loads the interface images from the client folder and turns the game's
 * "^RRGGBB" colour codes into spans.
 */
public final class ImageLoader2 {
    /** Cleared by LayoutLoader before the HUD is built again. */
    public static ImageLoader2 instance;

    // Panels, built by ModuleInitRunnable.
    public CommandManager commandManager;
    public InputHandler inputHandler;
    public RespawnDialog respawnDialog;
    public InventoryActivity inventoryActivity;
    public ProfileView profileView;
    public CharacterView characterView;
    public StatusActivity statusActivity;
    public StatusHomunActivity statusHomunActivity;
    public ConfirmScreen confirmScreen;
    public MailboxScreen mailboxScreen;
    public NpcShopActivity npcShopActivity;
    public AutoBuyShopActivity autoBuyShopActivity;
    public MarketScreen marketScreen;
    public ItemBinder itemBinder;
    public ClickSource clickSource;
    public ShortcutsActivity shortcutsActivity;
    /** The emotion list, which the options menu opens. */
    public Screen emotionScreen;
    public AbilityActivity abilityActivity;
    public StorageView storageView;
    public FriendsScreen friendsScreen;
    public PartyScreen partyScreen;
    public GuildScreen guildScreen;
    public TradeScreen tradeScreen;
    public GuildPagerFragment guildPagerFragment;
    public ProgressController progressController;
    public RankingScreen rankingScreen;
    public VendingActivity vendingActivity;
    public QuestScreen questScreen;
    public InGameSettingsScreen inGameSettingsScreen;
    public GlyphRenderer glyphRenderer;
    public MaterialSelectActivity materialSelectActivity;
    public ChatRoomActivity chatRoomActivity;
    public ChatroomCreateActivity chatroomCreateActivity;
    public ListingStore listingStore;
    public InputManager inputManager;
    public SkillScreen skillScreen;
    public PagerActivity pagerActivity;
    public LetterWriteScreen letterWriteScreen;
    public BankActivity bankActivity;
    /** Made on the first barter list. */
    public BarterFragment barter;
    /** The letter being read (rodex). */
    public LetterReadPage letterRead;
    // Panels that the packet handlers use and that ModuleInitRunnable does not build.
    public NpcDialog npcDialog;
    public CharacterSelectPager characterSelectPager;
    public ImageWindow imageWindow;
    public RankSorter rankSorter;
    /** The game menu, which the HUD action button, the top-right button and GAMEMENU hotkeys use. */
    public ItemSelector panel;
    /** The NPC's buy-or-sell choice (packet 196); ModuleInitRunnable is to build it. */
    public OverlayView overlayView;
    /** Panels that the packet handlers show and close; dialogPanel is the in-game settings. */
    public DraggableDialogPanel dialogPanel, fragment, otherFragment, topPanel;
    /** The command panel that an equip change refreshes. */
    public Command2 commandPanel;
    /** The player's unit on screen, with its overlay and its actions. */
    public ActorView actorView;
    public UnitOverlayController actionHelper;
    public ActionTable actionTable = new ActionTable();
    /** Plays the companions' sounds. */
    public AudioPlayer audio;
    public MinimapHost minimap;
    public NetworkStatus status;
    public TagSet tagSet;
    public PageHeader header;
    public final LayoutManagerHelper layoutHelper = new LayoutManagerHelper();
    /** The client's texts beside the message table: labels, and the job names by class id. */
    public final ConfigHolder2 config = new ConfigHolder2();
    /** The font of the labels drawn over units. */
    public android.graphics.Typeface defaultFont = android.graphics.Typeface.DEFAULT;
    /** The map tables that resourceNames() and indoorMaps() read. */
    private NameTable resourceNames;
    private Matrix4 indoorMaps;
    /** The path of the map that CacheSyncTask reads. */
    public String mapPath;
    /** The icon shown until an item's own icon has loaded. */
    public final Bitmap placeholder = BitmapCache.placeholder(null, null);

    // Tables that the screens show.
    /** The client's message table. */
    public StringTable strings = new StringTable();
    /** The item table. */
    public NumberFormatter numberFormatter;
    /** The skill names. */
    public NameTable2 nameTable;
    /** The offers of the open barter. */
    public final java.util.LinkedList<BarterOffer> offers = new java.util.LinkedList<>();
    /** The panels on screen, newest last. */
    public final Stack<Task2> backStack = new Stack<>();

    /** The HUD state: 1 once LayoutLoader has set it up; the map and status packets set others. */
    public int mode;
    /** The joystick does not move the player while the screen is locked or busy. */
    public boolean locked, busy;

    // HUD, wired by LayoutLoader.
    public Bitmap[] chatIcons, inventoryIcons, profileIcons, skillIcons, statusIcons, equipIcons,
            optionIcons, shopIcons;
    public Bitmap frame, frameAlt;
    public RelativeLayout rootLayout;
    public TextView skillNameView, skillTargetView, broadcastView;
    public Button actionButton;
    public ImageView shopImageView, touchView;
    public final ChatState chatState = new ChatState();
    public ArrayList<HotkeyItem> hotkeys;
    public Widget[] widgets;
    /** The status icons in sc_layout by slot, laid out in slot order. */
    public final TreeMap<Integer, ImageView> stateIcons = new TreeMap<>();

    public final PlayToggleClickListener chatClickListener = new PlayToggleClickListener(this);
    public final InventoryClickListener inventoryClickListener = new InventoryClickListener(this);
    public final ToggleClickListener2 profileClickListener = new ToggleClickListener2(this);
    public final SkillInfoClickListener skillClickListener = new SkillInfoClickListener(this);
    public final ToggleClickListener statusClickListener = new ToggleClickListener(this);
    public final PlaybackClickListener equipClickListener = new PlaybackClickListener(this);
    public final ClickToggleListener optionClickListener = new ClickToggleListener(this);
    public final ToggleClickListener3 shopClickListener = new ToggleClickListener3(this);
    public final ButtonTouchListener touchListener = new ButtonTouchListener(this);
    public final ItemClickListener6 itemClickListener = new ItemClickListener6();
    public final HotkeyLongClickListener hotkeyLongClickListener = new HotkeyLongClickListener(this);
    /** The hotkey picked up with Move, which the action button's long click offers to clear. */
    public HotkeyItem activeHotkey;
    /** The inventory slot that an item action was last asked for (ImageOwner, UpdateCallback). */
    public int slot;
    /** The loading bar of the progress dialog. */
    public android.widget.ProgressBar progressBar;

    // Loading and download dialogs.
    /** The loading dialog that ShowProgressRunnable shows. */
    public ProgressDialog progressDialog;
    /** The single-bar progress dialog, and the two-bar download dialog. */
    public ProgressDialog firstDialog;
    public AlertDialog secondDialog;
    public DoubleBarHolder doubleBar;
    /** The view that the next HideViewTask hides. */
    public View view;

    // Skill-target prompt and companion commands.
    /** The skill that waits for a target, or null. */
    public CommentBlock target;
    /** Set while a touch moves the homunculus (hasTarget) or the mercenary (canAct). */
    public boolean hasTarget, canAct;

    // Hotkey display toggles and a deferred load.
    public boolean tinted, dimmed;
    public int pending, pendingArg;
    /** Values loaded by load(index, value). */
    public final HashMap<Integer, Integer> values = new HashMap<>();

    // State description lines.
    /** Description line views by line number, reused from one selection to the next. */
    public static TreeMap<Integer, TextView> views = new TreeMap<>();
    /** Id of the state icon whose description shows, or -1. */
    public static int selectedId = -1;
    /** Icon chosen by select, before its lines are filled in. */
    public int selected = -1;

    // Static image loading.
    private static final HashMap<String, BitmapDrawable> CACHE = new HashMap<>();
    private static volatile boolean loading;

    /** Runs r on the main thread, after delayMillis. */
    private static void post(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    /** Path of an interface image, given relative to the interface folder of the client data. */
    private static String interfacePath(String name) {
        return "data\\texture\\" + GameLauncher.settings.paths.textures.root.dataPath + "\\" + name;
    }

    /** Reads and decodes one client file; ResourceException when the file is missing. */
    private static BitmapDrawable decode(String path) {
        byte[] data = new AssetSource().read(path);
        Bitmap bitmap;
        if (path.toLowerCase().endsWith(".tga")) {
            bitmap = decodeTga(data);
        } else {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        if (bitmap == null) {
            throw new ResourceException(null, path, "Image not decodable");
        }
        return new BitmapDrawable(GameLauncher.dispatcher.getResources(), bitmap);
    }

    /** TgaDecoder gives RGB(A) rows from the bottom up; the bitmap takes them top down. */
    private static Bitmap decodeTga(byte[] data) {
        BufferState ts;
        try {
            ts = TgaDecoder.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
        if (ts.pixels == null || ts.width <= 0 || ts.height <= 0) {
            return null;
        }
        int bpp = ts.bitsPerPixel / 8;
        int w = ts.width;
        int h = ts.height;
        int[] argb = new int[w * h];
        for (int row = 0; row < h; row++) {
            for (int x = 0; x < w; x++) {
                int i = (row * w + x) * bpp;
                int r = ts.pixels[i] & 0xFF;
                int g = bpp >= 3 ? ts.pixels[i + 1] & 0xFF : r;
                int b = bpp >= 3 ? ts.pixels[i + 2] & 0xFF : r;
                int a = bpp == 4 ? ts.pixels[i + 3] & 0xFF : 0xFF;
                argb[(h - 1 - row) * w + x] = a << 24 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Loads an interface image once; later calls get the cached drawable. */
    public static BitmapDrawable load(String name) {
        synchronized (CACHE) {
            BitmapDrawable drawable = CACHE.get(name);
            if (drawable == null) {
                drawable = decode(interfacePath(name));
                CACHE.put(name, drawable);
            }
            return drawable;
        }
    }

    public static BitmapDrawable loadDrawable(String name) {
        return load(name);
    }

    public static BitmapDrawable loadBitmap(String name) {
        return load(name);
    }

    /**
     * Shows the client file at path (a full "data\\texture\\..." path) on view, or fallback when
     * the client folder lacks it; done, when given, runs once the view is set.
     */
    public void loadBitmap(ImageView view, String path, Bitmap fallback, Runnable done) {
        try {
            view.setImageDrawable(decode(path));
        } catch (ResourceException e) {
            view.setImageBitmap(fallback);
        }
        if (done != null) {
            done.run();
        }
    }

    public void load(ImageView view, String path, Bitmap fallback, Runnable done) {
        loadBitmap(view, path, fallback, done);
    }

    /** Loads name, or fallback when the client folder lacks name. */
    public static BitmapDrawable loadWithFallback(String name, String fallback) {
        try {
            return load(name);
        } catch (ResourceException e) {
            return load(fallback);
        }
    }

    public static Drawable loadTga(String name, String fallback) {
        return loadWithFallback(name, fallback);
    }

    /** Decodes every cached image again, so they follow a changed client folder. */
    public static void reload() {
        loading = true;
        try {
            synchronized (CACHE) {
                for (String name : new ArrayList<>(CACHE.keySet())) {
                    try {
                        CACHE.put(name, decode(interfacePath(name)));
                    } catch (ResourceException e) {
                        CACHE.remove(name);
                    }
                }
            }
        } finally {
            loading = false;
        }
    }

    public static void loadAll() {
        reload();
    }

    public static boolean isLoading() {
        return loading;
    }

    public static void clearCache() {
        synchronized (CACHE) {
            CACHE.clear();
        }
    }

    /**
     * A button's states: normal, over (focused), pressed, disabled and selected. A null drawable
     * leaves its state out, so that state shows the normal image.
     */
    public static StateListDrawable createStateList(Drawable normal, Drawable over, Drawable pressed,
            Drawable disabled, Drawable selected) {
        StateListDrawable list = new StateListDrawable();
        if (pressed != null) {
            list.addState(new int[] {android.R.attr.state_pressed}, pressed);
        }
        if (selected != null) {
            list.addState(new int[] {android.R.attr.state_selected}, selected);
        }
        if (disabled != null) {
            list.addState(new int[] {-android.R.attr.state_enabled}, disabled);
        }
        if (over != null) {
            list.addState(new int[] {android.R.attr.state_focused}, over);
        }
        if (normal != null) {
            list.addState(new int[0], normal);
        }
        return list;
    }

    /** A slot's states: normal, pressed, checked, disabled, and selected, which shows animation. */
    public static StateListDrawable createSelector(Drawable normal, Drawable pressed, Drawable checked,
            Drawable disabled, Drawable animation) {
        StateListDrawable list = new StateListDrawable();
        if (pressed != null) {
            list.addState(new int[] {android.R.attr.state_pressed}, pressed);
        }
        if (animation != null) {
            list.addState(new int[] {android.R.attr.state_selected}, animation);
        }
        if (checked != null) {
            list.addState(new int[] {android.R.attr.state_checked}, checked);
        }
        if (disabled != null) {
            list.addState(new int[] {-android.R.attr.state_enabled}, disabled);
        }
        if (normal != null) {
            list.addState(new int[0], normal);
        }
        return list;
    }

    /** A text of the client's string table. */
    public static String getString(int id) {
        return GameLauncher.dispatcher.imageLoader.strings.get(id);
    }

    public static String getText(int id) {
        return getString(id);
    }

    /**
     * Turns "^RRGGBB" codes into colour spans over the text that follows each code. With colored
     * false the codes are only taken out.
     */
    public static Spanned toSpanned(String text, boolean colored) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        ColorParser parser = new ColorParser(instance);
        int color = -1;
        int start = 0;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '^') {
                int parsed;
                try {
                    parsed = parser.parseColor(text, i);
                } catch (Exception e) {
                    parsed = -1;
                }
                if (parsed >= 0) {
                    if (color >= 0 && colored && out.length() > start) {
                        out.setSpan(new ForegroundColorSpan(0xFF000000 | color), start, out.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    color = parsed;
                    start = out.length();
                    i += 7;
                    continue;
                }
            }
            out.append(c);
            i++;
        }
        if (color >= 0 && colored && out.length() > start) {
            out.setSpan(new ForegroundColorSpan(0xFF000000 | color), start, out.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }

    public static Spanned formatText(String text, boolean colored) {
        return toSpanned(text == null ? "" : text, colored);
    }

    public static Spanned formatName(String name, boolean colored) {
        return formatText(name, colored);
    }

    /** Suffix of the saved hotkey keys: one hotkey set per server and character. */
    public static String getHotkeyKey() {
        return "_" + GameLauncher.serverId + "_" + GameLauncher.instance.character.id;
    }

    /** The key under which BitmapCache keeps an item's icon. */
    public String imageKey(int itemId, boolean identified, boolean large) {
        return "item_" + itemId + (identified ? "" : "_unidentified") + (large ? "_large" : "");
    }

    // HUD views that LayoutLoader wires.

    /** The status button of the HUD. */
    public ImageView getImageView() {
        return GameLauncher.dispatcher.findViewById(R.id.imageview_status);
    }

    /** The skills button of the HUD. */
    public ImageView getView() {
        return GameLauncher.dispatcher.findViewById(R.id.imageview_skills);
    }

    /** The shop button, made on first use in the root layout's top right corner. */
    public ImageView getShopImageView() {
        if (shopImageView == null) {
            shopImageView = addButton(RelativeLayout.ALIGN_PARENT_TOP);
        }
        return shopImageView;
    }

    /** The one-on-one action button, made on first use in the bottom right corner. */
    public ImageView getTouchView() {
        if (touchView == null) {
            touchView = addButton(RelativeLayout.ALIGN_PARENT_BOTTOM);
            touchView.setImageResource(R.drawable.btn_1on1);
        }
        return touchView;
    }

    private ImageView addButton(int verticalRule) {
        ImageView button = new ImageView(GameLauncher.dispatcher);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(verticalRule);
        if (rootLayout != null) {
            rootLayout.addView(button, params);
        } else {
            button.setLayoutParams(params);
        }
        return button;
    }

    /**
     * Places a widget view at pos with the given size in the root layout, adding it if needed; a
     * view centred on pos by its measured size keeps the size of its own parameters.
     */
    public void layout(View widget, Point pos, Point size, boolean centered) {
        ViewGroup.LayoutParams own = widget.getLayoutParams();
        RelativeLayout.LayoutParams params = centered && own != null ? new RelativeLayout.LayoutParams(own.width, own.height)
                : new RelativeLayout.LayoutParams(size.x, size.y);
        params.leftMargin = centered ? pos.x - size.x / 2 : pos.x;
        params.topMargin = centered ? pos.y - size.y / 2 : pos.y;
        if (widget.getParent() == null) {
            rootLayout.addView(widget, params);
        } else {
            widget.setLayoutParams(params);
        }
    }

    /** Shows text in the broadcast line for five seconds. */
    public void showText(String text, int color) {
        TextView line = broadcastView;
        if (line == null) {
            return;
        }
        line.setText(toSpanned(text, true));
        line.setTextColor(color);
        line.setVisibility(View.VISIBLE);
        view = line;
        post(new HideViewTask(this), 5000L);
    }

    // Skill-target prompt.

    /** Takes a skill or unit entry that a packet added into the interface's list, by id. */
    public void load(CommentBlock entry) {
        GameLauncher.dispatcher.session.itemRegistry.register(entry.id, entry);
    }

    /** Makes skill, used at level, the one that waits for a target. */
    public void show(CommentBlock skill, int level, View anchor) {
        skill.extraB = level;
        target = skill;
        if (skillNameView != null) {
            skillNameView.setText(skill.name);
            skillNameView.setVisibility(View.VISIBLE);
        }
    }

    /** A skill hotkey: the skill with this id, at level, waits for a target. */
    public void moveTo(int skillId, int level) {
        CommentBlock skill = GameLauncher.dispatcher.session.itemRegistry.find(skillId);
        if (skill != null) {
            show(skill, level, null);
        }
    }

    /** The target prompt is done: no skill waits any more. */
    public void finish() {
        target = null;
        if (skillNameView != null) {
            skillNameView.setVisibility(View.GONE);
        }
        clear();
    }

    /** The selection changes (TouchController): the companions' commands end, an armed skill still waits. */
    public void clear() {
        hasTarget = false;
        canAct = false;
        if (skillTargetView != null) {
            skillTargetView.setVisibility(View.GONE);
        }
    }

    // Hotkeys.

    /** Adds a hotkey of the given type and id to the bar. */
    public void load(int type, int id, int amount, int x, int y) {
        if (hotkeys == null) {
            hotkeys = new ArrayList<>();
        }
        HotkeyItem item = new HotkeyItem(id, amount, type, HotkeyItem.LARGE_SIZE, x, y, 0, 0);
        hotkeys.add(item);
        item.attach();
        saveHotkeys();
    }

    /**
     * Keeps the bar for the next start, as LayoutLoader and HotkeyItem(index) read it: "nhotkeys"
     * and each "hotkey" + index, "type id x y amount width height offsetX mode textSize".
     */
    public void saveHotkeys() {
        String key = getHotkeyKey();
        GameLauncher.passwordStore.put("nhotkeys" + key, hotkeys.size());
        for (int i = 0; i < hotkeys.size(); i++) {
            HotkeyItem h = hotkeys.get(i);
            GameLauncher.passwordStore.put("hotkey" + i + key, 0, ByteOps.emotionName(h.type) + " " + h.id + " " + h.position.x
                    + " " + h.position.y + " " + h.amount + " " + h.size.x + " " + h.size.y + " " + h.offsetX + " "
                    + (h.mode == 2 ? 1 : 0) + " " + h.textSize);
        }
    }

    public void setState(int type, int id, int amount, int x, int y) {
        load(type, id, amount, x, y);
    }

    public void update(int type, int id, int amount, int x, int y) {
        load(type, id, amount, x, y);
    }

    /** Whether a hotkey of this type and id is on the bar. */
    public boolean hasFlag(int type, int id) {
        if (hotkeys == null) {
            return false;
        }
        for (HotkeyItem item : hotkeys) {
            if (item.type == type && item.id == id) {
                return true;
            }
        }
        return false;
    }

    /** Shows count on the item hotkeys (type 2) of this item. */
    public void updateGearCount(int itemId, int count) {
        if (hotkeys == null) {
            return;
        }
        for (HotkeyItem item : hotkeys) {
            if (item.type == 2 && item.id == itemId) {
                item.setAmount(count);
            }
        }
    }

    /** Sets the id of the hotkeys of a type; a negative id takes them off the bar. */
    public void setState(int type, int id) {
        if (hotkeys == null) {
            return;
        }
        for (Iterator<HotkeyItem> it = hotkeys.iterator(); it.hasNext();) {
            HotkeyItem item = it.next();
            if (item.type != type) {
                continue;
            }
            if (id < 0) {
                item.dismiss();
                it.remove();
            } else {
                item.id = id;
            }
        }
    }

    public void load(int index, int value) {
        values.put(index, value);
    }

    /** Drops the deferred load, if one waits. */
    public void cancel() {
        pending = 0;
        pendingArg = 0;
    }

    /** Shows a gear's icon in view; with async the icon is read off the main thread. */
    public void load(ImageView target, Gear gear, boolean async) {
        if (!async) {
            target.setImageBitmap(GameLauncher.bitmapCache.getBitmap(gear.id));
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = GameLauncher.bitmapCache.getBitmap(gear.id);
            post(() -> target.setImageBitmap(bitmap), 0L);
        }).start();
    }

    public void loadGear(ImageView target, Gear gear, boolean async) {
        load(target, gear, async);
    }

    /** The name of an item, as the item table gives it. */
    public String getItemName(int itemId) {
        return GameLauncher.dispatcher.imageLoader.numberFormatter.format(itemId, true);
    }

    // Status icons and item icons.

    /**
     * Adds an icon for a new status slot to sc_layout: the state's picture (under
     * data\texture\effect, as StateIconImgList names it), its id the state's, a tap shows its
     * description.
     */
    public final void onSlotAdded(int slot) {
        if (stateIcons.containsKey(slot) || rootLayout == null) {
            return;
        }
        RelativeLayout layout = rootLayout.findViewById(R.id.sc_layout);
        if (layout == null) {
            return;
        }
        ImageView icon = (ImageView) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.sc_icon);
        icon.setId(slot);
        icon.setOnClickListener(new ClickHandler(this, 2));
        ItemInfo info = GameLauncher.bitmapCache.items.get(slot);
        if (info != null && info.path != null) {
            String path = "data\\texture\\" + (info.path.startsWith("effect\\") ? "" : "effect\\") + info.path;
            GameLauncher.taskQueue.post(new StatusIconLoader(path, info.path, icon));
        }
        stateIcons.put(slot, icon);
        layout.addView(icon);
        refresh();
    }

    /** Lays the status icons out in one row, in slot order. */
    public final void refresh() {
        if (rootLayout == null) {
            return;
        }
        int size = (int) (24 * rootLayout.getResources().getDisplayMetrics().density);
        int i = 0;
        for (ImageView icon : stateIcons.values()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.leftMargin = i++ * size;
            icon.setLayoutParams(params);
        }
    }

    public final void refreshItems() {
        if (rootLayout != null) {
            rootLayout.requestLayout();
        }
    }

    public final void onItemEquipped(int itemId) {
        refreshItems();
    }

    /** Shows the image of item id on view once BitmapCache holds it. */
    public final void bindIcon(ImageView view, int id) {
        Bitmap bitmap = GameLauncher.bitmapCache == null ? null : GameLauncher.bitmapCache.getBitmap(id);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    // State description lines (see ClickHandler).

    /** Chooses state id: the lines of the state shown before go out of sight until apply shows new ones. */
    public void select(int id) {
        selected = id;
        selectedId = -1;
        for (TextView line : views.values()) {
            line.setVisibility(View.GONE);
        }
    }

    /** Shows the description lines of the selected state, its time left in the line that posTimeLimit numbers. */
    public void apply() {
        ItemInfo info = GameLauncher.bitmapCache.items.get(selectedId);
        ActorState state = GameLauncher.dispatcher.session.stateMap.get(ImageLoader.fromId(selectedId));
        int timeLine = info == null || info.posTimeLimit == null ? 0 : Integer.parseInt(info.posTimeLimit);
        TextView time = views.get(timeLine);
        if (time != null && state != null) {
            long left = (state.duration - System.currentTimeMillis() + 999) / 1000;
            time.setText(String.format(info.styles[timeLine - 1].text, left + "s"));
        }
        for (TextView line : views.values()) {
            line.setVisibility(View.VISIBLE);
        }
    }

    /** No state is selected any more: its description lines go. */
    public static void reset() {
        selectedId = -1;
        for (TextView line : views.values()) {
            if (line.getParent() instanceof ViewGroup) {
                ((ViewGroup) line.getParent()).removeView(line);
            }
        }
        views.clear();
    }

    // Loading and download dialogs.

    /** Shows message in the loading dialog. */
    public void setText(String message) {
        post(new ShowProgressRunnable(this, message), 0L);
    }

    public void setStatus(String message) {
        setText(message);
    }

    public void log(String message) {
        setText(message);
    }

    /** Shows message over a bar at progress percent. */
    public void setProgress(String message, int progress) {
        post(() -> {
            if (firstDialog == null) {
                firstDialog = new ProgressDialog(GameLauncher.dispatcher);
                firstDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                firstDialog.setMax(100);
                firstDialog.setCancelable(false);
                firstDialog.show();
            }
            firstDialog.setMessage(message);
            firstDialog.setProgress(progress);
        }, 0L);
    }

    /** The client's resource name table (resnametable), read on first use. */
    public HashMap resourceNames() {
        if (resourceNames == null) {
            resourceNames = new NameTable(AppFlags.assetRoot, 1);
        }
        return resourceNames.entries;
    }

    /** The .rsw names of the indoor maps (indoorrswtable), read on first use. */
    public java.util.HashSet indoorMaps() {
        if (indoorMaps == null) {
            indoorMaps = new Matrix4(AppFlags.assetRoot);
        }
        return (java.util.HashSet) indoorMaps.values;
    }

    /** Moves the map loading bar to progress percent. */
    public void setProgress(int progress) {
        post(new ProgressBarUpdater(GameLauncher.dispatcher, progress), 0L);
    }

    /** The two-bar download dialog: title over the overall bar, sizeText over the file bar. */
    public void update(String title, int overallPercent, String sizeText, int filePercent) {
        post(() -> {
            if (secondDialog == null) {
                doubleBar = new DoubleBarHolder();
                secondDialog = new AlertDialog.Builder(GameLauncher.dispatcher)
                        .setView(doubleBar.root).setCancelable(false).create();
                secondDialog.show();
            }
            doubleBar.title.setText(title);
            doubleBar.progress1.setProgress(overallPercent);
            doubleBar.subtitle.setText(sizeText);
            doubleBar.progress2.setProgress(filePercent);
        }, 0L);
    }

    /** Closes every dialog that this loader shows. */
    public void release() {
        new DismissDialogsTask(this).run();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
