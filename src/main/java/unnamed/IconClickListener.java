package unnamed;

import android.view.View;

/**
 * An attachment icon of the letter panel: takes the letter's items (PacketRecord(box, key, 20), an
 * id of the app's own, answered by 0x09F4).
 */
public final class IconClickListener implements View.OnClickListener {
    public final LetterReadPage page;

    public IconClickListener(LetterReadPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (page.record != null && page.gears != null && page.gears.length > 0) {
            GameLauncher.dispatcher.dispatch(new PacketRecord(page.record.id, page.record.key, 20));
        }
    }
}
