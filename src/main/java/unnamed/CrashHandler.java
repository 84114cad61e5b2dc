package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Handles errors that end a task or a thread. The crash is logged, written to the crash log that
 * CrashReportSender sends at the next start, and passed to the activity's UI
 * thread, where a dialog says what failed: a corrupted patch file may be deleted, a missing
 * resource is named. Once the player closes the dialogs, the crash goes on to the handler that
 * was installed before, which ends the app.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Activity activity;
    public final Thread.UncaughtExceptionHandler previous;
    /** Set when the first dialog is shown; the next call of handle ends the app. */
    public boolean dialogShown;

    public CrashHandler(Activity activity) {
        this.activity = activity;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        handleCrash(thread, error);
    }

    /** From any thread: logs the crash and has the UI thread handle it. */
    public void handleCrash(Thread thread, Throwable error) {
        Log.e("AndRO", "Crash in thread " + thread, error);
        writeLog(error);
        activity.runOnUiThread(new UncaughtExceptionRunnable(this, thread, error));
    }

    /**
     * On the UI thread. The first call shows the dialog for the error; its buttons and its cancel
     * lead back here, and that call ends the app.
     */
    public void handle(Thread thread, Throwable error) {
        if (dialogShown || activity.isFinishing()) {
            end(thread, error);
            return;
        }
        dialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(android.R.string.dialog_alert_title)
                .setOnCancelListener(new ErrorDialogCancelListener(this, thread, error));
        if (error instanceof CorruptedPatchException) {
            // Yes deletes the file, no names it; either way the app then ends.
            builder.setMessage(error.getMessage() + "\n\nDelete it?")
                    .setPositiveButton(android.R.string.yes,
                            new CrashDialogClickListener(this, error, thread))
                    .setNegativeButton(android.R.string.no,
                            new CorruptFileDialogListener(this, error, thread));
        } else if (error instanceof ResourceException) {
            builder.setMessage(error.getMessage())
                    .setPositiveButton(android.R.string.ok,
                            new CrashDialogListener(this, error, thread));
        } else {
            builder.setMessage(String.valueOf(error))
                    .setPositiveButton(android.R.string.ok,
                            new CrashDialogListener2(this, thread, error));
        }
        builder.show();
    }

    /** Shows what failed, e.g. "Resource name" and the name; closing it ends the app. */
    public void showCrash(String title, String detail, Thread thread, Throwable error) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(detail)
                .setPositiveButton(android.R.string.ok,
                        new CrashDialogListener2(this, thread, error))
                .setOnCancelListener(new ErrorDialogCancelListener(this, thread, error))
                .show();
    }

    public void report(String title, String detail, Thread thread, Throwable error) {
        showCrash(title, detail, thread, error);
    }

    /**
     * Writes last_andro_crash.log: the crash report packet (CB_CRASHREPORT4) as it is sent, with the
     * stack trace as its text, then a zero char that ends the text and that the sender leaves out.
     */
    private void writeLog(Throwable error) {
        ByteBuffer packet = ByteBuffer.allocate(0x1000).order(ByteOrder.LITTLE_ENDIAN);
        RarUtils.write(new TextBuffer(Log.getStackTraceString(error)), packet);
        packet.putChar('\0');
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "last_andro_crash.log"))) {
            out.write(packet.array(), 0, packet.position());
        } catch (IOException e) {
            Log.e("AndRO", "Crash log not written", e);
        }
    }

    /** Hands the crash to the handler installed before this one, or closes the activity. */
    private void end(Thread thread, Throwable error) {
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, error);
        } else {
            activity.finish();
        }
    }
}
