package unnamed;

/**
 * Takes font requests to fetch; it keeps the last ones and their style.
 */
public final class FontFetcher {
    public UriRequest[] requests = new UriRequest[0];
    public int style;

    public void requestFonts(UriRequest[] requests, int style) {
        this.requests = requests;
        this.style = style;
    }
}
