package unnamed;

import android.view.View;

/**
 * Maps the six stat buttons to their StatType and queues a PacketRecord. A click from any other view
 * is logged and nothing is queued.
 */
public final class StatClickListener implements View.OnClickListener {
    public final StatusActivity mActivity;

    @Override
    public final void onClick(View view) {
        StatType statType;
        StatusActivity statusActivity = this.mActivity;
        if (view == statusActivity.button1) {
            statType = StatType.STR;
        } else if (view == statusActivity.button01) {
            statType = StatType.AGI;
        } else if (view == statusActivity.button02) {
            statType = StatType.VIT;
        } else if (view == statusActivity.button03) {
            statType = StatType.INT;
        } else if (view == statusActivity.button04) {
            statType = StatType.DEX;
        } else if (view == statusActivity.button05) {
            statType = StatType.LUK;
        } else {
            ErrorLogger.log("Unexpected view pressed " + view);
            return;
        }
        GameLauncher.dispatcher.enqueue(new PacketRecord(statType));
    }

    public StatClickListener(StatusActivity statusActivity) {
        mActivity = statusActivity;
    }
}
