package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Emoji support of one TextView once emoji support has loaded: its emoji input filter and its
 * text transformation. androidx's EmojiTextViewHelper does the work.
 */
public class InputFilterHelper {
    public final EmojiTextViewHelper emoji;
    /** Whether emoji in the view are processed; stored ahead of loading, applied after. */
    public boolean allCaps = true;

    public InputFilterHelper(TextView view) {
        this.emoji = new EmojiTextViewHelper(view);
    }

    /** filters with the emoji filter added while enabled, or taken out while not. */
    public InputFilter[] filter(InputFilter[] filters) {
        emoji.setEnabled(allCaps);
        return emoji.getFilters(filters);
    }

    public void setAllCaps(boolean enabled) {
        allCaps = enabled;
        emoji.setEnabled(enabled);
    }

    /** Wraps the view's text transformation so that emoji are shown as spans. */
    public void applySingleLine() {
        emoji.updateTransformationMethod();
    }
}
