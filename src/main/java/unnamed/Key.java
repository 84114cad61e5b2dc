package unnamed;

/** A key that names a value of a script. */
public interface Key {
}
