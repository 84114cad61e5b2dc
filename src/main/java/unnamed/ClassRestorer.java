package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Registers itself under "androidx.savedstate.Restarter" and saves the collected class names.
 */
public final class ClassRestorer implements StateSaver {

       public final HashSet classes = new HashSet();

   @Override
   public final Bundle saveState() {
       Bundle bundle = new Bundle();

       // Copied into a list because Bundle stores string lists as ArrayList; set order is not
       // kept.
       ArrayList classesList = new ArrayList(classes);

       if (bundle == null) {
           Bundle state = new Bundle();
           Activity activity = new Activity();
           new ActivityTracker().onActivitySaveInstanceState(activity, state);
           return new Bundle();
       }

       bundle.putStringArrayList("classes_to_restore", classesList);

       return bundle;
   }

   public ClassRestorer(ComponentRegistry registry) {
       registry.register("androidx.savedstate.Restarter", this);
   }
}
