/*
 * Holds closeable resources until cleanup closes each one in list order and then empties the list.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

/** Resources held until cleanup closes them. */
public final class CleanupWorker {
    public final ArrayList<Closeable> resources = new ArrayList<>();

    public void cleanup() {
        for (Closeable resource : resources) {
            try {
                resource.close();
            } catch (IOException e) {
                // An IOException from close is logged instead of thrown, so the loop goes on to
                // the next resource.
                ErrorLogger.log(e.toString());
            }
        }
        resources.clear();
    }
}
