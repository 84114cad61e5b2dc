/*
 * On each click, refreshes the given ClickSource and then shows the draggable dialog panel held by
 * the global dispatcher's image loader.
 */
package unnamed;

import android.view.View;

public final class ClickHandler4 implements android.view.View.OnClickListener {
    public final ClickSource source;

    public ClickHandler4(ClickSource source) {
        super();
        this.source = source;
        return;
    }

    @Override
    public final void onClick(View v) {
        if(this.source == null) {
            new ErrorReporter2().report();
        } else {
            this.source.refresh();
            // The panel is looked up on every click rather than kept, so it follows whatever panel
            // the image loader holds at that moment.
            DraggableDialogPanel dialogPanel = GameLauncher.dispatcher.imageLoader.dialogPanel;
            if(dialogPanel == null) {
                new ErrorReporter2().logWarning();
            } else {
                dialogPanel.show(true);
            }
        }
        return;
    }
}
