package unnamed;

/**
 * Builds a scene once; built tells whether it has run.
 */
public final class SceneBuilder {
    public boolean built;

    public void build() {
        built = true;
    }
}
