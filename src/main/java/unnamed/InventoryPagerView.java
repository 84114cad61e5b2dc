/*
 * Shows one page of item icons in a grid and turns taps into item actions. The constructor
 * inflates the layout through the superclass, fills the grid with an InventoryAdapter for pageType
 * and attaches the two listener fields, and report() swaps in a fresh adapter. onItemClick
 * performs at most one action, chosen by which panels on GameLauncher.dispatcher.imageLoader are
 * attached, while showActionMenu gathers every action that applies and passes them to the item's
 * dialog. Page type 4 is handled as the cart page throughout.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;


import com.roworkshop.andro.rushro2.R;

import java.util.Arrays;

public class InventoryPagerView extends LayoutHolder {
   /**
    * Field initializers run after the super constructor and before the constructor body, so both
    * listeners already exist when the constructor attaches them to the grid.
    */
   public ItemClickListener3 clickListener = new ItemClickListener3(this);
   public ListLongClickHandler longClickListener = new ListLongClickHandler(this);
   /**
    * Passed to InventoryAdapter and ArrayPool.getMode; 4 selects cart behaviour, and 1 or 2 add
    * HOTKEY to the action menu.
    */
   public int pageType;
   public GridView gridView;

   public InventoryPagerView(int pageType) {
      this(R.layout.inventory_pager_item, pageType);
   }

   /**
    * Expects the layout to contain a GridView with id gridView1, since the grid is cast and used
    * without a null check.
    */
   @Deprecated
   public InventoryPagerView(int layoutId, int pageType) {
      // layout is only available after the super constructor, so the grid lookup must follow it.
      super(layoutId);
      this.pageType = pageType;
      (this.gridView = (GridView)this.layout.findViewById(R.id.gridView1)).setAdapter(new InventoryAdapter(this.pageType));
      this.gridView.setOnItemClickListener(this.clickListener);
      this.gridView.setOnItemLongClickListener(this.longClickListener);
   }

   /** Shows this page's items again, with the counts that the server has just sent. */
   public void report() {
      // Only the adapter is replaced; the click and long-click listeners set in the constructor
      // stay on the grid.
      this.gridView.setAdapter(new InventoryAdapter(this.pageType));
   }

   /**
    * The first match wins: an open storage panel moves the item (the cart's on page 4) to storage. Otherwise an open cart
    * panel adds it to vending. Otherwise getMode(pageType) picks the action: 0 means use or insert
    * card, 1 means equip, any other value opens the action menu.
    */
   public void onItemClick(int position) {
      GridView view = this.gridView;
      if(view == null) {
         (new StateDrawable()).mutate();
         return;
      }

      // Position must be a valid index into the grid's current adapter.
      ImageOwner item = (ImageOwner)view.getAdapter().getItem(position);
      DraggableDialogPanel storagePanel = GameLauncher.dispatcher.imageLoader.storageView;
      if(storagePanel == null) {
         (new UnitOverlayController()).log(-11193L);
         return;
      }

      // Storage is checked before the cart panel, so with both attached a tap always stores the
      // item.
      if(storagePanel.isAttached()) {
         ItemActionType action = this.pageType == 4 ? ItemActionType.FROM_CART_TO_STORAGE : ItemActionType.FROM_INVENTORY_TO_STORAGE;
         if(item == null) {
            (new UnitOverlayController()).setValue(1);
            return;
         }

         item.performAction(action, -1);
         return;
      }

      DraggableDialogPanel cartPanel = GameLauncher.dispatcher.imageLoader.vendingActivity;
      if(cartPanel == null) {
         (new AlphaHelper()).setAlpha(Float.intBitsToFloat(0xfffffffc));
         return;
      }

      if(cartPanel.isAttached()) {
         Dispatcher dispatcher = GameLauncher.dispatcher;
         VendingActivity vending = dispatcher.imageLoader.vendingActivity;
         // While vending.selecting is set the tap adds nothing and only shows a long toast;
         // otherwise the item goes into the vending list.
         if(vending.selecting) {
            Toast toast = Toast.makeText(dispatcher, "Can add to vending list only from Cart", 1);
            if(toast == null) {
               LayoutState2 layoutState = new LayoutState2();
               new LinearLayoutManager()._͗̽̃(layoutState);
               return;
            }

            toast.show();
            return;
         }

         vending.addItem(item, -1, -1);
      } else {
         // This is the same getMode call that picks the first entry of showActionMenu, so in modes
         // 0 and 1 a tap performs the action that heads the menu.
         int mode = ArrayPool.getMode(this.pageType);
         if(mode != 0) {
            if(mode != 1) {
               if(this == null) {
                  (new AuxiliaryHelper()).perform();
                  return;
               }

               this.showActionMenu(position);
            } else {
               ItemActionType action = ItemActionType.EQUIP;
               if(item == null) {
                  Intent intent = new Intent();
                  (new ComponentActivity()).onActivityResult(-3, 4, intent);
                  return;
               }

               item.performAction(action, -1);
            }
         } else {
            ItemActionType action;
            // Items of type 7 get INSERTCARD instead of USE, both here and in showActionMenu.
            if(item.gear.type == 7) {
               action = ItemActionType.INSERTCARD;
            } else {
               action = ItemActionType.USE;
               if(item == null) {
                  byte[] bytes = new byte[7];
                  (new FileCache()).write(bytes);
                  return;
               }
            }

            item.performAction(action, -1);
         }
      }

   }

   /**
    * Builds the menu in a fixed order: the mode's main action, HOTKEY, the vending or autobuy
    * entry, the cart transfer, storage, trade, then DROP and VIEW. Each entry is stored at count,
    * which is then bumped, so count always equals the number of entries so far.
    */
   public void showActionMenu(int position) {
      GridView view = this.gridView;
      if(view == null) {
         new LinearLayoutManager()._͖̂ͨ();
         return;
      }

      ImageOwner item = (ImageOwner)view.getAdapter().getItem(position);
      // Sized to the number of enum constants; at most eight entries are ever written and each
      // constant at most once, so they always fit.
      ItemActionType[] actions = new ItemActionType[ItemActionType.values().length];
      int mode = ArrayPool.getMode(this.pageType);
      int count = 0;
      // Mode 1 starts with EQUIP, mode 0 with USE or INSERTCARD, and any other mode has no main
      // action, leaving count at 0.
      if(mode != 0) {
         if(mode == 1) {
            actions[0] = ItemActionType.EQUIP;
            count = 1;
         }
      } else {
         if(item.gear.type == 7) {
            actions[0] = ItemActionType.INSERTCARD;
         } else {
            actions[0] = ItemActionType.USE;
         }

         count = 1;
      }

      if(this.pageType == 1 || this.pageType == 2) {
         actions[count++] = ItemActionType.HOTKEY;
      }

      DraggableDialogPanel cartPanel = GameLauncher.dispatcher.imageLoader.vendingActivity;
      if(cartPanel == null) {
         (new PaintHelper()).setStrokeWidth(0.0F);
         return;
      }

      // Vending is offered only on the cart page, autobuy only on other pages while
      // vending.selecting is clear, so at most one of the two is added.
      if(cartPanel.isAttached() && this.pageType == 4) {
         actions[count++] = ItemActionType.ADD_TO_VENDING_LIST;
      }

      DraggableDialogPanel cartPanelAgain = GameLauncher.dispatcher.imageLoader.vendingActivity;
      if(cartPanelAgain == null) {
         Bundle bundle = new Bundle();
         (new StateSaver2()).onSaveInstanceState(bundle);
         return;
      }

      if(cartPanelAgain.isAttached() && this.pageType != 4 && !GameLauncher.dispatcher.imageLoader.vendingActivity.selecting) {
         actions[count++] = ItemActionType.ADD_TO_AUTOBUY_LIST;
      }

      ActorSprite actorSprite = GameLauncher.dispatcher.session;
      if(actorSprite == null) {
         Activity activity = new Activity();
         (new ActivityCallbacks2()).onActivityResumed(activity);
         return;
      }

      // When the session can trade, the transfer goes cart to inventory on page 4 and inventory to
      // cart elsewhere.
      if(actorSprite.canTrade()) {
         if(this.pageType == 4) {
            actions[count++] = ItemActionType.FROM_CART_TO_INVENTORY;
         } else {
            actions[count++] = ItemActionType.FROM_INVENTORY_TO_CART;
         }
      }

      DraggableDialogPanel storagePanel = GameLauncher.dispatcher.imageLoader.storageView;
      if(storagePanel == null) {
         (new PaintHelper()).setStrokeColor(-5);
         return;
      }

      if(storagePanel.isAttached()) {
         actions[count++] = this.pageType == 4 ? ItemActionType.FROM_CART_TO_STORAGE : ItemActionType.FROM_INVENTORY_TO_STORAGE;
      }

      DraggableDialogPanel tradePanel = GameLauncher.dispatcher.imageLoader.tradeScreen;
      if(tradePanel == null) {
         (new ActorState()).setState(7);
         return;
      }

      // Trade transfers are not offered from the cart page.
      if(tradePanel.isAttached() && this.pageType != 4) {
         actions[count++] = ItemActionType.FROM_INVENTORY_TO_TRADE;
      }

      // With USE alone, count is 1, so DROP goes at 1, VIEW at 2, and the copy has length 3.
      // On the cart's page VIEW takes DROP's place, as a drop acts on the inventory's item.
      int viewIndex = this.pageType == 4 ? count : count + 1;
      actions[count] = ItemActionType.DROP;
      actions[viewIndex] = ItemActionType.VIEW;
      // Cart example in a mode other than 0 or 1, with cart and storage panels attached and
      // trading allowed: count ends at 3 after vending, cart-to-inventory and storage, DROP and
      // VIEW both land at index 3, VIEW wins, and the copy has four entries.
      ItemActionType[] shownActions = Arrays.copyOf(actions, viewIndex + 1);
      if(item == null) {
         (new StateHelper()).update2();
         return;
      }

      item.showItemsDialog(shownActions);
   }
}
