package unnamed;

/**
 * Walks LinkedMapEntry nodes between begin and end through their next and prev links.
 */
public final class ValuePair extends NodeIterator {

    public ValuePair(LinkedMapEntry begin, LinkedMapEntry end) {
        super(begin, end);
    }

    @Override
    public LinkedMapEntry getNext(LinkedMapEntry entry) {
        return entry.next;
    }

    @Override
    public LinkedMapEntry getPrev(LinkedMapEntry entry) {
        return entry.prev;
    }

}
