package unnamed;

import java.io.IOException;

/** Compressed data that could not be decoded. */
public class DecoderException extends IOException {
    public DecoderException(String message) {
        super(message);
    }
}
