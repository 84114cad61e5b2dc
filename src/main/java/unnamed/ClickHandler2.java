/*
 * When a view is clicked, calls prepare and then dismiss on the panel it was built with, so
 * prepare happens before the panel closes.
 */
package unnamed;

import android.view.View;


public final class ClickHandler2 implements View.OnClickListener {
    public final ClickSource source;

    public ClickHandler2(ClickSource p) {
        this.source = p;
    }

    @Override
    public final void onClick(View view) {
        if (source == null) {
            new VectorGroup().getScaleX();
            return;
        }

        source.prepare();

        DraggableDialogPanel f = source;
        if (f == null) {
            new LinearLayoutManager()._͇̙͑();
            return;
        }
        f.dismiss();
    }
}
