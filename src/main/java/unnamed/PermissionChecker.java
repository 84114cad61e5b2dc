/*
 * Checks whether this process holds a permission, identified by its own pid and uid, and returns
 * the result of Context.checkPermission.
 */
package unnamed;

import android.content.Context;

public class PermissionChecker {
   public static final Object LOCK = new Object();

   public static int check(Context context, String permission) {
      int pid = android.os.Process.myPid();
      int uid = android.os.Process.myUid();
      if(context == null) {
         new PaintHelper().setFillAlpha(0.0F);
         return 1;
      } else {
         return context.checkPermission(permission, pid, uid);
      }
   }
}
