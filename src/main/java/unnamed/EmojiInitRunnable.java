/*
 * Runnable that runs EmojiCompat initialization inside a named systrace section, and initializes
 * only when the holder reports it is enabled.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitRunnable
    implements Runnable
{

    @Override
    public final void run() {
        try {
            int flagValue = EmojiConfigTest.flag;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompatHolder.isEnabled()) {
                EmojiCompatHolder.getInstance().init();
            }
        } catch (Throwable e) {
            int flagValue = EmojiConfigTest.flag;
            // The section is also ended on failure, so begin and end stay paired before the error
            // is rethrown.
            Trace.endSection();
            throw e;
        }
        Trace.endSection();
    }

    public EmojiInitRunnable()
    {
    }
}
