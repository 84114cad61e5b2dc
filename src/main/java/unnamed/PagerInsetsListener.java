package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PagerInsetsListener implements InsetsListener2 {
    public final ViewPager mPager;
    public final Rect mTempRect;

    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insetsCompat) {
        InsetsCompat applyInsets = ViewCompat.applyInsets(view, insetsCompat);
        if (applyInsets.displayCutout.isEmpty()) {
            return applyInsets;
        }
        Rect rect = this.mTempRect;
        rect.left = applyInsets.getLeft();
        rect.top = applyInsets.getTop();
        rect.right = applyInsets.getRight();
        rect.bottom = applyInsets.getBottom();
        int childCount = this.mPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            InsetsCompat applyChildInsets = ViewCompat.applyChildInsets(this.mPager.getChildAt(i), applyInsets);
            rect.left = Math.min(applyChildInsets.getLeft(), rect.left);
            rect.top = Math.min(applyChildInsets.getTop(), rect.top);
            rect.right = Math.min(applyChildInsets.getRight(), rect.right);
            rect.bottom = Math.min(applyChildInsets.getBottom(), rect.bottom);
        }
        return applyInsets.withInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    public PagerInsetsListener(ViewPager viewPager) {
        this.mPager = viewPager;
        this.mTempRect = new Rect();
    }
}
