/*
 * Creates each thread as a PriorityThread from the mutable name prefix and priority fields, which
 * default to "fonts-androidx" and 10.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public String namePrefix = "fonts-androidx";
    public int priority = 10;

    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, this.namePrefix, this.priority);
    }
}
