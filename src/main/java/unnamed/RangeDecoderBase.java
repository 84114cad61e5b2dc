package unnamed;

import java.io.IOException;

/** Base of the range decoders: the current range and code, and how more input is taken in. */
public abstract class RangeDecoderBase {
    public int range;
    public int code;

    /** Takes in more input once the range has become too small. */
    public abstract void normalize() throws IOException;
}
