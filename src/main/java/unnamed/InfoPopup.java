package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A line of text shown over the game screen for an actor, such as a message it says. It follows
 * the actor as the other views over units do (update places it), and shows for SHOW_MILLIS after
 * it was last set; the actor's view then takes it down.
 */
public final class InfoPopup extends SlidingView {
    public static final long SHOW_MILLIS = 5000L;

    public final RelativeLayout layout;
    public final TextView text;
    /** When the popup is taken down, in System.currentTimeMillis time. */
    public long expiry;

    public InfoPopup(ActorView view, String message, int color) {
        this(view, new RelativeLayout(GameLauncher.dispatcher), message, color);
    }

    // Lets the same layout reach both the superclass, which adds it to the game screen, and this popup.
    private InfoPopup(ActorView view, RelativeLayout layout, String message, int color) {
        super(view, layout, 20.0f);
        this.layout = layout;
        this.text = new TextView(GameLauncher.dispatcher);
        layout.addView(text);
        update(message, color);
    }

    /** Shows message in color and starts the showing time again. */
    public void update(String message, int color) {
        text.setText(message);
        text.setTextColor(color);
        expiry = System.currentTimeMillis() + SHOW_MILLIS;
    }
}
