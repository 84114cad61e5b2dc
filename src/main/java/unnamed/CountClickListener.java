package unnamed;

import android.view.View;

/** A row's count button: asks for the count in a number box that starts at the count shown, which IntegerInputClickListener reads. */
public final class CountClickListener implements View.OnClickListener {
    public final ItemCounter counter;

    public CountClickListener(ItemCounter counter) {
        this.counter = counter;
    }

    @Override
    public final void onClick(View view) {
        counter.inputDialog = new NpcInputDialog("Change item count", true, ((android.widget.TextView) view).getText().toString(),
                counter.integerInputListener);
        counter.inputDialog.show(true);
    }
}
