package unnamed;

/**
 * Owns the drop-down list whose selection SpinnerSelectionListener re-shows; null when it has none.
 */
public class SpinnerHost {
    public BarterView listView;
}
