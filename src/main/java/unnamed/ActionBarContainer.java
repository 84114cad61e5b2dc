package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * The app's ActionBarContainer: androidx's, with the backgrounds that ActionBarBackgroundDrawable
 * draws open to it. Each setter keeps the background it is given; mIsSplit and mIsStacked say
 * which of them the container shows.
 */
public class ActionBarContainer extends androidx.appcompat.widget.ActionBarContainer {
    public Drawable mBackground;
    public Drawable mStackedBackground;
    public Drawable mSplitBackground;
    public boolean mIsSplit;
    public boolean mIsStacked;

    public ActionBarContainer(Context context) {
        super(context);
    }

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPrimaryBackground(Drawable background) {
        mBackground = background;
        super.setPrimaryBackground(background);
    }

    @Override
    public void setStackedBackground(Drawable background) {
        mStackedBackground = background;
        super.setStackedBackground(background);
    }

    @Override
    public void setSplitBackground(Drawable background) {
        mSplitBackground = background;
        super.setSplitBackground(background);
    }
}
