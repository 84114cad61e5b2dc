package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.keplerproject.luajava.CPtr;

public final class ResetClickListener implements View.OnClickListener {
    public final HostScreen host;

    public ResetClickListener(HostScreen host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<HairStyleItem> items = CharacterAdapter.items;
        if (items == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPaused(activity);
            return;
        }
        // Clears each item's selection and refreshes the adapter once per item. A null view or
        // adapter stops the whole reset partway through.
        for (HairStyleItem item : items) {
            item.selected = false;
            RecyclerView recyclerView = this.host.recyclerView;
            if (recyclerView == null) {
                new LayoutState().reset();
                return;
            }
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter == null) {
                new StateDrawable().getChangingConfigurations();
                return;
            }
            adapter.notifyDataSetChanged();
        }
        ArrayList<HairStyleItem> selectedItems = CharacterAdapter.items;
        if (selectedItems == null) {
            new VectorGroup().getLocalMatrix();
            return;
        }
        // After clearing, the first item becomes selected, which throws on an empty list.
        selectedItems.get(0).selected = true;
        // Shared state returns to its defaults: mode 1, pending set, unlocked, NOVICE difficulty.
        CharacterAdapter.mode = 1;
        CharacterAdapter.pending = true;
        CharacterAdapter.locked = false;
        CharacterAdapter.difficulty = Difficulty.NOVICE;
        // Level must be set before the new adapter is built, because the adapter takes it.
        if (CharacterAdapter.flag) {
            CharacterAdapter.level = 0;
        } else {
            CharacterAdapter.level = 1;
        }
        HostScreen host = this.host;
        // Grid and both directions are applied before setupBoard.
        HostScreen.updateGrid(host, host.columns, host.rows, host.width, host.padding);
        HostScreen host2 = this.host;
        HostScreen.setDirection(host2, host2.direction);
        HostScreen host3 = this.host;
        HostScreen.setDirection(host3, host3.orientation);
        // The board size is looked up by sizeIndex, so sizeIndex must lie within the array from
        // GameConstants.getSizes().
        HostScreen.setupBoard(this.host.board,
                CharacterAdapter.difficulty,
                CharacterAdapter.tileCount,
                GameConstants.getSizes()[CharacterAdapter.sizeIndex],
                CharacterAdapter.mode,
                CharacterAdapter.seed,
                this.host.theme);
        // Replacing the adapter rebuilds the list with the reset items, level and board.
        HairStyleAdapter newAdapter = new HairStyleAdapter(
                this.host.resources,
                CharacterAdapter.items,
                this.host.theme,
                CharacterAdapter.level,
                this.host.board);
        boolean pending = CharacterAdapter.pending;
        RecyclerView recyclerView = this.host.recyclerView;
        if (recyclerView == null) {
            Object o = new Object();
            new CPtr().equals(o);
            return;
        }
        recyclerView.setAdapter(newAdapter);
    }
}
