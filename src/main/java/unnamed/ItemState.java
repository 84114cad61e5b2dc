package unnamed;

/** The item row shown over an actor (such as a vending sign): the item it shows. */
public final class ItemState extends TimedEffect {
    public final ActorView view;
    public final int id;

    public ItemState(ActorView view, int id) {
        this.view = view;
        this.id = id;
    }
}
