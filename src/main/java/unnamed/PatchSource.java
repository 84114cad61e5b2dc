/*
 * Builds one patch-server entry from the child nodes of an XML element. The text of children named
 * type, http, ftp, grf and inf goes into the matching fields. Other names are skipped, and a
 * repeated name overwrites the earlier value.
 */
package unnamed;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class PatchSource {
    public int type;
    public String ftp;
    public String http;
    public String grf;
    public String inf;

    public PatchSource(final NodeList childNodes) {
        // type stays 1 only when no type child appears; a type text that matches none of the tags
        // sets it to 0.
        type = 1;

        final int length = childNodes.getLength();

        for (int i = 0; i < length; ++i) {
            final Node item = childNodes.item(i);
            final String s = item.getNodeName();
            final String textContent = item.getTextContent();
            if (s.equals("type")) {
                int localSrc = 0;
                final int[] array = ArrayPool.obtain(4);
                for (int j = 0, length2 = array.length; j < length2; ++j) {
                    final int n = array[j];
                    // Matching ignores case, and the first matching candidate wins.
                    if (textContent.equalsIgnoreCase(GameConstants.serverTag(n))) {
                        localSrc = n;
                        break;
                    }
                }
                this.type = localSrc;
            } else if (s.equals("http")) {
                this.http = textContent;
            } else if (s.equals("ftp")) {
                this.ftp = textContent;
            } else if (s.equals("grf")) {
                this.grf = textContent;
            } else if (s.equals("inf")) {
                this.inf = textContent;
            }
        }
    }
}
