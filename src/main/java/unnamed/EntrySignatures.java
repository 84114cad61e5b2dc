package unnamed;

import java.nio.charset.StandardCharsets;

/** The name that marks an archive's recovery-record sub-header. */
public final class EntrySignatures {
    public static final EntrySignatures instance = new EntrySignatures("RR");

    public final byte[] signature;

    public EntrySignatures(String name) {
        this.signature = name.getBytes(StandardCharsets.US_ASCII);
    }
}
