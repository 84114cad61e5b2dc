package unnamed;

/** The items of a multiple-choice dialog: which are checked and which can be picked. */
public final class ChoiceDialogState {
    public boolean[] checkedItems;
    public boolean[] enabledItems;
}
