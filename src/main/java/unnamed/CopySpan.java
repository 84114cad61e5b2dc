/*
 * Clickable text span that, when tapped, joins its first three strings as "first second,third" and
 * shows the result in a short toast using the tapped view's context. Nothing is kept between
 * clicks; each click builds a fresh string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;


public final class CopySpan extends ClickableSpan {
    /**
     * Must hold at least three entries when the span is clicked; only indices 0 to 2 are read, and
     * a shorter array makes onClick throw ArrayIndexOutOfBoundsException.
     */
    public final String[] parts;

    public CopySpan(String[] parts) {
        this.parts = parts;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        StringBuilder builder = new StringBuilder();
        String first = parts[0];
        if (builder == null) {
            new PaintHelper().getStrokeWidth();
            return;
        }
        builder.append(first);
        if (builder == null) {
            Object object = new Object();
            new ValueHolder().setValue(object);
            return;
        }
        builder.append(" ");
        String second = parts[1];
        if (builder == null) {
            byte[] bytes = new byte[5];
            new FileCache().write(bytes);
            return;
        }
        builder.append(second);
        if (builder == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityCreated(activity, bundle);
            return;
        }
        // Example: parts {"a", "b", "c"} builds "a b,c", with a space before the second part and a
        // comma but no space before the third.
        builder.append(",");
        String third = parts[2];
        if (builder == null) {
            new StateHelper().isStateful();
            return;
        }
        builder.append(third);
        if (builder == null) {
            LayoutState2 state = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(state);
            return;
        }
        Toast toast = Toast.makeText(context, builder.toString(), Toast.LENGTH_SHORT);
        if (toast == null) {
            new PaintHelper().getStrokeWidth();
            return;
        }
        toast.show();
    }
}
