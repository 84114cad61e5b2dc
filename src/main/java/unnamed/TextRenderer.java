package unnamed;

import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

/** The first page of the guild pager (guild_basic): the guild's name. */
public final class TextRenderer extends LayoutHolder2 {
    public final TextView nameView;

    public TextRenderer() {
        super(R.layout.guild_basic);
        nameView = new TextView(rootView.getContext());
        rootView.addView(nameView);
    }

    @Override
    public void onSetup() {
        nameView.setText(GameLauncher.dispatcher.session.guildName);
    }
}
