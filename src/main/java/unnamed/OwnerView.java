package unnamed;

/**
 * An owner that carries a state of its own.
 */
public class OwnerView extends ByteBufferUtils {
    public OwnerState state;
}
