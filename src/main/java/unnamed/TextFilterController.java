/*
 * Routes a TextView's input filters, all-caps and single-line settings through an
 * InputFilterHelper, depending on whether EmojiCompatHolder reports loaded. Until it does,
 * shouldFilter() is true: filter returns the array unchanged, setAllCaps only records the flag on
 * the helper, and setSingleLine does nothing. Once loaded, each call is delegated to the helper.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;


import java.util.Objects;

public final class TextFilterController extends TextFilterCompat {
   public final InputFilterHelper helper;

   public TextFilterController(TextView view) {
      this.helper = new InputFilterHelper(view);
   }

   public final boolean shouldFilter() {
      boolean result;
      if(!EmojiCompatHolder.isLoaded()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final InputFilter[] filter(InputFilter[] filters) {
      if(this.shouldFilter()) {
         return filters;
      }

      InputFilterHelper helper = this.helper;
      if(helper == null) {
         LayoutState2 layoutState = new LayoutState2();
         new LinearLayoutManager()._̳̅̕(layoutState);
         return new InputFilter[6];
      }

      return helper.filter(filters);
   }

   @Override
   public final void setAllCaps(boolean enabled) {
      if(this.shouldFilter()) {
         this.helper.allCaps = enabled;
      } else if(this.helper == null) {
         (new FileCache()).flush();
      } else {
         this.helper.setAllCaps(enabled);
      }

   }

   @Override
   public final void setSingleLine(boolean enabled) {
      // Only enabling single-line is forwarded; passing false leaves the view as it is.
      if(!this.shouldFilter()) {
         InputFilterHelper helper = this.helper;
         Objects.requireNonNull(helper);
         if(enabled) {
            if(helper == null) {
               (new PaintHelper()).getFillColor();
               return;
            }

            helper.applySingleLine();
         }
      }

   }
}
