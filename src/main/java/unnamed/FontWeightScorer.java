package unnamed;

/**
 * Reads a font file's weight (rank) and whether it is italic (matches), for FontManager.findBestMatch.
 * A font file's UriRequest holds its weight in height and its italic flag in cache.
 */
public class FontWeightScorer implements ItemMatcher2<UriRequest> {
    @Override
    public boolean matches(UriRequest font) {
        return font.cache;
    }

    @Override
    public int rank(UriRequest font) {
        return font.height;
    }
}
