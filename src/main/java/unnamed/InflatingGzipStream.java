/*
 * GZIP input stream that makes the inherited protected Inflater reachable, so callers can query
 * its state, such as remaining or total bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

public final class InflatingGzipStream extends GZIPInputStream {
    public InflatingGzipStream(InputStream stream) throws IOException {
        super(stream);
    }

    public final Inflater getInflater() {
        return this.inf;
    }
}
