package unnamed;

import java.util.Comparator;

/** Orders the scene's draw entries back to front: the farthest from the camera first. */
public final class RenderInfoComparator implements Comparator<ShopTradeState> {
    @Override
    public int compare(ShopTradeState a, ShopTradeState b) {
        return Float.compare(b.scalar, a.scalar);
    }
}
