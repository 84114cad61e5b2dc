package unnamed;

/** A holder of one piece of configuration. */
public abstract class BaseHolder {
}
