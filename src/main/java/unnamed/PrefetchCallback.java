package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Collects the positions that a layout manager wants prefetched, with their pixel distances. */
public interface PrefetchCallback extends RecyclerView.LayoutManager.LayoutPrefetchRegistry {
}
