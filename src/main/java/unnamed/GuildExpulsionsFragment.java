/*
 * Builds the guild expulsions layout, fills its two labels with entries 408 and 463 of the loaded
 * string table, and on each onInit attaches a fresh GuildExpulsionAdapter to the list. The views
 * are looked up once in the constructor, so onInit relies on that lookup.
 */
package unnamed;

import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class GuildExpulsionsFragment extends LayoutHolder2 {
	
	public TextView textView1, textView2;		 
	public ListView listView;
	
	public GuildExpulsionsFragment(){
		super(R.layout.guild_expulsions);
		// These lookups need rootView, which the LayoutHolder2 constructor has built by this
		// point.
		this.textView1 = (TextView)this.rootView.findViewById(R.id.textView1);
		this.textView2 = (TextView)this.rootView.findViewById(R.id.textView2);
		this.listView = (ListView)this.rootView.findViewById(R.id.listView1);
		
		// GameLauncher.dispatcher and its strings must be loaded before this constructor runs.
		this.textView1.setText(GameLauncher.dispatcher.imageLoader.strings.get(408));
		this.textView2.setText(GameLauncher.dispatcher.imageLoader.strings.get(463));
	}
	
	@Override
	public final void onInit(){
		final ListView listView = this.listView;
		final GuildExpulsionAdapter listAdapter = new GuildExpulsionAdapter();
		if(listView == null) { new ErrorReporter2().update(); return; }
		// Each onInit sets a new GuildExpulsionAdapter.
		listView.setAdapter(listAdapter);
	}
}
