/*
 * Handles a click on the vending activity's sell button. It reads the name from inputEdit,
 * collects the list rows whose entry holds gear, checks their numbers and sends one request
 * through GameLauncher.dispatcher. When selecting is set, each row's value becomes part of a
 * PacketDecoder2 inside a PacketBuilder. Otherwise the count field and each row's limit and value
 * are checked and packed as SellEntry records inside a PacketRecord. Any failed check shows a
 * toast, with text from the dispatcher's string table or a fixed message, and returns before
 * anything is sent.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;


import java.util.LinkedList;

import org.keplerproject.luajava.CPtr;

public final class SellClickListener implements View.OnClickListener {
    public final VendingActivity vendingActivity;

    public SellClickListener(VendingActivity vendingActivity) {
        this.vendingActivity = vendingActivity;
    }

    @Override
    public final void onClick(View view) {

        // All input comes from fields of the owning activity: inputEdit holds the name, countEdit
        // the amount and listView the rows.
        final VendingActivity self = this.vendingActivity;
        if(self.inputEdit == null) {
            new PaintHelper().getStrokeWidth();
            return;
        }
        Editable nameText = self.inputEdit.getText();
        if(nameText == null) {
            new PaintHelper().setFillAlpha(8.0E-45F);
            return;
        }

        final String name = nameText.toString();
        Dispatcher dispatcher;
        String message;
        // every branch that breaks out of this block shows its message as a long toast
        showMessage: {
            if(name != null) {
                if(name == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityPreDestroyed(activity);
                    return;
                }

                // A name shorter than four characters skips both branches and falls through to
                // table entry 226 after the inner block. For example, "abc" is rejected while
                // "abcd" goes on.
                if(name.length() >= 4) {
                    // selecting chooses the request kind. This branch checks only each gear row's
                    // value, while the other branch also checks the count field and each row's
                    // limit.
                    if(self.selecting) {
                        int i = 0;
                        ImageOwner imageOwner;
                        Gear gear;
                        LinkedList<ItemCounter> items = new LinkedList<>();
                        // The list is walked by position; rows whose entry has no gear are skipped
                        // and the rest are kept in list order.
                        while(true) {
                            if(self.listView == null) {
                                new UnitOverlayController().refresh();
                                return;
                            }

                            if(i >= self.listView.getCount()) {
                                break;
                            }

                            if(self.listView == null) {
                                new PaintHelper().getTrimPathEnd();
                                return;
                            }

                            final ItemCounter itemCounter = (ItemCounter)self.listView.getItemAtPosition(i);
                            if(itemCounter.entry.gear != null) {
                                // Any value below 1, negatives included, stops the scan at the
                                // first such row and shows table entry 1726 formatted with that
                                // gear's description; rows already collected are discarded.
                                if(itemCounter.value < 1) {
                                    dispatcher = GameLauncher.dispatcher;
                                    final StringTable strings2 = GameLauncher.dispatcher.imageLoader.strings;
                                    if(strings2 == null) {
                                        new CPtr().getPeer();
                                        return;
                                    }

                                    final String format = strings2.getString(1726);
                                    final Object[] itemName = new Object[1];
                                    imageOwner = itemCounter.entry;
                                    gear = imageOwner.gear;
                                    if(gear == null) {
                                        Activity activity = new Activity();
                                        new ActivityCallbacks3().onActivityPostResumed(activity);
                                        return;
                                    }

                                    itemName[0] = gear.describeDefault();
                                    message = String.format(format, itemName);
                                    break showMessage;
                                }

                                items.add(itemCounter);
                            }

                            ++i;
                        }
                        // With no gear rows at all, the fixed English message is shown instead of
                        // a string-table entry.
                        if(items.size() < 1) {
                            dispatcher = GameLauncher.dispatcher;
                            message = "Please specify at least one item for sell";
                            break showMessage;
                        }

                        final int count = items.size();
                        final PacketDecoder2[] decoders = new PacketDecoder2[count];
                        // Builds one PacketDecoder2 per collected row, so decoders[i] matches the
                        // i-th gear row in list order.
                        for(i = 0; i < count; ++i) {
                            if(items == null) {
                                new FaultLogger().logError();
                                return;
                            }

                            final ItemCounter itemCounter2 = items.get(i);
                            final ImageOwner owner3 = itemCounter2.entry;
                            // Each entry carries the cart index, the amount and the price, in
                            // list order.
                            decoders[i] = new PacketDecoder2(owner3.index, owner3.gear.count, itemCounter2.value);
                        }

                        final ActionDispatcher2 actions = GameLauncher.dispatcher;
                        // The name and the decoders travel together in a single PacketBuilder,
                        // with the flag fixed to true.
                        final PacketBuilder node = new PacketBuilder(name, true, decoders);
                        if(actions == null) {
                            new ViewAnimator().getRotation();
                        } else {
                            actions.dispatch(node);
                        }

                        return;
                    }

                    // countEdit must parse as an int. Empty or non-numeric text throws
                    // NumberFormatException and shows entry 603. Zero shows entry 1731, and
                    // anything above settings.limits.maxAmount shows 1732; a negative amount
                    // passes both checks. These toasts are short, unlike the long one shown after
                    // the block.
                    final int amount;
                    try {
                        amount = Integer.parseInt(self.countEdit.getText().toString());
                        if(amount == 0) {
                            final Dispatcher dispatcher3 = GameLauncher.dispatcher;
                            final StringTable strings3 = GameLauncher.dispatcher.imageLoader.strings;
                            final int messageId = 1731;
                            final String quantEntry = strings3.getString(messageId);
                            Toast.makeText(dispatcher3, quantEntry, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if(amount > GameLauncher.settings.limits.maxAmount) {
                            final Dispatcher dispatcher5 = GameLauncher.dispatcher;
                            final String quantEntry = GameLauncher.dispatcher.imageLoader.strings.getString(1732);
                            Toast.makeText(dispatcher5, quantEntry, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    catch(final NumberFormatException e) {
                        final Dispatcher dispatcher4 = GameLauncher.dispatcher;
                        final StringTable strings4 = GameLauncher.dispatcher.imageLoader.strings;
                        if(strings4 == null) {
                            Activity activity = new Activity();
                            new ActivityCallbacks2().onActivityStopped(activity);
                            return;
                        }
                        final String quantEntry = strings4.getString(603);
                        Toast.makeText(dispatcher4, quantEntry, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    int index = 0;
                    final LinkedList<ItemCounter> items = new LinkedList<ItemCounter>();
                    // The list is walked again from the start; as in the other branch, only rows
                    // with gear are kept.
                    while(true) {
                        if(self.listView == null) {
                            new PaintHelper().getStrokeWidth();
                            return;
                        }
                        if(index >= self.listView.getCount()) {
                            break;
                        }
                        if(self.listView == null) {
                            final int[] result = new int[3];
                            final LayoutState2 state = new LayoutState2();
                            new LinearLayoutManager()._̽̓̾(state, result);
                            return;
                        }
                        final ItemCounter item = (ItemCounter)self.listView.getItemAtPosition(index);
                        if(item.entry.gear != null) {
                            items.add(item);
                        }
                        ++index;
                    }

                    final int n = items.size();
                    // The array is sized before the emptiness check, so an empty list gives an
                    // empty array that is never sent.
                    final SellEntry[] array = new SellEntry[n];
                    // No gear rows shows table entry 1725, and nothing is sent.
                    if(n < 1) {
                        final Dispatcher dispatcher2 = GameLauncher.dispatcher;
                        final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                        final int messageId = 1725;
                        final String quantEntry = strings.getString(messageId);
                        Toast.makeText(dispatcher2, quantEntry, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Rows are checked in order and the first failure returns at once. The limit
                    // must be neither 0 (entry 1728) nor above 9998 (entry 1729). The value must
                    // be neither 0 (entry 1726) nor above 99989999 (entry 1727). Each message
                    // names the row's gear. For example, limit 5 with value 1000 passes, while
                    // limit 10000 stops with entry 1729.
                    for(int position = 0; position < n; ++position) {
                        if(items == null) {
                            new ViewAnimator().setPivotX(1.0E-44F);
                            return;
                        }
                        final ItemCounter item = items.get(position);
                        // The row's limit, not the gear count used in the selecting branch,
                        // becomes the per-entry quantity.
                        final int size = item.limit;
                        if(size == 0) {
                            final Dispatcher dispatcher2 = GameLauncher.dispatcher;
                            final StringTable strings2 = GameLauncher.dispatcher.imageLoader.strings;
                            if(strings2 == null) {
                                new ErrorReporter2().report();
                                return;
                            }
                            final int messageId2 = 1728;
                            final String quantEntry = strings2.getString(messageId2);
                            final Object[] args = new Object[1];
                            final ImageOwner owner = item.entry;
                            final Gear gear = owner.gear;
                            if(gear == null) {
                                Object o = new Object();
                                new ObjectWrapper<>().wrap(o);
                                return;
                            }
                            args[0] = gear.describeDefault();
                            final String text = String.format(quantEntry, args);
                            Toast.makeText(dispatcher2, text, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(size > 9998) {
                            final Dispatcher dispatcher2 = GameLauncher.dispatcher;
                            final StringTable strings2 = GameLauncher.dispatcher.imageLoader.strings;
                            if(strings2 == null) {
                                new ErrorReporter2().log(1, -6);
                                return;
                            }
                            final int messageId2 = 1729;
                            final String quantEntry = strings2.getString(messageId2);
                            final Object[] args = new Object[1];
                            final ImageOwner owner = item.entry;
                            final Gear gear = owner.gear;
                            if(gear == null) {
                                final int[] grantResults = new int[5];
                                final String[] permissions = new String[4];
                                new ComponentActivity().onRequestPermissionsResult(5, permissions, grantResults);
                                return;
                            }
                            args[0] = gear.describeDefault();
                            final String text = String.format(quantEntry, args);
                            Toast.makeText(dispatcher2, text, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else {
                            final int itemId = item.value;
                            if(itemId == 0) {
                                final Dispatcher dispatcher2 = GameLauncher.dispatcher;
                                final StringTable strings2 = GameLauncher.dispatcher.imageLoader.strings;
                                if(strings2 == null) {
                                    new PaintHelper().setFillAlpha(Float.intBitsToFloat(-1));
                                    return;
                                }
                                final int messageId2 = 1726;
                                final String quantEntry = strings2.getString(messageId2);
                                final Object[] args = new Object[1];
                                final ImageOwner owner = item.entry;
                                final Gear gear = owner.gear;
                                if(gear == null) {
                                    new StatusChecker().check();
                                    return;
                                }
                                args[0] = gear.describeDefault();
                                final String text = String.format(quantEntry, args);
                                Toast.makeText(dispatcher2, text, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if(itemId > 99989999) {
                                final Dispatcher dispatcher2 = GameLauncher.dispatcher;
                                final StringTable strings2 = GameLauncher.dispatcher.imageLoader.strings;
                                if(strings2 == null) {
                                    new ViewAnimator().getScaleX();
                                    return;
                                }
                                final int messageId2 = 1727;
                                final String quantEntry = strings2.getString(messageId2);
                                final Object[] args = new Object[1];
                                final ImageOwner owner = item.entry;
                                final Gear gear = owner.gear;
                                if(gear == null) {
                                    new IconDrawableState().getChangingConfigurations();
                                    return;
                                }
                                args[0] = gear.describeDefault();
                                final String text = String.format(quantEntry, args);
                                Toast.makeText(dispatcher2, text, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else {
                                // The gear id and the limit are narrowed to short, and the limit
                                // check above keeps a positive limit at 9998 or less. Slot
                                // position matches the row's place among gear rows.
                                array[position] = new SellEntry((short)item.entry.gear.id, (short)size, itemId);
                            }
                        }
                    }
                    final ActionDispatcher2 actions = GameLauncher.dispatcher;
                    // The parsed amount, the name and every packed entry go out together as one
                    // PacketRecord.
                    final PacketRecord node = new PacketRecord(amount, name, array);
                    if(actions == null) {
                        final LayoutState2 layoutState = new LayoutState2();
                        new LinearLayoutManager()._̺͊ͩ(layoutState);
                    }
                    else {
                        actions.dispatch(node);
                    }
                    return;
                }
            }

            // Reached only when the name is null or shorter than four characters; the selecting
            // and sell branches either return or break out earlier.
            dispatcher = GameLauncher.dispatcher;
            final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
            if (strings == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityPaused(activity);
                return;
            }

            final int messageId = 226;
            message = strings.getString(messageId);
        }

        // dispatcher was set by whichever path reached this point and serves as the toast's
        // Context.
        final int duration = 1;
        final Toast errorToast = Toast.makeText(dispatcher, message, duration);
        if(errorToast == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityResumed(activity);
        } else {
            errorToast.show();
        }
    }
}
