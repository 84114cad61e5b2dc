package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.roworkshop.andro.rushro2.R;

import java.util.Arrays;

/**
 * Adapter with one row per SectionTable entry.
 */
public final class BarterListAdapter extends BaseAdapter2 {

    public final BarterFragment fragment;
    public SectionTable sections[];
    /** The rows' entries, at the same positions as sections. */
    public final SectionPool pool = new SectionPool();

    public BarterListAdapter(BarterFragment barterFragment, SectionTable barterSections[]) {
        fragment = barterFragment;
        sections = barterSections;
        pool.addAll(Arrays.asList(barterSections));
    }

    @Override
    public final int getItemCount() {
        return sections.length;
    }

    @Override
    public final AnimatedItem onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Wide fragments use the extended layout and holder, others the plain ones.
        if (fragment.purchaseMode) {
            View view = inflater.inflate(R.layout.exbarter_list_item, parent, false);
            return new ExtendedItemHolder(this, view);
        } else {
            View view = inflater.inflate(R.layout.barter_list_item, parent, false);
            return new ItemHolder(this, view);
        }
    }

    @Override
    public final void onBindViewHolder(AnimatedItem item, int position) {
        // Both holder types made above must be BindableHolder, or this cast throws.
        BindableHolder holder = (BindableHolder) item;
        // position must lie within sections, which getItemCount guarantees.
        SectionTable section = sections[position];
        if (holder == null) {
            new VectorPath().getTrimPathStart();
            return;
        }
        holder.bind(section);
    }
}
