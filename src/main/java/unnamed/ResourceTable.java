package unnamed;

import com.roworkshop.andro.rushro2.R;

/** Attribute sets read by the text helpers. */
public final class ResourceTable {
    private ResourceTable() {
    }

    /** appcompat's text view attributes, emojiCompatEnabled among them. */
    public static final int[] TEXT_HELPER_ATTRS = R.styleable.AppCompatTextView;
}
