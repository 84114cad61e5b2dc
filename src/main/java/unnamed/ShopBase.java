package unnamed;

/**
 * Abstract base with no state; its constructor does nothing.
 */
public abstract class ShopBase {

	public ShopBase() {
		
	}
	
}
