/*
 * Handles a click in ShortcutsActivity by inserting a new entry at the top of the shortcut list
 * and saving the whole list. Each item's text is written to GameLauncher.passwordStore under
 * "shortcuts" with its index, after which the list view receives a new ShortcutsAdapter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import java.util.LinkedList;

public final class ShortcutsClickListener implements android.view.View.OnClickListener
{
    public final ShortcutsActivity shortcutsActivity;

    public ShortcutsClickListener(ShortcutsActivity shortcutsActivity)
    {
        this.shortcutsActivity = shortcutsActivity;
    }

    @Override
    public final void onClick(View view)
    {
        ListView listView = shortcutsActivity.listView;

        if(listView == null)
        {
            Activity activity = new Activity();
            new ActivityLifecycle().onActivityStopped(activity);
            return;
        }

        // Without an adapter, a fresh ShortcutsAdapter supplies the items; it is not set on the
        // list.
        ShortcutsAdapter adapter = (ShortcutsAdapter)listView.getAdapter();
        if(adapter == null)
        {
            adapter = new ShortcutsAdapter();
        }

        LinkedList<ListItem> list = adapter.items;
        ListItem listItem = new ListItem(adapter, "/!");
        if( list == null){
            new ViewHelper().getPivotY();
            return;
        }
        // Inserting at index 0 shifts every saved index up by one: entries [a, b] are stored as 0
        // new, 1 a, 2 b.
        list.add(0,listItem);

        int i = 0;
        while (i < list.size())
        {
            PasswordStore questDbHelper = GameLauncher.passwordStore;
            ListItem listItem2 = ( ListItem)list.get(i);
             if (listItem2 == null) {
                new DrawableController().invalidate();
                 return;
            }
            String text = listItem2.getText();
            if( questDbHelper == null)
            {
                new BaseEffect().apply();
                 return;
            }
            questDbHelper.put("shortcuts", i, text);
            i++;
        }
        ListView listView2 = shortcutsActivity.listView;
        // The new adapter replaces the one just modified instead of reusing it.
        ShortcutsAdapter adapter2 = new ShortcutsAdapter();
        if( listView2 == null)
        {
            new LuaCloser().close();
            return ;
        }
        listView2.setAdapter(adapter2);
    }
}
