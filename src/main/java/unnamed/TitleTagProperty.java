/*
 * Binds a view's accessibility pane title to the tag_accessibility_pane_title tag, reading and
 * writing it through ViewCompatUtils.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.roworkshop.andro.rushro2.R;

public final class TitleTagProperty extends ViewTagProperty {
   public TitleTagProperty(Class type) {
      super(R.id.tag_accessibility_pane_title, type, 8, 28);
   }

   @Override
   public final boolean isDifferent(Object oldValue, Object newValue) {
      // TextUtils.equals compares contents and treats two nulls as equal, so only real title
      // changes count.
      return !TextUtils.equals((CharSequence)oldValue, (CharSequence)newValue);
   }

   @Override
   public final Object getValue(View view) {
      return ViewCompatUtils.getPaneTitle(view);
   }

   @Override
   public final void setValue(View view, Object value) {
      ViewCompatUtils.setPaneTitle(view, (CharSequence)value);
   }
}
