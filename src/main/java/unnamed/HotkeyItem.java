/*
 * Represents one hotkey button floating over the game view, with an icon, a text label and an
 * amount. It is built either from a space-separated string saved in GameLauncher.passwordStore or
 * from explicit values, and both paths end in setup, which inflates the layout, binds the icon
 * according to the type and wires click, long-click and touch listeners that refer back to this
 * item. attach adds the layout to the image loader's root layout and then applies position and
 * size; dismiss removes it again. setAmount keeps the label and the colour filter in step with the
 * amount.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.roworkshop.andro.rushro2.R;

import java.util.Iterator;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public final class HotkeyItem extends Task2 {
    /**
     * -1 means no count is shown (label text null); 0 darkens the icon unless highlighted;
     * setAmount decides when the filter changes.
     */
    public int amount;
    public static LightingColorFilter ACTIVE_FILTER;
    public Point position;
    public Point size;
    public static final IntPoint SMALL_SIZE;
    public static final IntPoint LARGE_SIZE;
    public int textSize;
    public RelativeLayout spacer;
    /**
     * 0 means unset; setup handles 1 to 6, and the parsing constructor rejects a string whose name
     * leaves this at 0.
     */
    public int type;
    public int id;

    public int offsetX;
    /**
     * Stays 0 unless the saved string has a ninth field: 1 when that field is 0, 2 for any other
     * byte value.
     */
    public int mode;
    /**
     * When true, updateFilter always picks ACTIVE_FILTER and setAmount no longer refreshes the
     * filter.
     */
    public boolean highlighted;
    public RelativeLayout root;
    public ImageView icon;
    public TextView label;
    public ImageLongClickListener longClickListener;
    public HotkeyTouchListener touchListener;
    public HotkeyClickListener clickListener;
    public IntPoint offset;
    public IntPoint minSize;
    public static LightingColorFilter INACTIVE_FILTER;

    static {
        // Multiplies each RGB channel by 0x55/0xFF, about a third, so empty hotkeys look darker;
        // LightingColorFilter leaves alpha untouched.
        INACTIVE_FILTER = new LightingColorFilter(0xFF555555, 0);
        ACTIVE_FILTER = new LightingColorFilter(0x80FFFFFF, 0);
        // The sizes are converted from dp when the class loads, so GameLauncher.dispatcher must be ready
        // before HotkeyItem is first touched.
        SMALL_SIZE = new IntPoint(
                (int) GameLauncher.dispatcher.toPixels(5),
                (int) GameLauncher.dispatcher.toPixels(5));
        LARGE_SIZE = new IntPoint(
                (int) GameLauncher.dispatcher.toPixels(25),
                (int) GameLauncher.dispatcher.toPixels(25));
    }

    /**
     * Builds the hotkey from the string saved under "hotkey" + index + ImageLoader2.getHotkeyKey(). It logs,
     * then throws NullPointerException, when the string is missing, has fewer than 4 fields, names
     * no known type or holds a malformed number.
     */
    public HotkeyItem(int index) {
        // Reset to 0 here; the parsing path sets 25 for short strings or reads a tenth field,
        // otherwise updateSize uses (0 + 25) / 2 = 12.
        this.textSize = 0;
        this.highlighted = false;
        this.position = new Point();
        this.size = new Point();
        this.clickListener = new HotkeyClickListener(this);
        this.touchListener = new HotkeyTouchListener(this);
        this.longClickListener = new ImageLongClickListener(this);

        // Format: type id x y [amount] [width height offsetX mode textSize]
        String value = GameLauncher.passwordStore.getString("hotkey" + index + ImageLoader2.getHotkeyKey(), null);
        if (value == null) {
            ErrorLogger.log("Failed to init hotkey.");
            throw null;
        }
        String[] parts = value.split(" ");
        if (parts.length < 4) {
            ErrorLogger.log("Invalid emotion string format: " + value);
            throw null;
        }
        int[] types = EnumValues.range(6);
        int count = types.length;

        // The first case-insensitive name match wins; with no match type keeps its default 0 and
        // the check below rejects the string.
        for (int i = 0; i < count; ++i) {
            if (ByteOps.emotionName(types[i]).equalsIgnoreCase(parts[0])) {
                this.type = types[i];
                break;
            }
        }

        if (this.type == 0) {
            ErrorLogger.log(EnumLookupUtils.createBuilder("Invalid emotion type: ").append(parts[0]).toString());
            throw null;
        }
        try {
            this.id = Integer.parseInt(parts[1]);
            this.position.x = Integer.parseInt(parts[2]);
            this.position.y = Integer.parseInt(parts[3]);
            // With exactly four fields amount keeps its default 0, which the category step below
            // may replace.
            if (parts.length >= 5) {
                this.amount = Integer.parseInt(parts[4]);
            }

            // With six or fewer fields any sixth is ignored and fixed defaults apply. "X 3 10 20 5
            // 7" gives a 25x25 size and text size 25, whatever the 7.
            if (parts.length <= 6) {
                this.size.x = 25;
                this.size.y = 25;
                this.offsetX = 0;
                this.mode = 0;
                this.textSize = 25;
            } else {
                // Only reached with seven or more fields, so width and height always come from
                // fields 6 and 7; missing fields 8 to 10 leave offsetX, mode and textSize at 0. "X
                // 3 10 20 5 40 30" gives size 40x30 and textSize 0.
                if (parts.length >= 6) {
                    this.size.x = Integer.parseInt(parts[5]);
                }

                if (parts.length >= 7) {
                    this.size.y = Integer.parseInt(parts[6]);
                }

                if (parts.length >= 8) {
                    // Short.parseShort rejects values outside -32768 to 32767 with
                    // NumberFormatException, handled by the catch below.
                    this.offsetX = Short.parseShort(parts[7]);
                }

                if (parts.length >= 9) {
                    // Byte.parseByte likewise fails outside -128 to 127.
                    if (Byte.parseByte(parts[8]) == 0) {
                        this.mode = 1;
                    } else {
                        this.mode = 2;
                    }
                }

                if (parts.length >= 10) {
                    this.textSize = Integer.parseInt(parts[9]);
                }
            }
        } catch (NumberFormatException e) {
            ErrorLogger.logException(e);
            throw null;
        }

        // The saved amount is reconciled with the session: category 1 takes the count of the first
        // Gear with this id, or 0 if none matches or there is no session; category 2 caps it by
        // the item's cost; any other category becomes -1, shown with no label.
        int category = EnumValues.category(this.type);
        if (category == 1) {
            this.amount = 0;
            if (GameLauncher.dispatcher.session != null && GameLauncher.dispatcher.session.gears != null) {
                Iterator<Gear> iterator = GameLauncher.dispatcher.session.gears.values().iterator();
                while (iterator.hasNext()) {
                    Gear entry = iterator.next();
                    if (entry.id == this.id) {
                        this.amount = entry.count;
                        break;
                    }
                }
            }
        } else if (category != 2) {
            this.amount = -1;
        } else {
            if (GameLauncher.dispatcher.session != null && GameLauncher.dispatcher.session.itemRegistry != null) {
                CommentBlock item = GameLauncher.dispatcher.session.itemRegistry.find(this.id);
                if (item != null) {
                    int cost = item.cost;
                    // A saved amount of 0 means take the cost: cost 10 with saved 3 gives 3, saved
                    // 15 gives 10, saved 0 gives 10. A missing item keeps the saved amount.
                    if (this.amount != 0) {
                        cost = Math.min(cost, this.amount);
                    }
                    this.amount = cost;
                }
            }
        }

        // setup re-sets position and size to the same values, and since this.amount already equals
        // amount, setAmount inside setup never changes the filter on this path.
        this.setup(this.id, this.amount, this.type, this.size.x, this.size.y, this.position.x, this.position.y);
    }

    /**
     * Builds from explicit values without reading storage; offsetX and mode are set before setup,
     * and textSize stays 0. this.amount is 0 before setup, so a positive amount runs updateFilter
     * and clears the filter, while 0 or -1 leaves it.
     */
    public HotkeyItem(int id, int amount, int type, IntPoint size, int positionX, int positionY, int offsetX, int mode) {
        this.textSize = 0;
        this.highlighted = false;
        this.position = new Point();
        this.size = new Point();
        this.clickListener = new HotkeyClickListener(this);
        this.touchListener = new HotkeyTouchListener(this);
        this.longClickListener = new ImageLongClickListener(this);
        this.offsetX = offsetX;
        this.mode = mode;
        this.setup(id, amount, type, size.x, size.y, positionX, positionY);
    }

    /**
     * Adding only when the root has no parent stops repeated calls from adding it twice, since a
     * view that already has a parent cannot be added to another. Position and size are applied
     * after addView because updatePosition edits the layout params the root holds once attached.
     */
    public final void attach() {
        if (root == null) {
            new AuxiliaryHelper().init();
            return;
        }
        if (root.getParent() != null) {
            return;
        }

        ViewGroup overlay = GameLauncher.dispatcher.imageLoader.rootLayout;
        RelativeLayout layout = root;
        if (overlay == null) {
            Activity activity = new Activity();
            new ActivityLifecycle().onActivityPostResumed(activity);
            return;
        }
        overlay.addView(layout);
        if (this == null) {
            new ViewHelper().setScaleX(7e-45F);
            return;
        }
        updatePosition();
        if (this == null) {
            new ViewHelper().setScaleY(3e-45F);
            return;
        }
        updateSize();
    }

    @Override
    public final void dismiss() {
        if (this.root == null) {
            Object object = new Object();
            new CPtr().equals(object);
            return;
        }
        if (this.root.getParent() == null) {
            return;
        }
        ViewGroup overlay = GameLauncher.dispatcher.imageLoader.rootLayout;
        RelativeLayout layout = this.root;
        if (overlay == null) {
            new PathAnimator().getStrokeColor();
            return;
        }
        overlay.removeView(layout);
    }

    /**
     * Inflates a new hotkeyed_item layout on every call and replaces root, icon and label with it.
     * With type 0 it returns after setting id, amount, position and size, before any icon or
     * listener is bound.
     */
    public final void setup(int id, int amount, int type, int width, int height, int x, int y) {
        RelativeLayout layout = (RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.hotkeyed_item);
        this.root = layout;
        if (layout == null) {
            new MapHelper().getChangingConfigurations();
            return;
        }
        this.icon = (ImageView) layout.findViewById(R.id.imageView1);
        View rootView = this.root;
        if (rootView == null) {
            new FilterHelper().setFilterEnabled(true);
            return;
        }
        this.label = (TextView) rootView.findViewById(R.id.textView1);
        this.id = id;
        this.type = type;
        if (this == null) {
            new DrawableController().jumpToCurrentState();
            return;
        }
        // Runs after label is looked up, since setAmount writes the amount text into it.
        this.setAmount(amount);
        Point positionPoint = this.position;
        if (positionPoint == null) {
            new DrawableController().setVisible(false, true);
            return;
        }
        positionPoint.set(x, y);
        Point sizePoint = this.size;
        if (sizePoint == null) {
            new ViewHelper().getLocalMatrix();
            return;
        }
        sizePoint.set(width, height);
        if (type == 0) {
            return;
        }

        TaskQueueThread thread;
        Runnable runnable;
        // Each type with a nonzero id picks its own icon source: 3 binds by id through the image
        // loader, 2 loads it as a single Gear, and 4 renders a bitmap synchronously at width by
        // height.
        if (type == 3 && id != 0) {
            ImageLoader2 turn = GameLauncher.dispatcher.imageLoader;
            ImageView iconView = this.icon;
            if (turn == null) {
                new DrawableController().setVisible(false, true);
                return;
            }
            turn.bindIcon(iconView, id);
        } else if (type == 2 && id != 0) {
            ImageLoader2 turn = GameLauncher.dispatcher.imageLoader;
            ImageView iconView = this.icon;
            Gear entry = new Gear(id, 1);
            if (turn == null) {
                new ViewHelper().getTranslateY();
                return;
            }
            turn.load(iconView, entry, false);
        } else if (type == 4 && id != 0) {
            ImageView iconView = this.icon;
            LuaChunkRunner runner = App.chunkRunner;
            IntPoint renderSize = new IntPoint(width, height);
            Objects.requireNonNull(runner);
            Dispatcher dispatcher = GameLauncher.dispatcher;
            if (runner == null) {
                new Tracker().flush();
                return;
            }
            Bitmap bitmap = runner.render(dispatcher, id, renderSize);
            if (iconView == null) {
                new PathAnimator().getTrimPathEnd();
                return;
            }
            iconView.setImageBitmap(bitmap);
        } else if (type == 5 && id != 0) {
            // Types 5 and 6 post their work to App.chunkRunner, so the icon may still be empty when
            // setup returns.
            thread = App.chunkRunner;
            runnable = new FetchItemRunnable(this);
            thread.post(runnable);
        } else if (type == 6 && id != 0) {
            thread = App.chunkRunner;
            runnable = new MessageSendTask(this);
            if (thread == null) {
                new ErrorReporter().reset();
                return;
            }
            thread.post(runnable);
        } else if (type == 1) {
            ImageView iconView = this.icon;
            if (iconView == null) {
                Activity activity = new Activity();
                new ActivityLifecycle().onActivityPostResumed(activity);
                return;
            }
            iconView.setImageBitmap(null);
            // An id past the end of GameConstants.values80() falls back to entry 0, and the label
            // shows the first two characters of that emote's name.
            int nameIndex = id >= GameConstants.values80().length ? 0 : id;
            TextView labelView = this.label;
            String name = GameConstants.emoteName(GameConstants.values80()[nameIndex]);
            if (name == null) {
                new PathAnimator().getFillColor();
                return;
            }
            String shortName = name.substring(0, 2);
            if (labelView == null) {
                new Dispatcher().dispatch(2);
                return;
            }
            labelView.setText(shortName);
            if (this.label == null) {
                new ErrorReporter2().report();
                return;
            }
            this.label.setMinimumWidth(this.size.x);
            if (this.label == null) {
                Activity activity = new Activity();
                new ActivityLifecycle().onActivityPostStarted(activity);
                return;
            }
            this.label.setMinimumHeight(this.size.y);
            if (this.label == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityLifecycle().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            this.label.setMaxWidth(this.size.x);
            if (this.label == null) {
                new ViewHelper().getScaleX();
                return;
            }
            this.label.setMaxHeight(this.size.y);
            if (this.label == null) {
                new ViewHelper().getScaleY();
                return;
            }
            // 17 equals Gravity.CENTER, centring the two letters inside the bounded label.
            this.label.setGravity(17);
            // Integer division: width 25 gives 12; updateSize later sets the size again from
            // textSize.
            float fontSize = this.size.x / 2;
            if (this.label == null) {
                new ErrorReporter().report();
                return;
            }
            this.label.setTextSize(fontSize);
        } else {
            // Reached for types outside 1 to 6 and also for types 2 to 6 with id 0; it only logs,
            // and the listeners below are still attached.
            StringBuilder builder = EnumLookupUtils.createBuilder("unknown hotkey type ");
            String typeName = ByteOps.typeName(type);
            if (builder == null) {
                new PathAnimator().getTrimPathStart();
                return;
            }
            builder.append(typeName);
            if (builder == null) {
                new ActionHelper().perform();
                return;
            }
            ErrorLogger.log(builder.toString());
        }

        if (this.root == null) {
            Bundle bundle = new Bundle();
            new ActivityCreator().onSaveInstanceState(bundle);
            return;
        }
        // All three listeners were created with this item in the constructors.
        this.root.setOnClickListener(this.clickListener);
        if (this.root == null) {
            new PathAnimator().setTrimPathEnd(Float.intBitsToFloat(0xfffffffc));
            return;
        }
        this.root.setOnLongClickListener(this.longClickListener);
        if (this.root == null) {
            new PathAnimator().setStrokeColor(-5);
            return;
        }
        this.root.setOnTouchListener(this.touchListener);
    }

    /**
     * Priority is highlight, then empty: highlighted gives ACTIVE_FILTER, amount 0 gives
     * INACTIVE_FILTER, and anything else, including -1, removes the filter.
     */
    public final void updateFilter() {
        ImageView iconView;
        LightingColorFilter filter;
        if (this.highlighted) {
            iconView = this.icon;
            filter = ACTIVE_FILTER;
            if (iconView == null) {
                Activity activity = new Activity();
                new ActivityLifecycle().onActivityPostResumed(activity);
                return;
            }
        } else if (this.amount == 0) {
            iconView = this.icon;
            filter = INACTIVE_FILTER;
        } else {
            iconView = this.icon;
            filter = null;
        }
        iconView.setColorFilter(filter);
    }

    /**
     * -1 clears the label text; other values, including 0, are shown as numbers.
     */
    public final void setAmount(int amount) {
        int previous = this.amount;
        TextView labelView;
        String text;
        if (amount != -1) {
            labelView = this.label;
            text = String.valueOf(amount);
        } else {
            labelView = this.label;
            text = null;
            if (labelView == null) {
                Activity activity = new Activity();
                new ActivityLifecycle().onActivityPreDestroyed(activity);
                return;
            }
        }

        labelView.setText(text);
        this.amount = amount;
        // The filter is refreshed only when the amount crosses between zero and positive: 3 to 0
        // darkens the icon, 0 to 5 clears it, while 3 to 2 or -1 to 0 leaves it as it is.
        if (!this.highlighted) {
            if (previous <= 0 || amount != 0) {
                if (previous != 0 || amount <= 0) {
                    return;
                }

                if (this == null) {
                    new PathAnimator().getTrimPathOffset();
                    return;
                }
            }

            this.updateFilter();
        }
    }

    /**
     * Label bounds and font apply only to types outside 2 to 6, such as the text-based type 1;
     * every type then sizes the icon and root and repositions.
     */
    public final void updateSize() {
        int currentType = this.type;
        if (currentType != 4 && currentType != 5 && currentType != 6 && currentType != 2 && currentType != 3) {
            if (this.label == null) {
                InputFilter[] filters = new InputFilter[0];
                new FilterHelper().applyFilters(filters);
                return;
            }
            this.label.setMinimumWidth(this.size.x);
            if (this.label == null) {
                Activity activity = new Activity();
                new ActivityLifecycle().onActivityDestroyed(activity);
                return;
            }
            this.label.setMinimumHeight(this.size.y);
            if (this.label == null) {
                new ViewHelper().getTranslateX();
                return;
            }
            this.label.setMaxWidth(this.size.x);
            if (this.label == null) {
                new LinearLayoutManager()._͖̂ͨ();
                return;
            }
            this.label.setMaxHeight(this.size.y);
            // Integer division before widening: textSize 25 gives 25, textSize 0 gives 12,
            // textSize 10 gives 17.
            float fontSize = (this.textSize + 25) / 2;
            if (this.label == null) {
                new LinearLayoutManager()._͖̂ͨ();
                return;
            }
            this.label.setTextSize(fontSize);
        }

        if (this.icon == null) {
            new LuaNullChecker().check();
            return;
        }
        this.icon.setMinimumWidth(this.size.x);
        if (this.icon == null) {
            new ViewHelper().getScaleY();
            return;
        }
        this.icon.setMinimumHeight(this.size.y);
        if (this.icon == null) {
            new ComponentActivity().setContentView(-6);
            return;
        }
        this.icon.setMaxWidth(this.size.x);
        if (this.icon == null) {
            new ErrorReporter2().reset();
            return;
        }
        this.icon.setMaxHeight(this.size.y);
        if (this.root == null) {
            new Sender().send();
            return;
        }
        this.root.setMinimumWidth(this.size.x);
        if (this.root == null) {
            Object object = new Object();
            new ObjectHolder<>().set(object);
            return;
        }
        this.root.setMinimumHeight(this.size.y);
        if (this == null) {
            new CPtr().getPeer();
            return;
        }
        this.updatePosition();
    }

    /**
     * position is used directly as the left and top margins in pixels; the params read from the
     * attached root are cast to RelativeLayout.LayoutParams, so the root needs params of that
     * kind.
     */
    public final void updatePosition() {
        if (this.root == null) {
            new PathAnimator().getStrokeAlpha();
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.root.getLayoutParams();
        layoutParams.leftMargin = this.position.x;
        layoutParams.topMargin = this.position.y;
        View rootView = this.root;
        if (rootView == null) {
            new PathAnimator().getTrimPathEnd();
            return;
        }
        rootView.setLayoutParams(layoutParams);
    }
}
