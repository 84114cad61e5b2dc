package unnamed;

import android.widget.RelativeLayout;

/**
 * The sign shown over a unit (a shop or chat title): its view in the game's overlay container,
 * the image request behind it, and the unit it belongs to.
 */
public class EntryCache {
    public final ActorView owner;
    public ActorSprite data;
    public ActorSprite link;
    public RelativeLayout layout;
    public ExchangeRequestDialog dialog;
    /** The chat room that the unit has opened, or null. */
    public ChatRoomInfo target;
    /** The shown sign's view, null while none shows. */
    public Object pending;
    /** Places the layout over the owner's unit. */
    public SlidingView sign;

    public EntryCache(ActorView owner) {
        this.owner = owner;
        this.data = owner.actor;
        this.link = owner.actor;
    }

    /**
     * Shows the sign: the chat room's title, where a tap asks to join the room, else the current
     * request's title, where a tap runs the request's callback.
     */
    public void update() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            GameLauncher.dispatcher.runOnUiThread(this::update);
            return;
        }
        ExchangeRequestDialog request = this.dialog;
        ChatRoomInfo room = this.target;
        android.view.ViewGroup container = GameLauncher.dispatcher.imageLoader.rootLayout;
        if ((request == null && room == null && layout == null) || container == null) {
            return;
        }
        if (layout == null) {
            layout = new RelativeLayout(container.getContext());
            sign = new SlidingView(owner, layout, 20.0f);
        }
        layout.removeAllViews();
        pending = null;
        if (request == null && room == null) {
            return;
        }
        android.widget.TextView title = new android.widget.TextView(container.getContext());
        title.setText(room != null ? room.toString() : request.key);
        layout.addView(title);
        pending = title;
        if (room != null) {
            layout.setOnClickListener(v -> new android.app.AlertDialog.Builder(v.getContext())
                    .setMessage(room.title)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> new ResponseDispatchTask(room.id).run())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show());
        } else {
            Runnable callback = request.callback;
            layout.setOnClickListener(callback == null ? null : v -> callback.run());
        }
        realign();
    }

    /** Places the sign over the unit again after the unit's view has moved. */
    public void realign() {
        if (sign != null) {
            sign.update();
        }
    }

    /** Drops the shown request. */
    public void flush() {
        this.dialog = null;
        if (layout != null) {
            layout.removeAllViews();
        }
    }
}
