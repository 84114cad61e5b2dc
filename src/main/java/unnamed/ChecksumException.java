package unnamed;

/** An archive entry whose data does not match its checksum; code tells which check failed. */
public final class ChecksumException extends Exception {
    public final int code;

    public ChecksumException(int code) {
        super("Checksum mismatch (" + code + ")");
        this.code = code;
    }
}
