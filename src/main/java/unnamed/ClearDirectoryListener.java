package unnamed;

import android.content.DialogInterface;

import java.io.File;

/** The "Clear game client directory" button: deletes the current client folder, lock file and all. */
public final class ClearDirectoryListener implements DialogInterface.OnClickListener {

    public static final ClearDirectoryListener INSTANCE = new ClearDirectoryListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        delete(new File(AppFlags.gameDir));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
