package unnamed;

/**
 * The state that an OwnerView carries.
 */
public class OwnerState {
}
