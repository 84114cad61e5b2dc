package unnamed;

import android.os.Handler;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The app process's lifecycle as LifecycleCallbacks counts it: how many activities are started
 * and resumed, the pause that it posts once none is resumed, and the registry that it sends the
 * process's events to.
 */
public final class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    /** Set when the process has been paused, so a stop may follow. */
    public boolean stopPending;
    public boolean stopSent;
    public Handler handler;
    public Runnable delayedPause;
    public LifecycleRegistry registry;
    /** What the ReportFragment of an activity reports the activity's start to. */
    public Object delegate;
}
