package unnamed;

/**
 * Holds the slots that a SlotClickListener looks the clicked view up in.
 */
public class SlotAdapter {
    public ItemViewHolder3[] slots = new ItemViewHolder3[0];
}
