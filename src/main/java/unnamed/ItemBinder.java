package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

/**
 * The item description window: bind puts a gear's name and icon in it before it is shown. The
 * window is dragged by its body.
 */
public final class ItemBinder extends DraggableDialogPanel {
    public Gear gear;
    public TextView nameView;
    public ImageView iconView;
    public TextView descriptionView;

    public ItemBinder() {
        super(R.layout.itemdesc);
        nameView = (TextView) panelView.findViewById(R.id.text_view_name);
        iconView = (ImageView) panelView.findViewById(R.id.image_view);
        descriptionView = (TextView) panelView.findViewById(R.id.text_view_description);
        panelView.setOnTouchListener(new ModeTouchListener(this, 1));
    }

    public final void bind(Gear gear) {
        this.gear = gear;
        nameView.setText(gear.describeDefault());
        nameView.setTextColor(gear.nameColor());
        GameLauncher.dispatcher.imageLoader.load(iconView, gear, false);
        ItemInfo2 info = GameLauncher.dispatcher.imageLoader.numberFormatter.findItem(gear.id);
        descriptionView.setText(info == null ? null : info.description);
    }

    /** Drags the window by the view with viewId; see DraggableDialogPanel.onDrag. */
    public final boolean handleTouch(View view, MotionEvent event, int viewId) {
        return onDrag(view, event, viewId);
    }

    /** A click on the window closes it. */
    public static void handleClick(ItemBinder binder, View view) {
        binder.dismiss();
    }

    /** A long press does nothing beyond being consumed, so no click follows it. */
    public static void handleLongClick(ItemBinder binder, View view) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
