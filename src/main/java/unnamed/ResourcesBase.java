package unnamed;

/** A holder of the client's named constants. */
public abstract class ResourcesBase {
}
