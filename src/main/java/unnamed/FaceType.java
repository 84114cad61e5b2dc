package unnamed;

/** Applies the given requests; it keeps them and the style they were applied with. */
public final class FaceType {
    public UriRequest[] requests;
    public int style;

    public void apply(UriRequest[] requests, int style) {
        this.requests = requests;
        this.style = style;
    }
}
