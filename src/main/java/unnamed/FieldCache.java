package unnamed;

import androidx.collection.ArrayMap;

/**
 * Name-keyed map of the named parts of a vector image (groups, paths, the image itself).
 */
public class FieldCache extends ArrayMap<String, Object> {
}
