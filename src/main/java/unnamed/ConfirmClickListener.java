/*
 * Serves two roles, chosen by constructor: a dialog listener built with a screen and a row holder,
 * or a click listener for a server list's button built with that list. Each onClick reads only the
 * fields its own constructor fills, so an instance must be registered for the role it was built
 * for. The view click picks one login session and passes it to the list's disconnect. The dialog
 * click either dispatches a packet for the holder's position or updates the image loader and
 * closes the screen's fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;


public final class ConfirmClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final Screen screen;
    public final ViewHolder2 holder;
    /** The server list whose connect button this is. */
    public final MainScreenController servers;

    /**
     * Leaves servers null, so an instance built here must be used only as a dialog listener.
     */
    public ConfirmClickListener(Screen screen,ViewHolder2 holder){
        this.screen=screen;
        this.holder=holder;
        this.servers=null;
    }

    /**
     * Leaves screen and holder null, so an instance built here must be used only as a view click
     * listener.
     */
    public ConfirmClickListener(MainScreenController servers){
        this.screen=null;
        this.holder=null;
        this.servers=servers;
    }

    /**
     * Connects to the server whose row the player tapped (the list's checked row), else to the
     * server used last time (saved as server_name), else to the first listed.
     */
    @Override
    public final void onClick(View view){
        java.util.List<LoginSession> sessions=servers.connection.sessions;
        // With no sessions there is nothing to choose, and returning here also keeps
        // sessions.get(0) below from failing.
        if(sessions.isEmpty()){
            return;
        }
        int tapped=servers.listView.getCheckedItemPosition();
        // ListView reports INVALID_POSITION when no row is checked, which sends the choice on to
        // the saved-name fallback.
        if(tapped!=android.widget.AdapterView.INVALID_POSITION){
            // The cast requires every item in the list's adapter to be a ListItemViewHolder.
            servers.disconnect(((ListItemViewHolder)servers.listView.getItemAtPosition(tapped)).loginSession);
            return;
        }
        String last=GameLauncher.passwordStore.getString("server_name",null);
        LoginSession chosen=sessions.get(0);
        // The first session whose name equals the saved one wins; if nothing was saved,
        // equals(null) is false and sessions.get(0) stays chosen. With sessions A and B and "B"
        // saved, B is passed on; with nothing saved, A is.
        for(LoginSession session:sessions){
            if(session.serverName!=null&&session.serverName.equals(last)){
                chosen=session;
                break;
            }
        }
        servers.disconnect(chosen);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        // Dialog button constants are negative, so 0 here is the first entry of a list dialog;
        // every other value, including a pressed button, takes the else branch.
        if(which==0){
            final Dispatcher dispatcher=GameLauncher.dispatcher;
            // The packet is built from the holder's row position before the dispatcher is checked.
            final PacketWriter packet=new PacketWriter(this.holder.position,(ArrayPool)null);
            if(dispatcher==null){
                new AlphaView().getAlpha();
                return;
            }
            dispatcher.dispatch(packet);
        } else{
            final ImageLoader2 imageLoader=GameLauncher.dispatcher.imageLoader;
            final int index=UVDataLoader.findIndex(this.holder.position);
            if(imageLoader==null){
                new LinearLayoutManager()._͇̙͑();
                return;
            }
            imageLoader.setState(
                    4,
                    index,
                    -1,0,0);
            // The fragment is closed only after the image loader's state has been set.
            final ScreenFragment fragment=screen.fragment;
            if(fragment==null){
                new DelayTimer().schedule(-3556L);
                return;
            }
            fragment.close();
        }
    }
}
