/*
 * Gives NodeIterator its stepping rule between the from and to entries: successor follows an
 * entry's after link, and predecessor follows its before link.
 */
package unnamed;

public final class PairNavigator extends NodeIterator {
    public PairNavigator(LinkedMapEntry from, LinkedMapEntry to) {
        super(from, to);
    }

    @Override
    public final LinkedMapEntry successor(LinkedMapEntry node) {
        return node.after;
    }

    @Override
    public final LinkedMapEntry predecessor(LinkedMapEntry node) {
        return node.before;
    }
}
