/*
 * Supplies threads that all carry the one name given at construction, at priority 10, the Java
 * maximum.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements java.util.concurrent.ThreadFactory
{

    public final String name;

    public NamedThreadFactory(String s)
    {
        name = s;
    }

    @Override
    public final Thread newThread(Runnable run)
    {
        Thread t = new Thread(run, name);
        t.setPriority(Thread.NORM_PRIORITY + 5);
        return t;
    }
}
