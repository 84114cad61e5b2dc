package unnamed;

/**
 * Item lifecycle hooks. Implementers must supply all six, since none has a default.
 */
public interface ItemCallbacks extends ObserverMarker {
    void onItemAdded();

    void onItemRemoved();

    void onItemMoved();

    void onItemChanged();

    void onItemStarted();

    void onItemFinished();
}
