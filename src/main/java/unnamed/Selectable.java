package unnamed;

/**
 * Declares one query: whether the implementer is currently selected.
 */
public interface Selectable {
    boolean isSelected();
}
