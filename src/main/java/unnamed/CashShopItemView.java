/*
 * Shows one cash shop entry: an item icon, its name, a price in CP and an optional count. The
 * constructor only stores the item id, price, count and an extra value and passes the
 * cashshop_item layout to BaseItem. Once rootView exists, onBindViews looks up the four child
 * views and fills them from a Gear built for the item id. It hides the count view when the count
 * is not positive. The view fields stay null until onBindViews has run.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.roworkshop.andro.rushro2.R;

public final class CashShopItemView extends BaseItem {
   /**
    * Item id used to build the Gear whose icon and default description are shown.
    */
   public int itemId;
   /**
    * Price in CP, shown through DigestHolder.formatInt followed by a " CP" suffix.
    */
   public int price;
   /**
    * Quantity for the count label; only a value above zero makes that label visible.
    */
   public int count;
   public ImageView imageView;
   public TextView nameView;
   public TextView priceView;
   public TextView countView;
   public int extra;

   @Override
   public final void onBindViews() {
      View root = this.rootView;
      if(root == null) {
         new TextFilterCompat().setEnabled(false);
      } else {
         this.imageView = (ImageView)root.findViewById(R.id.imageView1);
         root = this.rootView;
         if(root == null) {
            UriRequest[] requests = new UriRequest[7];
            new ArrayHelper().fill(requests, -1);
         } else {
            this.nameView = (TextView)root.findViewById(R.id.textView1);
            root = this.rootView;
            if(root == null) {
               new PaintHelper().getFillAlpha();
            } else {
               this.priceView = (TextView)root.findViewById(R.id.textView2);
               root = this.rootView;
               if(root == null) {
                  new PaintHelper().setFillColor(-1);
               } else {
                  this.countView = (TextView)root.findViewById(R.id.textView3);
                  // A Gear built from the item id, with a second argument of 1, supplies both the
                  // icon drawn by the dispatcher's image loader and the name from describeDefault.
                  Gear gear = new Gear(this.itemId, 1);
                  ImageLoader2 world = GameLauncher.dispatcher.imageLoader;
                  ImageView icon = this.imageView;
                  if(world == null) {
                     new AlphaHelper().setRootAlpha(5);
                  } else {
                     world.load(icon, gear, true);
                     TextView label = this.nameView;
                     if(gear == null) {
                        Bundle bundle = new Bundle();
                        new ComponentActivity().onCreate(bundle);
                     } else {
                        String name = gear.describeDefault();
                        if(label == null) {
                           new AlphaHelper().setAlpha(7.0E-45F);
                        } else {
                           label.setText(name);
                           label = this.priceView;
                           // The price label is the formatted price plus " CP", so a price of 1500
                           // shows formatInt(1500) followed by " CP".
                           StringBuilder priceBuilder = new StringBuilder();
                           String priceText = DigestHolder.formatInt(this.price);
                           if(priceBuilder == null) {
                              new LinearLayoutManager()._̵̳̹(false);
                           } else {
                              priceBuilder.append(priceText);
                              if(priceBuilder == null) {
                                 new PaintHelper().getFillColor();
                              } else {
                                 priceBuilder.append(" CP");
                                 if(priceBuilder == null) {
                                    new PaintHelper().getTrimPathStart();
                                 } else {
                                    priceText = priceBuilder.toString();
                                    if(label == null) {
                                       new PaintHelper().getFillColor();
                                    } else {
                                       label.setText(priceText);
                                       // A count above zero sets countView to View.VISIBLE (0)
                                       // with the count as text, so 3 shows "3". Zero or a
                                       // negative count sets View.GONE (8), so the label takes no
                                       // layout space.
                                       if(this.count > 0) {
                                          View countRow = this.countView;
                                          if(countRow == null) {
                                             new ConfigState().getChangingConfigurations();
                                          } else {
                                             countRow.setVisibility(0);
                                             TextView countLabel = this.countView;
                                             String countText = String.valueOf(this.count);
                                             if(countLabel == null) {
                                                new ViewAnimator().getLocalMatrix();
                                             } else {
                                                countLabel.setText(countText);
                                             }
                                          }
                                       } else {
                                          View countRow = this.countView;
                                          if(countRow == null) {
                                             new PaintHelper().setTrimPathOffset(7.0E-45F);
                                          } else {
                                             countRow.setVisibility(8);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Stores the values only; no view is touched until onBindViews runs on the inflated
    * cashshop_item layout.
    */
   public CashShopItemView(int itemId, int price, int count, int extra) {
      super(R.layout.cashshop_item);
      this.itemId = itemId;
      this.price = price;
      this.count = count;
      this.extra = extra;
   }
}
