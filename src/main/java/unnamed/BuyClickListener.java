package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Dispatches a PacketRecord for the page's record when the page holds no coins
 * and no gears; otherwise shows a toast.
 */
public final class BuyClickListener implements View.OnClickListener {

   public final LetterReadPage page;

    public BuyClickListener(LetterReadPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        LetterReadPage letterPage = this.page;
        // A positive coin amount or a non-empty gears array blocks the action and shows a toast.
        // Null gears counts as empty.
        if (letterPage.zeny > 0L || (letterPage.gears != null && letterPage.gears.length > 0)) {
            Context ctx = GameLauncher.dispatcher;
            StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
            if(strings == null) {
                UnitOverlayController controller = new UnitOverlayController();
                controller.show(-4485L);
            } else {
                // Duration 0 is Toast.LENGTH_SHORT. The text is entry 2613 of the current language
                // table.
                Toast toast = Toast.makeText(ctx, strings.getString(2613), 0);
                if(toast == null) {
                    ViewAnimator animator = new ViewAnimator();
                    animator.getScaleY();
                    return;
                }

                toast.show();
            }

            return;
        }

        ActionDispatcher2 dispatcher = GameLauncher.actionDispatcher;
        RecordData record = this.page.record;
        // record must be non-null here; the event is built from its box and key.
        PacketRecord event = new PacketRecord(record.id, record.key, 15);
        if(dispatcher == null) {
            ErrorInfo errorInfo = new ErrorInfo();
            ErrorReporter2 reporter = new ErrorReporter2();
            reporter.reportError(errorInfo);
            return;
        }

        dispatcher.dispatch(event);
    }
}
