package unnamed;

import android.view.View;

/** The HUD's inventory button: opens the inventory when closed, closes it when open. */
public final class InventoryClickListener implements View.OnClickListener {
    public final ImageLoader2 ui;

    public InventoryClickListener(ImageLoader2 ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v) {
        DraggableDialogPanel panel = ui.inventoryActivity;
        if (panel == null) {
            return;
        }
        if (panel.isAttached()) {
            panel.dismiss();
        } else {
            panel.attach();
        }
    }
}
