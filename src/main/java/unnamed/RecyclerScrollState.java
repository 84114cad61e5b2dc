package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder with no logic; every field starts at zero, false or null.
 */
public final class RecyclerScrollState
{
    public RecyclerView recyclerView;
    public int position;
    public boolean pending;
    public int offset;
    public int state;
}
