package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

/** A list adapter that keeps the context its rows are made in. */
public abstract class DataAdapter extends BaseAdapter {
    public final Context context;

    public DataAdapter(Context context) {
        this.context = context;
    }
}
