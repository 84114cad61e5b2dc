package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Where an item's view was, or goes, in its list: androidx's item holder info. */
public class ViewBounds extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
