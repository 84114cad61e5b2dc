package unnamed;

/**
 * Walks LinkedMapEntry nodes between begin and end through their after and before links.
 */
public final class ValuePair extends NodeIterator {

    public ValuePair(LinkedMapEntry begin, LinkedMapEntry end) {
        super(begin, end);
    }

    @Override
    public LinkedMapEntry successor(LinkedMapEntry entry) {
        return entry.after;
    }

    @Override
    public LinkedMapEntry predecessor(LinkedMapEntry entry) {
        return entry.before;
    }

}
