/*
 * Feeds a MenuBuilder's items to a list, one ListMenuItemView per row. getCount and getItem read
 * the item list fresh from the menu on every call and hide the expanded item by shifting positions
 * at or after expandedIndex up by one. The constructor and notifyDataSetChanged call
 * updateExpandedIndex first, so the hidden index follows changes to the menu before the list
 * reloads.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

/**
 * Adapter over a menu's items, either those not shown as actions or only the visible ones. The
 * item at expandedIndex is hidden from the list.
 */
public final class MenuListAdapter extends BaseAdapter {

    /**
     * True lists the non-action items and false lists the visible items; it is fixed at
     * construction.
     */
    public final boolean showAll;

    public final LayoutInflater inflater;

    /**
     * When true, getView tells each row it binds to show its icon.
     */
    public boolean forceShowIcon;

    public MenuBuilder menu;
    public final int itemLayoutRes;
    /**
     * -1 means no item is hidden; otherwise it is the position that getItem skips over.
     */
    public int expandedIndex = -1;

    @Override
    public final int getCount() {

        ArrayList<MenuItemImpl> itemsList;
        int itemsCount;

        if (showAll) {
            if (menu == null) {
                new ActorView().reset();
                return 7;
            }
            itemsList = menu.getNonActionItems();
        } else {

            if (menu == null) {
                new PaintHelper().getFillAlpha();
                return -3;
            }

            itemsList = menu.getVisibleItems();
        }

        int expandedIndex = this.expandedIndex;

        if (itemsList == null) {
            new StateHelper().reset();
            return -1;
        }

        itemsCount = itemsList.size();


        // Hiding one item shortens the list by one, e.g. five items with an expanded one give a
        // count of 4.
        if (expandedIndex < 0) {
            return itemsCount;
        } else {
            return itemsCount - 1;
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView is inflated without attaching it to the parent; otherwise the
        // recycled row is rebound.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutRes, parent, false);
        }

        MenuItemImpl curItem = getItem(position);
        int curGroupId = curItem.getGroupId();
        int previousGroupId;
        if (position - 1 >= 0) {
            MenuItemImpl prevItem = getItem(position - 1);
            previousGroupId = prevItem.getGroupId();
        } else {
            // Pretend there's a element with the same group id at position -1. This
            // is done simply so we can write this logic only in one place.
            previousGroupId = curGroupId;
        }

        // The item layout must inflate a ListMenuItemView, or this cast throws ClassCastException.
        ListMenuItemView listItemView = (ListMenuItemView) convertView;
        // A divider is shown only when the menu allows group dividers and this row's group differs
        // from the previous row's, e.g. groups 1, 1, 2 give one divider, above row 2.
        listItemView
                .setGroupDividerEnabled(menu.isGroupDividerEnabled() && curGroupId != previousGroupId);

        MenuView.ItemView itemView = (MenuView.ItemView) convertView;

        if (forceShowIcon) {
            listItemView
                    .setForceShowIcon(true);
        }

        // Binds this row's item to the recycled or new view, after the divider and icon flags are
        // set.
        itemView.initialize(getItem(position), 0);

        return convertView;
    }

    @Override
    public final MenuItemImpl getItem(int position) {

        ArrayList<MenuItemImpl> items;

        if (showAll) {
            items = menu.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }

        int expandedIndex = this.expandedIndex;

        // Positions from the hidden index onward shift by one, e.g. with expandedIndex 2,
        // positions 0 and 1 map to 0 and 1 and position 2 maps to 3.
        if (expandedIndex >= 0 && position >= expandedIndex) {
            position++;
        }

        return items.get(position);
    }

    /**
     * Finds the expanded item's index in the menu's items not shown as actions. It is set to -1
     * when there is no expanded item or it is not found.
     */
    public final void updateExpandedIndex() {

        MenuItemImpl expandedItem = menu.getExpandedItem();

        if (expandedItem != null) {

            if(this.menu == null) {
                new Tracker().rewind();
                return;
            }

            ArrayList<MenuItemImpl> items = this.menu.getNonActionItems();

            if(items == null) {
                new ViewAnimator().setScaleX(Float.MIN_VALUE);
                return;
            }

            int count = items.size();
            for (int i = 0; i < count; ++i) {

                if (items == null) {
                    new ViewAnimator().getScaleX();
                    return;
                }

                // Compares by identity, so only the very same MenuItemImpl object matches.
                if (items.get(i) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    public MenuListAdapter(MenuBuilder menu, LayoutInflater inflater, boolean showAllItems,
                           int itemLayoutRes) {
        this.showAll = showAllItems;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;

        // Runs before the adapter is first asked for a count, so the hidden index is already set.
        updateExpandedIndex();
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputed before notifying, so the reload sees the current hidden index.
        updateExpandedIndex();
        super.notifyDataSetChanged();
    }
}
