/*
 * Loads data\metalprocessitemlist.txt from the asset source into a map from integer id to name.
 * The decoded text is split on "#" into tokens that alternate between id and name.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.HashMap;

public final class MetalProcessItemList {
    public HashMap items;

    public MetalProcessItemList(AssetSource assetReader) {
        items = new HashMap<>();

        GameLauncher.dispatcher.imageLoader.log("Reading metalprocessitemlist_db...");

        byte[] rawData = assetReader.read("data\\metalprocessitemlist.txt");
        MessageDigest digest = DigestHolder.digest;
        String[] text = DigestHolder.split(DigestHolder.decode(rawData, rawData.length, 3), true, "#");

        try {
            // The loop reads tokens in pairs, and a lone trailing token is ignored:
            // ["7","Iron","9"] yields {7="Iron"}. A bad id stops the loop and reports a
            // ParseError, but pairs stored before it stay in the map.
            for (int i = 0; i < text.length - 1; i += 2) {
                int id = Integer.parseInt(text[i].trim());
                String name = text[i + 1];

                items.put(id, name);
            }
        } catch (NumberFormatException e) {
            GameLauncher.dispatcher.report(new ParseError(e, 1));
        }
    }
}
