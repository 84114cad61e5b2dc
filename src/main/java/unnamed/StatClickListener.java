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
        if (view == statusActivity.mStrButton) {
            statType = StatType.STR;
        } else if (view == statusActivity.mAgiButton) {
            statType = StatType.AGI;
        } else if (view == statusActivity.mVitButton) {
            statType = StatType.VIT;
        } else if (view == statusActivity.mIntButton) {
            statType = StatType.INT;
        } else if (view == statusActivity.mDexButton) {
            statType = StatType.DEX;
        } else if (view == statusActivity.mLukButton) {
            statType = StatType.LUK;
        } else {
            ErrorLogger.log("Unexpected view pressed " + view);
            return;
        }
        GameLauncher.dispatcher.post(new PacketRecord(statType));
    }

    public StatClickListener(StatusActivity statusActivity) {
        mActivity = statusActivity;
    }
}
