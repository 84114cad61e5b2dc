/*
 * Creates Editable objects that are ChangeWatcherSpannableBuilder instances when the constructor
 * managed to load the platform's DynamicLayout$ChangeWatcher class, and falls back to the default
 * Editable.Factory result otherwise. The loaded class sits in a static field, so every instance
 * sees the class from the latest successful lookup.
 */
package unnamed;

import android.text.Editable;

public final class ChangeWatcherEditableFactory extends Editable.Factory {

   public static volatile ChangeWatcherEditableFactory instance;
   public static final Object LOCK = new Object();
   public static Class<?> changeWatcherClass;

   @Override
   public final Editable newEditable(CharSequence source) {
      Editable editable;
      // The static field is read once into a local so the null test and the constructor call use
      // the same value.
      Class<?> watcherClass = changeWatcherClass;
      if(watcherClass != null) {
         editable = new ChangeWatcherSpannableBuilder(watcherClass, source);
      } else {
         editable = super.newEditable(source);
      }

      return editable;
   }

   public ChangeWatcherEditableFactory() {
      try {
         ClassLoader loader = ChangeWatcherEditableFactory.class.getClassLoader();
         // The class is looked up without being initialised. If the lookup fails,
         // changeWatcherClass keeps its previous value, which stays null if no lookup has
         // succeeded.
         changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, loader);
      } catch (Throwable e) {
         // Without the watcher class, plain editables are created instead.
      }

   }
}
