/*
 * Wraps a required TextView and picks its TextClassifier: an explicitly set classifier wins, then
 * the system service's one, then NO_OP.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

public final class TextClassifierHolder {
   public TextView view;
   public TextClassifier classifier;

   public TextClassifierHolder(TextView textView) {
      // Rejecting null here lets getTextClassifier dereference view without a check.
      this.view = (TextView)Objects.requireNonNull(textView);
   }

   // the set classifier, else the system one, else NO_OP
   public final TextClassifier getTextClassifier() {
      TextClassifier current;
      if ((current = this.classifier) == null) {
         TextClassificationManager manager;
         if ((manager = (TextClassificationManager)this.view.getContext().getSystemService(TextClassificationManager.class)) != null) {
            // The system classifier is returned without being stored, so each call queries the
            // service again.
            return manager.getTextClassifier();
         }

         current = TextClassifier.NO_OP;
      }

      return current;
   }
}
