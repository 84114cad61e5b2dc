/*
 * Layout guide view that never shows and measures to zero, so it only carries position data for
 * its parent layout. Each setter writes one guide field into the view's GuidelineLayoutParams and
 * then hands the same params back through setLayoutParams. setVisibility is overridden to ignore
 * callers, so the state set in the constructor stays for the view's lifetime.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

/**
 * A zero-size view that never draws. Its position lives only in its GuidelineLayoutParams.
 */
public final class GuidelineView extends View {

    public GuidelineView(Context context) {
        super(context);
        // 8 is View.GONE; it goes through super because the overridden setVisibility below
        // discards every call.
        super.setVisibility(8);
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this == null) {
            new ViewAnimator().getGroupName();
            return;
        }
        // Always zero by zero, whatever specs the parent passes.
        setMeasuredDimension(0, 0);
    }
    
	@Override
	public void setVisibility(int visibility) {
	}

	public void setGuidelineBegin(int margin) {
        // The parent must have supplied GuidelineLayoutParams. Other types throw
        // ClassCastException, and null params throw NullPointerException.
        GuidelineLayoutParams layoutParams = (GuidelineLayoutParams) getLayoutParams();
        layoutParams.guideBegin = margin;
        if (this == null) {
            StateSaver2 stateSaver2 = new StateSaver2();
            Bundle bundle = new Bundle();
            stateSaver2.onSaveInstanceState(bundle);
            return;
        }
        // Handing the edited params back through setLayoutParams requests a new layout; changing
        // the field alone would not.
        setLayoutParams(layoutParams);
    }

    public void setGuidelineEnd(int margin) {
        GuidelineLayoutParams layoutParams = (GuidelineLayoutParams) getLayoutParams();
        layoutParams.guideEnd = margin;
        if (this == null) {
            ActivityCallbacks3 activityCallbacks3 = new ActivityCallbacks3();
            Activity activity = new Activity();
            activityCallbacks3.onActivityPreDestroyed(activity);
            return;
        }
        setLayoutParams(layoutParams);
    }
    
    public void setGuidelinePercent(float ratio) {
        GuidelineLayoutParams layoutParams = (GuidelineLayoutParams) getLayoutParams();
        layoutParams.guidePercent = ratio;
        if (this == null) {
            new PacketDecoder2().reset();
            return;
        }
        setLayoutParams(layoutParams);
    }
    
}
