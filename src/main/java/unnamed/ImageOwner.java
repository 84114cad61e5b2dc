/*
 * Represents one inventory slot: a copy of a Gear, its slot index and its icon, bound to a row
 * view. The constructor resolves the icon from the bitmap cache, or shows a placeholder and posts
 * a BitmapLoadTask2 to fill it in later. bindView fills the row, and showItemsDialog lists action
 * choices whose clicks reach the item listener. performAction turns a chosen action and amount
 * into a command on GameLauncher.actionDispatcher, or opens the amount dialog when no amount has
 * been chosen. The items and actionType fields carry state between these dialogs and their
 * listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class ImageOwner {
    public Gear gear;
    public int index;
    public Bitmap icon;
    public TextView nameView;
    public TextView amountView;
    public ImageView imageView;
    public RelativeLayout rootView;
    public NpcInputDialog dialog;
    public ItemActionType actionType;
    public ItemActionType[] items;
    /**
     * Both listeners are handed this owner, so their callbacks can read the items and actionType
     * fields stored here.
     */
    public ItemClickListener7 itemClickListener = new ItemClickListener7(this);
    public GoToPageClickListener pageClickListener = new GoToPageClickListener(this);

    public final RelativeLayout bindView(RelativeLayout view) {
        rootView = view;
        nameView = rootView.findViewById(R.id.text_view_name);
        amountView = rootView.findViewById(R.id.text_view_amount);
        ((TextView) rootView.findViewById(R.id.text_view_price)).setVisibility(4);
        imageView = rootView.findViewById(R.id.image_view);
        if (gear != null) {
            imageView.setImageBitmap(icon);
            nameView.setText(gear.describe(GameLauncher.dispatcher.imageLoader.numberFormatter));
            nameView.setTextColor(gear.nameColor());
            amountView.setText(String.valueOf(gear.count));
        } else {
            imageView.setImageBitmap(null);
            nameView.setText(null);
            amountView.setText(null);
        }
        return rootView;
    }

    public final void showAmountDialog(ItemActionType type) {
        // The chosen action is saved before the dialog opens, so the page listener can tell which
        // action to finish.
        actionType = type;
        // The dialog is built once and reused; the label and start text are reset on each call.
        if (dialog == null) {
            dialog = new NpcInputDialog(null, true, null, pageClickListener);
        }
        dialog.setLabel(new StringBuilder().append(gear.describe(GameLauncher.dispatcher.imageLoader.numberFormatter)).append(" : select amount").toString());
        // The amount field starts at the full stack count.
        dialog.startText = String.valueOf(gear.count);
        dialog.attach();
    }

    public final void performAction(ItemActionType action, int amount) {
        actionType = action;
        // A null action is stored and then ignored.
        if (action == null) {
            return;
        }
        // Cases follow ItemActionType ordinals, so reordering that enum's constants changes which
        // command each action sends.
        switch (action.ordinal()) {
            case 0: {
                // Amount is not used here; the command takes the slot index and gear.maxExtra().
                GameLauncher.actionDispatcher.add(new SelectAmountCommand((short) index, gear.maxExtra()));
                return;
            }
            case 1: {
                GameLauncher.actionDispatcher.add(new PacketRecord((short) index));
                return;
            }
            case 2: {
                // The slot is stored on imageLoader first, and the message is then built from that
                // stored value.
                GameLauncher.dispatcher.imageLoader.slot = index;
                GameLauncher.actionDispatcher.add(new ActionMessage(GameLauncher.dispatcher.imageLoader.slot, 8, null));
                return;
            }
            case 3: {
                // A negative amount means none has been chosen yet. Unlike the cases below, this
                // one has no single-item shortcut, so even a stack of one asks for an amount.
                if (amount < 0) {
                    showAmountDialog(action);
                    return;
                }
                GameLauncher.actionDispatcher.add(new PacketRecord((short) (index + 2), (short) amount, 3));
                return;
            }
            case 4: {
                GameLauncher.dispatcher.imageLoader.itemBinder.bind(gear);
                GameLauncher.dispatcher.imageLoader.itemBinder.attach();
                return;
            }
            case 5: {
                if (!GameLauncher.dispatcher.imageLoader.hasFlag(2, gear.id)) {
                    GameLauncher.dispatcher.imageLoader.load(2, gear.id, gear.count, 0, 0);
                }
                return;
            }
            case 6: {
                // A stack of one skips the dialog: with count 1 and amount -1, amount becomes 1
                // and the command is sent at once; with count 5 and amount -1, the dialog opens
                // starting at "5".
                if (gear.count == 1) {
                    amount = gear.count;
                }
                if (amount < 0) {
                    showAmountDialog(action);
                    return;
                }
                GameLauncher.actionDispatcher.add(new PacketRecord(index + 2, amount, 17, null));
                return;
            }
            case 7: {
                if (gear.count == 1) {
                    amount = gear.count;
                }
                if (amount < 0) {
                    showAmountDialog(action);
                    return;
                }
                GameLauncher.actionDispatcher.add(new PriceCommand(index, amount));
                return;
            }
            case 8: {
                if (gear.count == 1) {
                    amount = gear.count;
                }
                if (amount < 0) {
                    showAmountDialog(action);
                    return;
                }
                GameLauncher.actionDispatcher.add(new PacketWriter(index, amount, 13));
                return;
            }
            case 9: {
                if (gear.count == 1) {
                    amount = gear.count;
                }
                if (amount < 0) {
                    showAmountDialog(action);
                    return;
                }
                GameLauncher.actionDispatcher.add(new PacketWriter(index, amount, 12));
                return;
            }
            case 10: {
                if (gear.count == 1) {
                    amount = gear.count;
                }
                if (amount < 0) {
                    showAmountDialog(action);
                    return;
                }
                GameLauncher.actionDispatcher.add(new ActionMessage(index, amount));
                return;
            }
            case 11: {
                if (gear.count == 1) {
                    amount = gear.count;
                }
                if (amount < 0) {
                    showAmountDialog(action);
                    return;
                }
                GameLauncher.actionDispatcher.add(new PacketRecord(index, amount, 16, null));
                return;
            }
            case 12: {
                if (gear.count == 1) {
                    amount = gear.count;
                }
                if (amount < 0) {
                    showAmountDialog(action);
                    return;
                }
                // The chosen quantity is recorded on the dispatcher before the command is queued.
                GameLauncher.dispatcher.quantity = amount;
                GameLauncher.actionDispatcher.add(new PacketRecord(index + 2, amount, 29));
                return;
            }
            case 13: {
                if (gear.count == 1) {
                    amount = gear.count;
                }
                if (amount < 0) {
                    showAmountDialog(action);
                    return;
                }
                // This case hands the item and amount to the vending activity instead of sending a
                // command.
                GameLauncher.dispatcher.imageLoader.vendingActivity.addItem(this, amount, -1);
                return;
            }
            case 14: {
                // The item is always added with -1 for both values, with no amount prompt.
                GameLauncher.dispatcher.imageLoader.vendingActivity.addItem(this, -1, -1);
                return;
            }
            default: {
                // Any ordinal above 14 fails loudly instead of being ignored.
                throw new UnsupportedOperationException(new StringBuilder().append("").append(action).append(" not supported").toString());
            }
        }
    }

    public final void showItemsDialog(ItemActionType[] items2) {
        // The array is kept so the item listener can map a clicked position back to its action.
        items = items2;
        AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
        builder.setTitle(gear.describe(GameLauncher.dispatcher.imageLoader.numberFormatter));
        builder.setIcon(new BitmapDrawable(GameLauncher.dispatcher.getResources(), icon));
        String[] captions = new String[items2.length];
        // Captions keep the array order, so clicked position i refers to items2[i].
        for (int i = 0; i < captions.length; i++) {
            captions[i] = items2[i].label;
        }
        builder.setItems(captions, itemClickListener);
        builder.show();
    }

    public final RelativeLayout createView() {
        return bindView((RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.inventory_item));
    }

    public ImageOwner(Gear gear2, int _index) {
        // A copy is stored rather than gear2 itself, and a null gear leaves icon unset.
        gear = gear2 != null ? gear2.copy() : null;
        index = _index;
        if (gear != null) {
            // The cache key comes from gear2's id and identified flag, with false as the third
            // argument.
            String key = GameLauncher.dispatcher.imageLoader.imageKey(gear2.id, gear2.identified, false);
            Bitmap bitmap = GameLauncher.bitmapCache.bitmaps.get(key);
            if (bitmap != null) {
                icon = bitmap;
            } else {
                // On a cache miss the placeholder shows at once, and the posted task gets this
                // owner and the key to load the real bitmap.
                icon = GameLauncher.dispatcher.imageLoader.placeholder;
                GameLauncher.dispatcher.post(new BitmapLoadTask2(this, key));
            }
        }
    }
}
