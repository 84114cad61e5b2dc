/*
 * Moves a pager one page forward: given the created view as a ViewPager2, it asks the stored
 * PageController to show the page after the current one.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageNextClickListener implements ViewListener {
   public final PageController pageController;

   public PageNextClickListener(PageController pageController) {
      this.pageController = pageController;
   }

   @Override
   public final void onViewCreated(View view) {
      // The view must be a ViewPager2, or this cast throws.
      ViewPager2 pager = (ViewPager2)view;
      PageController controller = this.pageController;
      if(pager == null) {
         LayoutParams params = new LayoutParams();
         new LinearLayoutManager()._͗̽̃(params);
      } else {
         // The target is currentItem + 1, so a current page of 2 requests page 3.
         int nextOrdinal = pager.getCurrentItem() + 1;
         if(controller == null) {
            new PaintHelper().setFillAlpha(0.0F);
         } else {
            controller.setPage(nextOrdinal);
         }
      }
   }
}
