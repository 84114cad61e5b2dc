/*
 * Backs a list with one row per slot entry in the session, each wrapped in a CardViewHolder built
 * once by the constructor. getView inflates a party_item layout for the row, keeps it and its
 * title view on that row's holder, then fills the icon and the label from the holder's entry.
 * getCount, getItem and getItemId all index the same cards array.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class PartyAdapter extends BaseAdapter {
   public CardViewHolder[] cards;

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      CardViewHolder holder = this.cards[position];
      holder.layout = (RelativeLayout)XmlLayout.inflate(GameLauncher.dispatcher, R.layout.party_item);
      holder.title = (TextView)holder.layout.findViewById(R.id.textView1);
      ImageView icon = (ImageView)holder.layout.findViewById(R.id.imageView1);
      // Entries without the flag show no icon and only the description. Flagged entries show a
      // checkbox, which is checked only when code is 1.
      if(!holder.entry.flag) {
         icon.setImageBitmap(null);
      } else {
         int checkboxRes;
         if(holder.entry.code == 1) {
            checkboxRes = android.R.drawable.checkbox_on_background;
         } else {
            checkboxRes = android.R.drawable.checkbox_off_background;
         }

         icon.setImageResource(checkboxRes);
      }

      TextView nameView;
      String text;
      if(!holder.entry.flag) {
         nameView = holder.title;
         text = holder.entry.description;
      } else {
         nameView = holder.title;
         // For example, a description of "Leader" with a name of "x" gives "Leader (x)".
         text = (new StringBuilder()).append(holder.entry.description).append(" (").append(holder.entry.name).append(")").toString();
      }

      nameView.setText(text);
      // The row view returned is the layout this same call inflated and stored on the holder
      // above.
      return this.cards[position].layout;
   }

   /**
    * GameLauncher.dispatcher.session.party must already be set. An empty members array gives an empty
    * list.
    */
   public PartyAdapter() {
      // The row count is fixed here, so getCount never sees entries added to the session later.
      this.cards = new CardViewHolder[GameLauncher.dispatcher.session.slots.entries.length];

      for(int index = 0; index < this.cards.length; ++index) {
         this.cards[index] = new CardViewHolder(GameLauncher.dispatcher.session.slots.entries[index]);
      }

   }

   @Override
   public final int getCount() {
      return this.cards.length;
   }

   @Override
   public final Object getItem(int position) {
      return this.cards[position];
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }
}
