/*
 * Click handler that opens an alert titled Message. The body is entry 956 of the loaded string
 * table plus a newline, turned into styled text by ImageLoader2.toSpanned. Ok goes to
 * DialogClickHandler and Cancel to EmptyClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Spanned;
import android.view.View;

public final class ShowMessageClickListener implements View.OnClickListener
{
    public final StatusHomunActivity activity;

    public ShowMessageClickListener(StatusHomunActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // 메시지를 다이얼로그로 띄워준다.

        AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);

        builder.setTitle("Message");

        StringBuilder sb = new StringBuilder();

        sb.append(GameLauncher.dispatcher.imageLoader.strings.getString(956))

                .append("\n");

        // The newline is added before conversion, so it becomes part of the styled text.
        Spanned msg = ImageLoader2.toSpanned(sb.toString(), true);

        builder.setMessage(msg);

        builder.setPositiveButton("Ok", new DialogClickHandler());

        builder.setNegativeButton("Cancel", new EmptyClickListener());

        builder.show();
    }
}
