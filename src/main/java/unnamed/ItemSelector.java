package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

/**
 * The game menu (layout gamemenu): one GameMenuItem an entry of EnumLookupUtils.menuName; a tap
 * (ListItemClickListener3) or a GAMEMENU hotkey (setFilter) closes the menu and opens the entry's
 * window.
 */
public final class ItemSelector extends DraggableDialogPanel implements FilterState {
    public int selected = -1;

    public ItemSelector() {
        super(R.layout.gamemenu);
        ArrayAdapter<GameMenuItem> entries = new ArrayAdapter<GameMenuItem>(GameLauncher.dispatcher, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GameMenuItem item = getItem(position);
                item.bind();
                return item.rootView;
            }
        };
        for (int id = 1; id <= 11; id++) {
            entries.add(new GameMenuItem(id));
        }
        ListView list = panelView.findViewById(R.id.listView1);
        list.setAdapter(entries);
        list.setOnItemClickListener(new ListItemClickListener3(this));
    }

    /** Opens the window of the menu entry with this id, as its HUD button does where it has one. */
    public void selectItem(int itemId) {
        this.selected = itemId;
        dismiss();
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        switch (itemId) {
            case 1 -> ui.abilityActivity.attach();
            case 2 -> ui.bankActivity.attach();
            case 3 -> ui.chatroomCreateActivity.attach();
            case 4 -> ui.equipClickListener.onClick(null);
            case 5 -> ui.inventoryClickListener.onClick(null);
            case 6 -> ui.clickSource.attach();
            case 7 -> ui.profileView.attach();
            case 8 -> ui.questScreen.attach();
            case 9 -> ui.pagerActivity.attach();
            case 10 -> ui.statusClickListener.onClick(null);
            case 11 -> ui.skillClickListener.onClick(null);
        }
    }

    public void select(int itemId) {
        selectItem(itemId);
    }

    @Override
    public void setFilter(int index) {
        selectItem(index);
    }

    /** Moves the pick by delta entries. */
    public void offset(int delta) {
        this.selected += delta;
    }

    @Override
    public void onShow() {
        dropBelowActionButton();
    }

    @Override
    public void onDismiss() {
    }
}
