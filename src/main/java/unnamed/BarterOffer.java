package unnamed;

/** One item of a barter listing: the listing it belongs to, the item and how many are offered. */
public final class BarterOffer {
    public int listingId;
    public int itemId;
    public int quantity;
}
