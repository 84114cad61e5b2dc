package unnamed;

/**
 * What a font provider gives for the emoji font request: the state of that request, which loads
 * the font and its metadata.
 */
public class FontResult {
    public final FontRequestState value;

    public FontResult(FontRequestState value) {
        this.value = value;
    }
}
