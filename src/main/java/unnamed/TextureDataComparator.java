package unnamed;

import java.util.Comparator;

/** Orders an atlas's textures by id, lowest first. */
public final class TextureDataComparator implements Comparator<TextureData> {
    @Override
    public int compare(TextureData a, TextureData b) {
        return Integer.compare(a.id, b.id);
    }
}
