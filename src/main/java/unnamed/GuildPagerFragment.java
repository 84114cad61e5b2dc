/*
 * A draggable panel that shows the session's guild name, a bitmap picked by the session's posX and
 * posY, and a five-page ViewPager. Showing it sends five requests through the action dispatcher
 * and then calls refresh. Refresh fills the header and, once the session has a guild menu, binds
 * every page and hands them to a new adapter. The five page holders are made once in the
 * constructor and reused on every refresh.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.roworkshop.andro.rushro2.R;

public final class GuildPagerFragment extends DraggableDialogPanel {
    public TextRenderer textRenderer;
    public RenderTarget renderTarget;
    public GuildPositionsScreen guildPositionsScreen;
    public GuildExpulsionsFragment guildExpulsionsFragment;
    public GuildMembersFragment guildMembersFragment;
    public ViewPager viewPager;
    public ImageView imageView;
    public TextView textView;

    public GuildPagerFragment() {
        // The layout goes to the superclass first, and panelView, which the view lookups below
        // read, has to exist once that call returns.
        super(R.layout.guild_pager);
        textRenderer = new TextRenderer();
        renderTarget = new RenderTarget();
        guildPositionsScreen = new GuildPositionsScreen();
        guildExpulsionsFragment = new GuildExpulsionsFragment();
        guildMembersFragment = new GuildMembersFragment();
        viewPager = (ViewPager) panelView.findViewById(R.id.viewpager);
        imageView = (ImageView) panelView.findViewById(R.id.imageView1);
        textView = (TextView) panelView.findViewById(R.id.textView1);
    }

    @Override
    public final void onShow() {
        // Five requests go out with codes 1, 5, 3, 4 and 2, in that order. Refresh then runs at
        // once on whatever session data is already held.
        GameLauncher.actionDispatcher.dispatch(new PacketWriter(1, null, null, null));
        GameLauncher.actionDispatcher.dispatch(new PacketWriter(5, null, null, null));
        GameLauncher.actionDispatcher.dispatch(new PacketWriter(3, null, null, null));
        GameLauncher.actionDispatcher.dispatch(new PacketWriter(4, null, null, null));
        GameLauncher.actionDispatcher.dispatch(new PacketWriter(2, null, null, null));
        refresh();
    }

    /**
     * Nothing is undone on close; the pages stay bound until the next refresh.
     */
    @Override
    public final void onDismiss() {
    }

    public final void refresh() {
        // Nothing is updated while the panel is not attached, so the pager keeps its old adapter.
        if (isAttached()) {
            textView.setText(GameLauncher.dispatcher.session.guildName);
            Bitmap bitmap = GameLauncher.bitmapCache.getBitmap(GameLauncher.dispatcher.session.posX, GameLauncher.dispatcher.session.posY);
            imageView.setImageBitmap(bitmap);
            if (GameLauncher.dispatcher.session.menu != null) {
                // The array order is the page order in the pager. Without the guild's menu the pager is
                // left as it was.
                LayoutHolder2[] pages = {this.textRenderer, this.renderTarget, this.guildPositionsScreen, this.guildMembersFragment, this.guildExpulsionsFragment};
                for (LayoutHolder2 page : pages) {
                    // Every page is bound before the adapter is built, so the pager is handed
                    // pages that are already filled.
                    page.bind();
                }
                // A fresh adapter on each refresh makes the pager rebuild its pages from the newly
                // bound holders.
                LayoutPagerAdapter adapter = new LayoutPagerAdapter(pages);
                viewPager.setAdapter(adapter);
            }
        }
    }
}
