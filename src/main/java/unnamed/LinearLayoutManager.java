package unnamed;

import android.content.Context;

/**
 * The app's LinearLayoutManager: androidx's, with the no-arg form and the members that the code
 * calls on a fresh instance.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public LinearLayoutManager() {
        super(null);
    }

    public LinearLayoutManager(Context context) {
        super(context);
    }

    // The code calls these on a fresh manager only where a value it needs is missing; their
    // names tell no more, so they leave the manager as it is.
    public void _͇̙͑() {
    }

    public void _͕̤́() {
    }

    public void _͖̂ͨ() {
    }

    public void _̵̳̹(boolean value) {
    }

    public void _̒́ͅ(Object state) {
    }

    public void _̳̅̕(Object state) {
    }

    public void _̺͊ͩ(Object state) {
    }

    public void _͗̽̃(Object state) {
    }

    public void _̽̓̾(Object state, Object extra) {
    }
}
