/*
 * Click handler that reads the number typed into an NpcInputDialog. It passes that number, with
 * the view captured at construction, to the holder's onItemClick. A null holder fails at once with
 * a NullPointerException.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class ItemClickListener13 implements View.OnClickListener
{
    public final BindableHolder holder;
    public final View view;
    public final NpcInputDialog dialog;

    public ItemClickListener13(BindableHolder holder, View view, NpcInputDialog dialog)
    {
        this.holder = holder;
        this.view = view;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v)
    {
        BindableHolder panel = this.holder;
        View view = this.view;
        NpcInputDialog inputDialog = this.dialog;
        Objects.requireNonNull(panel);
        if(inputDialog == null)
        {
            int[] dummySt = new int[0];
            new StateDrawable().onStateChange(dummySt);
            return;
        }
        // parseInt throws NumberFormatException on empty or non-numeric text; the click is then
        // ignored.
        int amounts;
        try {
            // Values beyond the int range also throw and are ignored, while a signed value such as
            // -5 parses.
            amounts = Integer.parseInt(String.valueOf(inputDialog.getInputText()));
        } catch (NumberFormatException e) {
            return;
        }
        if(panel == null)
        {
            new FrameCompositor().compose(-1);
            return;
        }
        panel
          .onItemClick(
            view,
            amounts);
    }
}
