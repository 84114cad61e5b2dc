/*
 * When a list item is tapped, dismisses the renderer and passes the item at that position, cast to
 * ImageOwner, to the callback the renderer held.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class GlyphClickListener implements AdapterView.OnItemClickListener {
    public final GlyphRenderer renderer;

    public GlyphClickListener(GlyphRenderer selectGlyphPanel) {
        renderer = selectGlyphPanel;
    }

    @Override
    public final void onItemClick(AdapterView<?> av, View v, int i, long id) {
        // The callback is read before the field is cleared. If it was already null, the last line
        // throws.
        ScrollCallback callback = renderer.scrollCallback;
        renderer.scrollCallback = null; // a choice: the dismissal is no cancel
        renderer.dismiss();
        callback.onImageReady((ImageOwner) renderer.listView.getItemAtPosition(i));
    }
}
