/*
 * Toggles the loader's panel on click: an attached panel is dismissed, and a detached one is
 * attached.
 */
package unnamed;

import android.view.View;

import org.keplerproject.luajava.CPtr;

public final class ClickHandler3 implements View.OnClickListener {
    public final ImageLoader2 loader;

    public ClickHandler3(ImageLoader2 imageLoader) {
        this.loader = imageLoader;
    }

    @Override
    public final void onClick(View view) {
        DraggableDialogPanel panel = this.loader.panel;
        // With no panel, it calls init on a new ContainerNode and returns without toggling.
        if (panel == null) {
            new ContainerNode().init();
            return;
        }
        if (panel.isAttached()) {
            // The field is read again in each branch and null-checked before the call.
            DraggableDialogPanel expandedPanel = this.loader.panel;
            if (expandedPanel == null) {
                new TransformInfo().getPivotX();
                return;
            }
            expandedPanel.dismiss();
        } else {
            DraggableDialogPanel collapsedPanel = this.loader.panel;
            if (collapsedPanel == null) {
                new CPtr().getPeer();
                return;
            }
            collapsedPanel.attach();
        }
    }
}
