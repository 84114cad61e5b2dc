package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

/**
 * One row of the NPC shop lists: a gear with its price and slot cost, the row layout that shows it
 * and the icon, which is loaded in the background when the cache does not hold it yet.
 */
public final class ImageHolder {
    public final Context context;
    public Gear gear;
    public int minCount, maxCount, price, slots, mode;
    public Bitmap bitmap;
    public RelativeLayout layout;
    public TextView nameView, priceView, amountView;
    public ImageView imageView;

    public ImageHolder(Context context, Gear gear, int minCount, int maxCount, int price, int slots, int mode) {
        this.context = context;
        this.gear = gear;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.price = price;
        this.slots = slots;
        this.mode = mode;
        // The icon is taken from the cache when it is there; otherwise the row shows the shared
        // placeholder until the load task hands the real bitmap back.
        String key = GameLauncher.dispatcher.imageLoader.imageKey(gear.id, true, false);
        Bitmap image = GameLauncher.bitmapCache.bitmaps.get(key);
        if (image != null) {
            this.bitmap = image;
        } else {
            this.bitmap = GameLauncher.dispatcher.imageLoader.placeholder;
            GameLauncher.dispatcher.post(new BitmapLoadTask4(this, GameLauncher.dispatcher, key));
        }
    }

    /** Fills the row's views from the gear, count and price, and returns the same layout. */
    public final RelativeLayout bindLayout(RelativeLayout main) {
        this.layout = main;
        this.nameView = (TextView) main.findViewById(R.id.text_view_name);
        this.priceView = (TextView) main.findViewById(R.id.text_view_price);
        this.amountView = (TextView) main.findViewById(R.id.text_view_amount);
        this.imageView = (ImageView) main.findViewById(R.id.image_view);
        nameView.setText(gear.describeDefault());
        nameView.setTextColor(gear.nameColor());
        // A negative count is unlimited stock and shows no amount.
        amountView.setText(gear.count < 0 ? null : String.valueOf(gear.count));
        priceView.setText(DigestHolder.formatNumber(price) + (mode == 4 ? " CP" : " Z"));
        imageView.setImageBitmap(bitmap);
        return main;
    }
}
