package unnamed;

import android.view.View;

/**
 * A row of a barter list: it shows one section (an item with its count), and a click moves units
 * of it between the shop's list and the player's (PurchaseClickListener).
 */
public abstract class BindableHolder extends AnimatedItem {
    public final BarterListAdapter adapter;
    /** The section shown, and its item. */
    public SectionTable sectionTable;
    public Gear item;

    public BindableHolder(BarterListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    /** Shows the section in the row; a click on the row takes or returns it. */
    public void bind(SectionTable section) {
        this.sectionTable = section;
        this.item = new Gear(section.startId, section.label, section.endId);
        view.setOnClickListener(new PurchaseClickListener(this, section));
        show();
    }

    /** Puts the section's values into the row's views; each row type has its own. */
    public void show() {
    }

    /**
     * Takes amount units off the section (a negative count has no limit) and puts them in the
     * purchase list as a row of their own.
     */
    public final void updateCount(View view, int amount) {
        SectionTable section = this.sectionTable;
        if (section.count >= 0) {
            amount = Math.min(amount, section.count);
            section.count -= amount;
        }
        show();
        BarterListAdapter purchase = adapter.fragment.getPurchaseAdapter();
        SectionTable row = section.taken(amount);
        purchase.sections = java.util.Arrays.copyOf(purchase.sections, purchase.sections.length + 1);
        purchase.sections[purchase.sections.length - 1] = row;
        purchase.pool.add(row);
        purchase.notifyItemInserted(purchase.sections.length - 1);
    }

    /** The amount typed for a locked item. */
    public final void onItemClick(View view, int amount) {
        updateCount(view, amount);
    }
}
