package unnamed;

public final class PairNavigator extends NodeIterator {
    public PairNavigator(LinkedMapEntry from, LinkedMapEntry to) {
        super(from, to);
    }

    @Override
    public final LinkedMapEntry forward(LinkedMapEntry node) {
        return node.next;
    }

    @Override
    public final LinkedMapEntry backward(LinkedMapEntry node) {
        return node.prev;
    }
}
