/*
 * Inflates the guild positions layout, takes a list and four header text views from it, and fills
 * the headers from the dispatcher's shared string table. When setup runs, a new
 * GuildPositionAdapter is attached to the list.
 */
package unnamed;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class GuildPositionsScreen extends LayoutHolder2 {
   public ListView listView;
   public TextView rankView;
   public TextView nameView;
   public TextView leaderView;
   public TextView officerView;

   public GuildPositionsScreen() {
      super(R.layout.guild_positions);
      // rootView is read right after the super call that receives the layout id, so these lookups
      // depend on the superclass having built the view there.
      this.listView = (ListView)this.rootView.findViewById(R.id.listView1);
      // The field-to-id pairing is not in numeric order: name is textView1, officer textView2,
      // leader textView3 and rank textView4.
      this.nameView = (TextView)this.rootView.findViewById(R.id.textView1);
      this.rankView = (TextView)this.rootView.findViewById(R.id.textView4);
      this.leaderView = (TextView)this.rootView.findViewById(R.id.textView3);
      this.officerView = (TextView)this.rootView.findViewById(R.id.textView2);
      // Each header gets one string by fixed index, 512 to 515 in field order name, rank, leader,
      // officer.
      this.nameView.setText(GameLauncher.dispatcher.imageLoader.strings.getString(512));
      this.rankView.setText(GameLauncher.dispatcher.imageLoader.strings.getString(513));
      this.leaderView.setText(GameLauncher.dispatcher.imageLoader.strings.getString(514));
      this.officerView.setText(GameLauncher.dispatcher.imageLoader.strings.getString(515));
   }

   @Override
   public final void onSetup() {
      ListView view = this.listView;
      // A new adapter is made on every setup call rather than reused.
      GuildPositionAdapter adapter = new GuildPositionAdapter();
      if(view == null) {
         new ActivityCallbacks3().onActivityDestroyed(new Activity());
         return;
      }
      view.setAdapter(adapter);
   }
}
