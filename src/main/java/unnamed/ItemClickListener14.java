/*
 * Handles a row click by finding the ImageOwner at the clicked position in the source's item list.
 * It binds that owner's gear to the dispatcher's item binder and then shows the same binder object
 * as a draggable panel.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.LinkedList;

public final class ItemClickListener14 implements AdapterView.OnItemClickListener {
    public final ItemSource source;

    public ItemClickListener14(ItemSource itemSource) {
        this.source = itemSource;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ItemSource itemSource = this.source;
        if (itemSource == null) {
            new ErrorReporter().report();
            return;
        }
        // The list from getItems(true) is indexed by adapter position, so it must line up with the
        // rows shown. An out-of-range position throws from LinkedList.get, which also walks the
        // list node by node.
        LinkedList<ImageOwner> items = itemSource.getItems(true);
        if (items == null) {
            new PaintHelper().getStrokeColor();
            return;
        }
        ImageOwner imageOwner = items.get(position);
        // GameLauncher.dispatcher and its imageLoader are read without checks, so both must be set
        // before any click.
        ItemBinder itemBinder = GameLauncher.dispatcher.imageLoader.itemBinder;
        Gear gear = imageOwner.gear;
        if (itemBinder == null) {
            new AnimatedView().getScaleX();
            return;
        }
        itemBinder.bind(gear);
        // This reads the same itemBinder field again as a panel, so bind always runs before
        // show(true) on that object.
        DraggableDialogPanel draggableDialogPanel = GameLauncher.dispatcher.imageLoader.itemBinder;
        if (draggableDialogPanel == null) {
            new AnimatedView().getRotation();
            return;
        }
        draggableDialogPanel.show(true);
    }
}
