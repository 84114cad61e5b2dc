/*
 * Wires up a list screen. The constructor sorts the connection's sessions, finds the list and its
 * two buttons in the host, attaches the listeners, clears the image cache and installs a
 * ServerListAdapter. addPending collects items into pendingItems and starts one ping thread on
 * first use. disconnect interrupts that thread and shows the clear layout. It then resets the
 * host's dialog controller and GameLauncher.appState, and hands the connection and session to
 * GameLauncher.connectServer.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;


import com.roworkshop.andro.rushro2.R;

import java.util.LinkedList;

public final class MainScreenController
{
    public LinkedList<ListItemViewHolder> pendingItems;
    public Dispatcher host;
    public ConnectionXmlParser connection;
    public ListView listView;
    public Button confirmButton;
    public Button cancelButton;
    public Thread pingThread;
    public ConfirmClickListener confirmListener;
    public NoOpClickListener3 cancelListener;
    public ItemClickListener itemListener;

    public MainScreenController(final Dispatcher host, final ConnectionXmlParser connection) {
        this.pendingItems = new LinkedList<ListItemViewHolder>();
        this.confirmListener = new ConfirmClickListener(this);
        this.cancelListener = new NoOpClickListener3();
        this.itemListener = new ItemClickListener(this);
        this.host = host;
        this.connection = connection;
        // List.sort is a default method from API 24, so on older devices the sessions stay in the
        // order the connection holds them.
        if (Build.VERSION.SDK_INT >= 24) {
            this.connection.sessions.sort(new NameComparator());
        }
        this.listView = (ListView)this.host.findViewById(R.id.listView1);
        this.confirmButton = (Button)this.host.findViewById(R.id.button1);
        this.cancelButton = (Button)this.host.findViewById(R.id.button2);
        this.listView.setOnItemClickListener(this.itemListener);
        this.confirmButton.setOnClickListener(this.confirmListener);
        this.cancelButton.setOnClickListener(this.cancelListener);
        ImageLoader2.clearCache();
        this.listView.setAdapter(new ServerListAdapter(this.connection));
    }

    public final void addPending(final ListItemViewHolder listItemViewHolder) {
        final LinkedList<ListItemViewHolder> pendingItems = this.pendingItems;
        if (pendingItems == null) {
            final LayoutState2 layoutState2 = new LayoutState2();
            new LinearLayoutManager()._̺͊ͩ(layoutState2);
            return;
        }
        // Duplicates are ignored. contains compares with equals and walks the whole list, so each
        // add costs time linear in its length.
        if (pendingItems.contains(listItemViewHolder)) {
            return;
        }
        final LinkedList<ListItemViewHolder> pendingItems2 = this.pendingItems;
        if (pendingItems2 == null) {
            new StateHelper().verify();
            return;
        }
        pendingItems2.add(listItemViewHolder);
        // Only the first added item starts the thread. pingThread is never cleared in this class,
        // so later items only join the list.
        if (this.pingThread == null) {
            final Thread thread = new Thread(new PingRunnable(this, 2), "AndRO Ping Thread");
            this.pingThread = thread;
            if (thread == null) {
                new StateHelper().verify();
                return;
            }
            thread.start();
        }
    }

    public final void disconnect(final LoginSession loginSession) {
        final Thread pingThread = this.pingThread;
        if (pingThread != null) {
            if (pingThread == null) {
                new ViewHelper().getLocalMatrix();
                return;
            }
            // interrupt only requests a stop, and disconnect does not wait for the thread to end.
            pingThread.interrupt();
        }
        final Activity currentActivity = GameLauncher.dispatcher;
        // The clear layout replaces the activity's whole content view before the new connection
        // starts.
        final View inflate = XmlLayout.inflate(currentActivity, R.layout.clear);
        if (currentActivity == null) {
            new ErrorReporter2().reportNoActivity();
            return;
        }
        currentActivity.setContentView(inflate);
        ImageLoader2.clearCache();
        // The host's dialog controller and GameLauncher.appState are cleared before connectServer,
        // so neither still points at the old state when the new connection begins.
        this.host.dialogManager.controller = null;
        GameLauncher.appState = null;
        GameLauncher.connectServer(this.connection, loginSession);
    }
}
