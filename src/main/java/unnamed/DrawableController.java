package unnamed;

/**
 * A drawable that draws nothing, with invalidate as a name for invalidateSelf.
 */
public class DrawableController extends StateDrawable {
    public void invalidate() {
        invalidateSelf();
    }
}
