/*
 * Keeps one row of the auto-buy list: a gear entry wrapped with its id, a value shown on
 * priceButton, a count (limit) shown on countButton, and flags for stacking and the expanded
 * layout. setValue and setLimit store a number and, once a button is bound, render it with
 * default-locale grouping. applyCount takes items out of the row, or drops the row and appends an
 * empty placeholder. It then installs a fresh AutoBuyAdapter on the vending ListView. stockGear
 * returns a stackable row's gear to the session map keyed by id, and refreshAdapter rebuilds the
 * list without changing it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * A row of the auto-buy list holding a gear entry with its price and count.
 */
public final class ItemCounter {
   /**
    * Chooses how applyCount treats the row: stackable rows lose only the taken amount, others are
    * removed whole. stockGear acts only on stackable rows.
    */
   public boolean stackable;
   public NpcInputDialog inputDialog;
   public Button countButton;
   public RelativeLayout container;
   public NpcInputDialog confirmDialog;
   public Button priceButton;
   /**
    * Each listener is built around this row, so every click handler can reach the row's fields and
    * buttons.
    */
   public CountClickListener countListener = new CountClickListener(this);
   public ChangePriceClickListener changePriceListener = new ChangePriceClickListener(this);
   public AmountChangeClickListener amountChangeListener = new AmountChangeClickListener(this);
   public IntegerInputClickListener integerInputListener = new IntegerInputClickListener(this);
   public PageNumberClickListener pageNumberListener = new PageNumberClickListener(this);
   /**
    * A null gear inside entry marks a placeholder row; applyCount and stockGear return at once for
    * it.
    */
   public ImageOwner entry;
   public int value;
   public int limit;
   public boolean expanded;

   /**
    * Constructors only set fields and never touch the buttons, so setValue or setLimit must run
    * after the buttons are bound for the numbers to show.
    */
   public ItemCounter(Gear gear, int gearId, int value, int limit, boolean expanded) {
      this.entry = new ImageOwner(gear, gearId);
      this.value = value;
      this.limit = limit;
      this.expanded = expanded;
   }

   /**
    * limit is left at its default of 0 here.
    */
   public ItemCounter(Gear gear, int gearId, int value, boolean expanded) {
      this.entry = new ImageOwner(gear, gearId);
      this.value = value;
      this.expanded = expanded;
   }

   /**
    * The field is stored even when priceButton is still null. Otherwise the text is the grouped
    * number plus " Z": in an English locale a value of 1234 becomes "1,234 Z".
    */
   public final void setValue(int newValue) {
      value = newValue;
      TextView view = priceButton;
      if (view != null) {
         StringBuilder builder = new StringBuilder();
         NumberFormat format = NumberFormat.getInstance();
         long amount = value;
         if (format == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityResumed(activity);
            return;
         }
         String formatted = format.format(amount);
         if (builder == null) {
            Bundle bundle = new Bundle();
            new InstanceStateOwner().onSaveInstanceState(bundle);
            return;
         }
         builder.append(formatted);
         if (builder == null) {
            new TransformGroup().setScaleX(Float.intBitsToFloat(0xfffffffd));
            return;
         }
         builder.append(" Z");
         if (builder == null) {
            new ConfigDrawable().getChangingConfigurations();
            return;
         }
         String text = builder.toString();
         if (view == null) {
            new LinearLayoutManager()._͇̙͑();
            return;
         }
         view.setText(text);
      }
   }

   /**
    * Same pattern as setValue but without a suffix: a limit of 2500 shows as "2,500" in an English
    * locale.
    */
   public final void setLimit(int newLimit) {
      limit = newLimit;
      TextView view = countButton;
      if (view != null) {
         NumberFormat format = NumberFormat.getInstance();
         long amount = limit;
         if (format == null) {
            new TransformGroup().getPivotY();
            return;
         }
         String formatted = format.format(amount);
         if (view == null) {
            new ViewUpdater().update();
            return;
         }
         view.setText(formatted);
      }
   }

   /** Adds amount to the count shown on countButton. */
   public final void addAmount(int amount) {
      // The sum goes straight to setLimit with no bounds: a limit of 3 with amount -1 gives 2.
      setLimit(limit + amount);
   }

   /**
    * Takes amount items out of this row and then rebuilds the list view. expandedList is handed to
    * the new adapter, and the row's own expanded field is not used.
    */
   public final void applyCount(int amount, boolean expandedList) {
      if (entry.gear == null) {
         return;
      }
      ListView view = GameLauncher.dispatcher.imageLoader.vendingActivity.listView;
      if (view == null) {
         Activity activity = new Activity();
         new ActivityCallbacks3().onActivityStarted(activity);
         return;
      }
      AutoBuyAdapter adapter = (AutoBuyAdapter) view.getAdapter();
      if (stackable) {
         // -1 takes the whole stack.
         int taken = amount == -1 ? entry.gear.count : amount;
         // The subtraction is written back to the gear. With a count of 5, amount 2 leaves 3 and
         // the row stays, while amount -1 takes all 5 and reaches 0, so the row is removed. An
         // amount above the count also drives it to zero or below and removes the row.
         if ((entry.gear.count -= taken) <= 0) {
            LinkedList<ItemCounter> list = adapter.counters;
            if (list == null) {
               Activity activity = new Activity();
               new ActivityCallbacks3().onActivityStopped(activity);
               return;
            }
            // Removal is followed by appending a placeholder, so the list keeps its length and a
            // blank slot ends up at the end.
            list.remove(this);
            LinkedList<ItemCounter> counters = adapter.counters;
            ItemCounter placeholder = new ItemCounter(null, 0, 0, false);
            if (counters == null) {
               new PaintHelper().getTrimPathOffset();
               return;
            }
            counters.add(placeholder);
         }
      } else {
         // Non-stackable rows ignore amount and are always removed and replaced by a placeholder.
         LinkedList<ItemCounter> list = adapter.counters;
         if (list == null) {
            new TransformGroup().getScaleX();
            return;
         }
         list.remove(this);
         LinkedList<ItemCounter> counters = adapter.counters;
         ItemCounter placeholder = new ItemCounter(null, 0, 0, 0, false);
         if (counters == null) {
            new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xfffffffb));
            return;
         }
         counters.add(placeholder);
      }
      ListView listView = GameLauncher.dispatcher.imageLoader.vendingActivity.listView;
      // The adapter is replaced rather than notified. The new one wraps the same counters list, so
      // setAdapter redraws every row from the edited list.
      AutoBuyAdapter newAdapter = new AutoBuyAdapter(adapter.counters, expandedList);
      if (listView == null) {
         new ModeSwitcher().setMode(4);
         return;
      }
      listView.setAdapter(newAdapter);
   }

   /**
    * Only stackable rows are stocked back into the cart. The count merges into the cart entry with
    * the same index; if none exists, this row's Gear object itself is put into the map.
    */
   public final void stockGear() {
      if (stackable) {
         ImageOwner current = entry;
         if (current.gear == null) {
            return;
         }
         // The map is keyed by entry.index, boxed to Integer.
         HashMap<Integer, Gear> map = GameLauncher.dispatcher.session.gearById;
         Integer gearId = current.index;
         if (map == null) {
            byte[] bytes = new byte[0];
            new DataBuffer().load(bytes);
            return;
         }
         Gear stored = map.get(gearId);
         if (stored == null) {
            ImageOwner added = entry;
            Gear gear = added.gear;
            HashMap<Integer, Gear> gearMap = GameLauncher.dispatcher.session.gearById;
            Integer addedId = added.index;
            if (gearMap == null) {
               Activity activity = new Activity();
               new ActivityCallbacks3().onActivityPreStopped(activity);
               return;
            }
            gearMap.put(addedId, gear);
         } else {
            // Merging adds this row's count onto the stored entry: stored 4 plus row 3 gives 7.
            // The row's own gear count is left as it was.
            stored.count += entry.gear.count;
         }
         // The inventory view is refreshed only after the map has changed, and it is skipped when
         // no inventory activity is present.
         InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
         if (inventory == null) {
            new ConfigDrawable().getChangingConfigurations();
            return;
         }
         inventory.refreshView(4);
      }
   }

   /**
    * Redraws the vending list without changing its contents, using this row's expanded flag
    * instead of a parameter as applyCount does.
    */
   public final void refreshAdapter() {
      ListView view = GameLauncher.dispatcher.imageLoader.vendingActivity.listView;
      if (view == null) {
         new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(0xfffffff8));
         return;
      }
      AutoBuyAdapter adapter = (AutoBuyAdapter) view.getAdapter();
      ListView listView = GameLauncher.dispatcher.imageLoader.vendingActivity.listView;
      AutoBuyAdapter newAdapter = new AutoBuyAdapter(adapter.counters, expanded);
      if (listView == null) {
         Activity activity = new Activity();
         new ActivityCallbacks3().onActivityResumed(activity);
         return;
      }
      listView.setAdapter(newAdapter);
   }
}
