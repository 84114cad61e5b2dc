/*
 * Handles a tap on a row of the barter screen, acting by which list the row's adapter belongs to.
 * A row from the list currently shown in shopItemsView adds one unit to the purchase, after checks
 * on its remaining count, a lock on its key and the types already chosen. A row from the purchase
 * adapter is removed there and its count is handed back to the matching row of the shown list. A
 * row belonging to neither only logs an error.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

public final class PurchaseClickListener implements View.OnClickListener {
  public final BindableHolder holder;
  public final SectionTable section;

  public PurchaseClickListener(BindableHolder holder, SectionTable section) {
    this.holder = holder;
    this.section = section;
  }

  @Override
  public final void onClick(View view) {
    BindableHolder holder = this.holder;
    SectionTable section = this.section;
    BarterListAdapter adapter = holder.adapter;
    RecyclerView recyclerView = adapter.fragment.shopItemsView;
    if (recyclerView == null) {
      throw null;
    }
    if (adapter == ((BarterListAdapter) recyclerView.getAdapter())) {
      // A zero count means nothing is left to add, so the toast below is shown instead.
      if (section.count != 0) {
        CatalogKey key = holder.item.key;
        // A locked key first asks for input through a dialog; ItemClickListener13 takes over on
        // confirm, so no count changes here.
        if (GameConstants.isLocked(key)) {
          final NpcInputDialog dialog = new NpcInputDialog(
              null,
              true,
              "1",
              null);
          dialog.confirmListener = new ItemClickListener13(holder, view, dialog);
          dialog.show(true);
          return;
        }
        BarterFragment fragment = holder.adapter.fragment;
        if (fragment == null) {
          throw null;
        }
        BarterListAdapter otherAdapter = fragment.getPurchaseAdapter();
        if (otherAdapter == null) {
          throw new AudioException();
        }
        SectionTable[] sections = otherAdapter.sections;
        int i = 0;
        // Only one item per type may be in the purchase: any existing purchase section of the same
        // type blocks the add with a toast.
        while (i < sections.length) {
          if (sections[i].type == holder.item.type) {
            if (view == null) {
              throw null;
            }
            Context context = view.getContext();
            StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
            if (strings == null) {
              throw null;
            }
            String text = strings.format(
                120,
                "You can't purchase 2 or more items of the same type");
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            if (toast == null) {
              throw null;
            }
            toast.show();
            return;
          }
          i++;
        }
        // Reached only when no purchase section shares the item's type.
        holder.updateCount(view, 1);
        return;
      }
      if (view == null) {
        throw null;
      }
      Context context = view.getContext();
      StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
      if (strings == null) {
        throw null;
      }
      String text = strings.format(3558, "No more of this item");
      Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
      if (toast == null) {
        throw null;
      }
      toast.show();
      return;
    }
    BarterFragment fragment = holder.adapter.fragment;
    if (fragment == null) {
      throw null;
    }
    if (holder.adapter == fragment.getPurchaseAdapter()) {
      if (holder == null) {
        throw null;
      }
      // The same position indexes both the sections array and the pool, so both are cut at it to
      // stay aligned.
      int position = holder.getPosition();
      BarterListAdapter adapter1 = holder.adapter;
      adapter1.sections = (SectionTable[]) StringTable.removeAt(
          adapter1.sections,
          position);
      SectionPool pool = holder.adapter.pool;
      if (pool == null) {
        throw null;
      }
      pool.remove(position);
      BarterListAdapter barterListAdapter = holder.adapter;
      RecyclerView recyclerView1 = barterListAdapter.fragment.shopItemsView;
      if (recyclerView1 == null) {
        throw null;
      }
      BarterListAdapter visibleAdapter = (BarterListAdapter) recyclerView1.getAdapter();
      if (visibleAdapter == null) {
        throw new AudioException();
      }
      SectionTable[] sections = visibleAdapter.sections;
      // Stays at the array length when no matching section is found
      int position1 = sections.length;
      int i = 0;
      while (true) {
        if (i >= sections.length) {
          break;
        }
        // Rows are matched by item id, and the first match wins.
        if (sections[i].id == holder.item.id) {
          position1 = i;
          break;
        }
        i++;
      }
      sections = visibleAdapter.sections;
      // The count is given back only if a matching row exists and its count is not negative;
      // otherwise the removed section's count is dropped. Example: shown row count 2 and removed
      // section count 1 give 3.
      if (position1 != sections.length && sections[position1].count >= 0) {
        sections[position1].count += section.count;
        visibleAdapter.notifyItemChanged(position1);
        return;
      }
      return;
    }
    ErrorLogger.log("Unexpected view adapter");
  }
}
