/*
 * Runs a draggable vending panel whose list rows are ItemCounter slots shown through
 * AutoBuyAdapter, in one of two modes that setMode picks. Selecting mode uses title string 225,
 * hides the count field and puts the inventory in display mode 4; the other mode uses title 1721,
 * shows the count field and uses mode 1. Both modes then start with a chosen number of empty rows.
 * addItem fills or tops up a slot and re-sets the adapter; in selecting mode with readOnly off it
 * also takes the amount out of the session's gearById and redraws the inventory. refreshItems
 * lowers row limits and shows a read-only copy of the rows. onShow and onDismiss empty the rows,
 * and onDismiss may also enqueue a message to the dispatcher, depending on selecting and readOnly.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;


import com.roworkshop.andro.rushro2.R;

import java.util.HashMap;
import java.util.LinkedList;

import org.keplerproject.luajava.CPtr;

public final class VendingActivity extends DraggableDialogPanel {
   public EditText inputEdit;
   public Button submitButton;
   public TextView titleView;
   /**
    * setMode sets selecting, and it chooses the branch in addItem and onDismiss. readOnly is
    * passed to every adapter that addItem builds, and onDismiss clears it in both of its read-only
    * cases.
    */
   public boolean selecting, readOnly;
   /**
    * The listener gets this panel and is attached to submitButton in the constructor.
    */
   public SellClickListener clickListener = new SellClickListener(this);
   public EditText countEdit;
   public ListView listView;

   // Puts the item into the slot that already holds it, or else into the first empty slot
   public final void addItem(ImageOwner paramImageOwner, int paramInt1, int paramInt2) {
      // The selecting branch is the only one that takes the amount out of the cart. The other
      // branch instead passes paramInt1 to addAmount as well.
      if(selecting) {
         ListView listView = this.listView;
         if(listView == null) {
            new LinearLayoutManager()._̳̅̕(new LayoutState2());
            return;
         }
         // The rows edited here are the current adapter's own list. The same list is later wrapped
         // in a new adapter, so slot changes are made directly in it.
         LinkedList<ItemCounter> items = ((AutoBuyAdapter)listView.getAdapter()).items;
         if(items == null) {
            new ActivityCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
            return;
         }

         ItemCounter counter = null;
         for(ItemCounter counter2 : items) {
            ImageOwner image = counter2.entry;
            // Only occupied slots can match. An empty slot is never chosen in this pass, even if
            // its stored index agrees.
            if(image.gear != null && image.index == paramImageOwner.index) {
               counter = counter2;
               break;
            }
         }
         if(counter == null) {
            if(items == null) {
               new ExecutionHelper().execute();
               return;
            }

            for(ItemCounter counter2 : items) {
               if(counter2.entry.gear == null) {
                  counter = counter2;
                  break;
               }
            }
            if(counter == null) {
               // Duration 1 is Toast.LENGTH_LONG. Returning here leaves the rows, the cart and the
               // inventory unchanged.
               Toast toast = Toast.makeText(GameLauncher.dispatcher, "Can't add anymore items: all slots are occupied.", 1);
               if(toast == null) {
                  new FrameCompositor().compose(-5);
                  return;
               }
               toast.show();
               return;
            }
         }

         ItemCounter counter2 = counter;
         if(counter2.entry.gear == null) {
            Gear gear = paramImageOwner.gear;
            if(gear == null) {
               new LinearLayoutManager()._͕̤́();
               return;
            }
            // A free slot takes gear.copy() and the item's index, and then its count is
            // overwritten with paramInt1. For example, adding 3 from a stack of 10 gives the slot
            // a count of 3, while an occupied slot with 3 would go to 6 in the else branch.
            counter2.entry.gear = gear.copy();
            counter2.entry.index = paramImageOwner.index;
            counter2.entry.gear.count = paramInt1;
            // A stack from the cart sells in part and goes back to the cart whole (applyCount, stockGear).
            counter2.stackable = gear.isStackable();
         }
         else {
            Gear gear = counter2.entry.gear;
            gear.count += paramInt1;
         }

         // A paramInt2 of -1 leaves the slot's value as it is; any other value goes to setValue.
         if(paramInt2 != -1) {
            if(counter2 == null) {
               new ViewAnimator().setScaleX(0.0F);
               return;
            }
            counter2.setValue(paramInt2);
         }

         ListView listView2 = this.listView;
         // A fresh adapter over the same list is set so that the ListView redraws the changed
         // rows.
         AutoBuyAdapter adapter = new AutoBuyAdapter(items, this.readOnly);
         if(listView2 == null) {
            new ViewAnimator().getTranslateX();
            return;
         }
         listView2.setAdapter(adapter);
         if(!this.readOnly) {
            // With readOnly off, the amount comes out of gearById, keyed by the same index as the
            // slot. For example, a cart entry of 10 with paramInt1 = 3 drops to 7, while an entry
            // of 3 drops to 0 and is removed.
            HashMap<Integer, Gear> gearById = GameLauncher.dispatcher.session.gearById;
            if(gearById == null) {
               new ViewAnimator().setTranslateX(Float.intBitsToFloat(0xfffffffc));
               return;
            }
            Gear gear = gearById.get(paramImageOwner.index);
            if(gear == null) {
               // If the index is missing from gearById, the gear id is only logged and the method
               // returns. By then the slot is already filled and the list redrawn, but the
               // inventory is not refreshed.
               StringBuilder builder = EnumLookupUtils.createBuilder("Couldn't find cart item ");
               int itemId = paramImageOwner.gear.id;
               if(builder == null) {
                  new ViewAnimator().setPivotX(3e-45F);
                  return;
               }
               builder.append(itemId);
               if(builder == null) {
                  new ContainerNode().detach();
                  return;
               }
               builder.append(" to withdraw");
               if(builder == null) {
                  new ComponentActivity().onCreate(new Bundle());
                  return;
               }
               ErrorLogger.log(builder.toString());
               return;
            }
            gear.count -= paramInt1;
            if(gear.count <= 0) {
               HashMap<Integer, Gear> cartItems = GameLauncher.dispatcher.session.gearById;
               if(cartItems == null) {
                  new ViewAnimator().getPivotX();
                  return;
               }
               cartItems.remove(paramImageOwner.index);
            }
            InventoryActivity activity = GameLauncher.dispatcher.imageLoader.inventoryActivity;
            if(activity == null) {
               new ShortPairRecord().reset();
               return;
            }
            // The inventory redraws with 4, the same value setMode passes in selecting mode.
            activity.refreshView(4);
         }
      }
      else {
         // Outside selection no cart entry is touched. The slot goes through the same lookup, fill
         // or top-up and setValue steps as above.
         ListView listView3 = this.listView;
         if(listView3 == null) {
            new StringTable().clear();
            return;
         }
         LinkedList<ItemCounter> items = ((AutoBuyAdapter)listView3.getAdapter()).items;
         if(items == null) {
            new ViewAnimator().setPivotX(1e-44F);
            return;
         }

         ItemCounter counter = null;
         for(ItemCounter counter2 : items) {
            ImageOwner owner = counter2.entry;
            if(owner.gear != null && owner.index == paramImageOwner.index) {
               counter = counter2;
               break;
            }
         }

         if(counter == null) {
            if(items == null) {
               new ActivityCallbacks3().onActivityPreDestroyed(new Activity());
               return;
            }

            for(ItemCounter counter2 : items) {
               if(counter2.entry.gear == null) {
                  counter = counter2;
                  break;
               }
            }
            if(counter == null) {
               Toast toast = Toast.makeText(GameLauncher.dispatcher, "Can't add anymore items: all slots are occupied.", 1);
               if(toast == null) {
                  new ViewAnimator().getPivotY();
                  return;
               }
               toast.show();
               return;
            }
         }

         ItemCounter counter2 = counter;
         if(counter2.entry.gear == null) {
            Gear gear = paramImageOwner.gear;
            if(gear == null) {
               new ShortPairRecord().reset();
               return;
            }
            counter2.entry.gear = gear.copy();
            counter2.entry.index = paramImageOwner.index;
            counter2.entry.gear.count = paramInt1;
         }
         else {
            Gear gear = counter2.entry.gear;
            gear.count += paramInt1;
         }

         if(paramInt2 != -1) {
            if(counter2 == null) {
               new ViewAnimator().getTranslateX();
               return;
            }
            counter2.setValue(paramInt2);
         }

         // Besides the count change above, paramInt1 also goes to addAmount unless it is -1.
         if(paramInt1 != -1) {
            if(counter2 == null) {
               new LinearLayoutManager()._͗̽̃(new LayoutState2());
               return;
            }
            counter2.addAmount(paramInt1);
         }

         ListView listView2 = this.listView;
         AutoBuyAdapter adapter = new AutoBuyAdapter(items, this.readOnly);
         if(listView2 == null) {
            new ViewAnimator().setPivotY(8e-45F);
            return;
         }
         listView2.setAdapter(adapter);
      }
   }

   public VendingActivity() {
      super(R.layout.open_vending);
      // Views come from panelView, which the superclass builds from the open_vending layout. The
      // submit button gets the shared clickListener, and inputEdit gets string 283 as its hint.
      this.titleView = (TextView)this.panelView.findViewById(R.id.textView1);
      this.inputEdit = (EditText)this.panelView.findViewById(R.id.editText1);
      this.countEdit = (EditText)this.panelView.findViewById(R.id.editText2);
      this.submitButton = (Button)this.panelView.findViewById(R.id.button1);
      this.listView = (ListView)this.panelView.findViewById(R.id.listView1);
      this.submitButton.setOnClickListener(this.clickListener);
      this.inputEdit.setHint(GameLauncher.dispatcher.imageLoader.strings.getString(283));
   }

   public final void refreshItems(int paramInt1, int paramInt2, int paramInt3) {
      TextView textView = this.countEdit;
      StringTable stringTable = GameLauncher.dispatcher.imageLoader.strings;
      if(stringTable == null) {
         new ViewAnimator().getLocalMatrix();
         return;
      }
      // countEdit shows paramInt3 through format string 1736, with DigestHolder.formatNumber
      // applied to the number.
      String text = String.format(stringTable.getString(1736), new Object[] {DigestHolder.formatNumber(paramInt3)});
      if(textView == null) {
         new ViewAnimator().getGroupName();
         return;
      }
      textView.setText(text);
      // The rows are read from the dispatcher's registered vendingActivity rather than from this,
      // so it is that instance's adapter whose limits change.
      ListView listView = GameLauncher.dispatcher.imageLoader.vendingActivity.listView;
      if(listView == null) {
         new TextFilterCompat().setEnabled(true);
         return;
      }
      AutoBuyAdapter autoBuyAdapter = (AutoBuyAdapter)listView.getAdapter();
      // The loop has no break, so every row whose gear id equals paramInt1 loses paramInt2 from
      // its limit, not just the first one. For example, a limit of 5 with paramInt2 = 2 leaves 3.
      for(int i = 0; ; i++) {
         LinkedList<ItemCounter> items = autoBuyAdapter.items;
         if(items == null) {
            new ViewAnimator().getRotation();
            return;
         }
         if(i >= items.size())
            break;
         items = autoBuyAdapter.items;
         if(items == null) {
            new PaintHelper().getStrokeWidth();
            return;
         }
         if(items.get(i).entry.gear.id == paramInt1) {
            items = autoBuyAdapter.items;
            if(items == null) {
               new StateDrawable().jumpToCurrentState();
               return;
            }
            items.get(i).limit -= paramInt2;
         }
      }
      // The same ItemCounter objects are copied into a new list and shown through an adapter built
      // with true, the value used when readOnly is on.
      LinkedList<ItemCounter> items = new LinkedList<>();
      for(int i = 0; ; i++) {
         LinkedList<ItemCounter> accum = autoBuyAdapter.items;
         if(accum == null) {
            new IconDrawableState().getChangingConfigurations();
            return;
         }
         if(i >= accum.size())
            break;
         accum = autoBuyAdapter.items;
         if(accum == null) {
            new ViewAnimator().getPivotY();
            return;
         }
         ItemCounter counter = accum.get(i);
         if(items == null) {
            new ActivityCallbacks2().onActivitySaveInstanceState(new Activity(), new Bundle());
            return;
         }
         items.add(counter);
      }
      ListView listView2 = this.listView;
      AutoBuyAdapter adapter = new AutoBuyAdapter(items, true);
      if(listView2 == null) {
         new ViewAnimator().getLocalMatrix();
         return;
      }
      listView2.setAdapter(adapter);
   }

   /**
    * Builds paramInt empty rows in an editable adapter. With zero or a negative value, the
    * list is empty.
    */
   public final void fillEmptyRows(int paramInt) {
      LinkedList<ItemCounter> linkedList1 = new LinkedList<>();
      for(int i = 0; i < paramInt; i++) {
         if(linkedList1 == null) {
            new ViewAnimator().setScaleY(6e-45F);
            return;
         }
         // Each row starts with null gear, which addItem treats as a free slot.
         linkedList1.add(new ItemCounter(null, 0, 0, 0, false));
      }
      ListView listView2 = this.listView;
      // The second argument is false here, the same value addItem passes when readOnly is off.
      AutoBuyAdapter adapter = new AutoBuyAdapter(linkedList1, false);
      if(listView2 == null) {
         new ErrorReporter2().onClickListener();
         return;
      }
      listView2.setAdapter(adapter);
   }

   public final void resetRows() {
      // Every occupied row is handed to stockGear before the list is rebuilt. getItemAtPosition
      // must yield ItemCounter rows, which holds for adapters built in this class.
      for(int i = 0; ; i++) {
         ListView listView = this.listView;
         if(listView == null) {
            new PaintHelper().getTrimPathStart();
            return;
         }
         if(i >= listView.getCount())
            break;
         ListView listView2 = this.listView;
         if(listView2 == null) {
            new LinearLayoutManager()._͖̂ͨ();
            return;
         }
         ItemCounter itemCounter = (ItemCounter)listView2.getItemAtPosition(i);
         if(itemCounter.entry.gear != null)
            itemCounter.stockGear();
      }
      ListView listView = this.listView;
      if(listView == null) {
         new ActivityCallbacks2().onActivityPaused(new Activity());
         return;
      }
      // The row count is read before the rebuild, so the panel keeps the same number of slots, now
      // all empty.
      int count = listView.getCount();
      VendingActivity vendingActivity = this;
      if(vendingActivity == null) {
         new PaintHelper().setStrokeWidth(0.0F);
         return;
      }
      vendingActivity.fillEmptyRows(count);
   }

   public final void setMode(int paramInt, boolean paramBoolean) {
      TextView textView;
      // selecting is assigned after show(true), so anything that show runs still sees the previous
      // mode.
      show(true);
      this.selecting = paramBoolean;
      // mode stays 4 in selecting mode and becomes 1 otherwise, and it is passed to the
      // inventory's setDisplayMode.
      int mode = 4;
      InventoryActivity inventoryActivity;
      if(paramBoolean) {
         textView = this.titleView;
         StringTable stringTable = GameLauncher.dispatcher.imageLoader.strings;
         if(stringTable == null) {
            new ViewAnimator().setScaleX(0.0F);
            return;
         }
         String title = stringTable.getString(225);
         if(textView == null) {
            new StateDrawable().mutate();
            return;
         }
         textView.setText(title);
         View view = this.countEdit;
         if(view == null) {
            new ViewAnimator().getPivotX();
            return;
         }
         // INVISIBLE hides the count field but keeps its space in the layout.
         view.setVisibility(View.INVISIBLE);
         inventoryActivity = GameLauncher.dispatcher.imageLoader.inventoryActivity;
      }
      else {
         textView = this.titleView;
         StringTable stringTable = GameLauncher.dispatcher.imageLoader.strings;
         if(stringTable == null) {
            new AlphaHelper().setRootAlpha(0);
            return;
         }
         String title = stringTable.getString(1721);
         if(textView == null) {
            new ActivityCallbacks2().onActivityStarted(new Activity());
            return;
         }
         textView.setText(title);
         View view = this.countEdit;
         if(view == null) {
            new BufferSlicer().slice();
            return;
         }
         // The count field is shown and enabled, because refreshItems writes its totals there.
         view.setVisibility(View.VISIBLE);
         view = this.countEdit;
         if(view == null) {
            new StateHelper().isStateful();
            return;
         }
         view.setEnabled(true);
         inventoryActivity = GameLauncher.dispatcher.imageLoader.inventoryActivity;
         mode = 1;
         if(inventoryActivity == null) {
            new WindowInsetsCompatBuilder().build();
            return;
         }
      }
      inventoryActivity.setDisplayMode(mode);
      VendingActivity vendingActivity = this;
      if(vendingActivity == null) {
         new ViewAnimator().setRotation(Float.intBitsToFloat(0xfffffff9));
         return;
      }
      // paramInt sets how many empty slots are offered; 0 or less gives none.
      vendingActivity.fillEmptyRows(paramInt);
   }

   @Override
   public final void onDismiss() {
      int i;
      VendingActivity vendingActivity;
      // In selecting mode with readOnly off, slots go back through resetRows and an empty
      // PacketBuilder is enqueued. In selecting mode with readOnly on, ActionMessage(10) is
      // enqueued.
      if(selecting) {
         if(!readOnly) {
            vendingActivity = this;
            if(vendingActivity == null) {
               new ActorState().setState(-3);
               return;
            }
            vendingActivity.resetRows();
            ActionDispatcher2 contentFrame = GameLauncher.dispatcher;
            PacketBuilder builder = new PacketBuilder("", false, null);
            if(contentFrame == null) {
               new StateDrawable().setVisible(true, true);
               return;
            }
            contentFrame.enqueue(builder);
         }
         else {
            ActionDispatcher2 contentFrame2 = GameLauncher.dispatcher;
            ActionMessage context3 = new ActionMessage(10);
            if(contentFrame2 == null) {
               new CPtr().equals(new Object());
               return;
            }
            contentFrame2.enqueue(context3);
            // readOnly is cleared after a read-only dismiss, so the next addItem builds adapters
            // with false.
            readOnly = false;
         }
      }
      else if(!readOnly) {
         // Outside selection with readOnly off, the rows are only emptied. stockGear is not called
         // here, unlike in resetRows.
         ListView listView2 = this.listView;
         if(listView2 == null) {
            new PaintHelper().setStrokeAlpha(3e-45F);
            return;
         }
         i = listView2.getCount();
         vendingActivity = this;
         if(vendingActivity == null) {
            new ActivityCallbacks().onActivityStopped(new Activity());
            return;
         }
         vendingActivity.fillEmptyRows(i);
      }
      else {
         // In the read-only case outside selection, PacketRecord(10) is enqueued with no lookup
         // arguments, and then the rows are emptied at their current count.
         ActionDispatcher2 contentFrame2 = GameLauncher.dispatcher;
         PacketRecord context3 = new PacketRecord(10, (EnumLookupUtils)null, (EnumLookupUtils)null);
         if(contentFrame2 == null) {
            new AuxiliaryHelper().run();
            return;
         }
         contentFrame2.enqueue(context3);
         ListView listView2 = this.listView;
         if(listView2 == null) {
            new ViewAnimator().getPivotY();
            return;
         }
         i = listView2.getCount();
         vendingActivity = this;
         if(vendingActivity == null) {
            new ViewAnimator().getScaleX();
            return;
         }
         vendingActivity.fillEmptyRows(i);
         readOnly = false;
      }
   }

   @Override
   public final void onShow() {
      // The rows are reset first, so gear left in any slot goes back through stockGear before the
      // fields are cleared.
      resetRows();
      TextView textView = this.inputEdit;
      if(textView == null) {
         new TextFilterCompat().setEnabled(false);
         return;
      }
      textView.setText("");
      textView = this.countEdit;
      if(textView == null) {
         new ErrorReporter2().flush();
         return;
      }
      // Each show starts with an empty input field and a count of 0.
      textView.setText("0");
      DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.inventoryActivity;
      if(panel == null) {
         new ErrorReporter2().report(new ErrorInfo());
         return;
      }
      // Showing this panel also calls onShow on the inventory panel, so both open together.
      panel.onShow();
      View view = this.inputEdit;
      if(view == null) {
         new ViewAnimator().getScaleY();
         return;
      }
      // The input field and the submit button are made visible on every show, whatever state they
      // were left in.
      view.setVisibility(View.VISIBLE);
      view = this.submitButton;
      if(view == null) {
         new ContainerNode().update();
         return;
      }
      view.setVisibility(View.VISIBLE);
   }
}
