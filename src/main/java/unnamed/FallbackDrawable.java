package unnamed;

/**
 * A drawable that draws nothing, under another name: StateDrawable holds it.
 */
public class FallbackDrawable extends StateDrawable {
}
