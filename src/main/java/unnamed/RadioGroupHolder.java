package unnamed;

import android.widget.CompoundButton;

/** Two buttons of which one is checked: selected is 1 for the first, 2 for the second, 0 for neither. */
public final class RadioGroupHolder {
    public CompoundButton first;
    public CompoundButton second;
    public int selected;
}
