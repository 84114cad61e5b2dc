package unnamed;

/** A cache of loaded resources; PacketReader4 only asks it to empty itself. */
public final class ResourceCache {

    /** Drops every kept resource; a new cache keeps none. */
    public void clear() {
    }
}
