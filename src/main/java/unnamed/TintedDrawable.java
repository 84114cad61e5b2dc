package unnamed;

/**
 * A drawable that draws nothing and whose tint can be cleared.
 */
public class TintedDrawable extends StateDrawable {
    public void clearTint() {
        setTintList(null);
    }
}
