/*
 * Builds one mailbox page from the rodex_page layout. The title shows the channel name for pageId,
 * item clicks in the list go to a listener that holds this page, and the two side buttons move the
 * shared ViewPager back or forward by one page.
 */
package unnamed;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.roworkshop.andro.rushro2.R;

public final class RodexPage extends LayoutHolder {
    public boolean enabled;
    public Button newButton;
    public ListView listView;
    public int pageId;

    public RodexPage(int pageId) {
        super(R.layout.rodex_page);
        this.pageId = pageId;
        TextView title;
        (title = (TextView)this.layout.findViewById(R.id.textView1)).setText(GameConstants.channelName(this.pageId));
        Button button1 = (Button)this.layout.findViewById(R.id.button1);
        Button button2 = (Button)this.layout.findViewById(R.id.button2);
        this.newButton = (Button)this.layout.findViewById(R.id.buttonNew);
        (this.listView = (ListView)this.layout.findViewById(R.id.listView1)).setOnItemClickListener(new ListItemClickListener2(this));
        this.newButton.setOnClickListener(new ActionClickListener());
        button1.setOnClickListener(v -> turn(-1));
        button2.setOnClickListener(v -> turn(1));
    }

    /** ‹ and ›: the mailbox turns to the page before or after this one. */
    private void turn(int by) {
        // The pager is reached through the global dispatcher, so turning needs the dispatcher, its
        // imageLoader and its pagerActivity to be set already.
        ViewPager pager = GameLauncher.dispatcher.imageLoader.pagerActivity.viewPager;
        // ViewPager clamps the target into its valid range, so turning back from page 0 stays on
        // page 0.
        pager.setCurrentItem(pager.getCurrentItem() + by);
    }
}
