/*
 * Keeps a holder's two buttons exclusive: checking one stores 1 for the first or 2 for any other
 * button in holder.selected, then unchecks the other button.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioGroupHolder holder;

    public CheckedChangeListener(RadioGroupHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Uncheck events are ignored, so the setChecked(false) calls below re-enter this method
        // without effect.
        if (isChecked) {
            if (button == this.holder.first) {
                this.holder.selected = 1;
                if (this.holder.second != null)
                    this.holder.second.setChecked(false);
            } else {
                this.holder.selected = 2;
                if (this.holder.first != null)
                    this.holder.first.setChecked(false);
            }
        }
    }
}
