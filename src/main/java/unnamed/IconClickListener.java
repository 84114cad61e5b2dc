package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * An attachment icon of the letter panel: shows what the clicked attachment is.
 */
public final class IconClickListener implements View.OnClickListener {
    public final LetterReadPage page;

    public IconClickListener(LetterReadPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        Gear[] gears = page.gears;
        for (int i = 0; i < page.itemIcons.length; i++) {
            if (page.itemIcons[i] == view) {
                if (gears != null && i < gears.length && gears[i] != null) {
                    Toast.makeText(GameLauncher.dispatcher, gears[i].describeDefault(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
