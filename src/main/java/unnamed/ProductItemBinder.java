/*
 * Row model for a product list entry, holding a Gear, its price, a count and the bitmap to show.
 * The constructor takes the bitmap from the shared cache by the gear's image key. On a miss it
 * uses the loader's placeholder and posts a BitmapLoadRunnable for that key. bind looks up the
 * name, price, amount and image views inside a given RelativeLayout, keeps them in fields and
 * fills them from the stored data.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class ProductItemBinder
{
    public RelativeLayout layout;
    public TextView nameView, priceView, amountView;
    public ImageView imageView;

    public Gear gear;
    public int price, count;
    public Bitmap bitmap;

    public final RelativeLayout bind(RelativeLayout main, boolean isFull)
    {
        this.layout = main;
        // All four ids must exist under main; findViewById returns null otherwise, and the setText
        // calls below then throw.
        this.nameView = (TextView) main.findViewById(R.id.text_view_name);
        this.priceView = (TextView) layout.findViewById(R.id.text_view_price);
        this.amountView = (TextView) layout.findViewById(R.id.text_view_amount);
        this.imageView = (ImageView) layout.findViewById(R.id.image_view);
        nameView.setText(gear.describeDefault());
        nameView.setTextColor(gear.nameColor());
        // String 183 is used as the format pattern, filled with the gear's own count rather than
        // this row's count field.
        if(!isFull) amountView.setText(String.format(GameLauncher.dispatcher.imageLoader.strings.get(183), Integer.valueOf(gear.count)));
        else amountView.setText(String.format(GameLauncher.dispatcher.imageLoader.strings.get(183), Integer.valueOf(gear.count)));
        // The price text joins string 370 with the price formatted by DigestHolder.formatNumber.
        priceView.setText(String.valueOf(EnumLookupUtils.createBuilder(" ")
                .append(GameLauncher.dispatcher.imageLoader.strings.get(370)).append(DigestHolder.formatNumber(price)).toString()));
        // Shows the bitmap held at bind time, which may still be the placeholder.
        imageView.setImageBitmap(bitmap);
        if(gear == null)
        {
            nameView.setText(null);
            amountView.setText(null);
            priceView.setText(null);
            imageView.setImageBitmap(null);
        }
        return layout;
    }
    /** Marks the row as selected or not. */
    public final void applySelection(RelativeLayout row, boolean selected)
    {
        row.setSelected(selected);
    }

    public ProductItemBinder(Gear gear, int price, int count)
    {
        this.gear = gear;
        this.price = price;
        this.count = count;

        // gear must be non-null here, since its id and the two flags form the cache key.
        String imgKey = GameLauncher.dispatcher.imageLoader.imageKey(gear.id, true, false);
        Bitmap image = GameLauncher.bitmapCache.bitmaps.get(imgKey);
        if(image != null) // found in cache?
            this.bitmap = image;
        else // no? use placeholder and request the real image
        {
            this.bitmap = GameLauncher.dispatcher.imageLoader.placeholder;
            GameLauncher.dispatcher.post(new BitmapLoadRunnable(this, imgKey));
        }
    }
}
