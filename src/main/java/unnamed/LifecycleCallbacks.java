/*
 * Activity callbacks that drive a ProcessLifecycleOwner's counters. Pausing the last resumed
 * activity posts the owner's delayed-pause task, and stopping the last started activity sends
 * ON_STOP when a stop is pending. Pre-create registers a further callback object on the activity,
 * and create links the report fragment to the owner's delegate on older platforms.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleCallbacks extends ActivityCallbacks2 {

  public final ProcessLifecycleOwner owner;


  @Override
  public void onActivityPaused(Activity activity) {
    ProcessLifecycleOwner owner;
    // resumedCounter is decremented and paused holds its new value, so going from 1 to 0 means no
    // activity is resumed any more.
    int paused = (owner = this.owner).resumedCounter - 1;
    (owner).resumedCounter--;
    if (paused == 0) {
      Handler handler = (owner = this.owner).handler;
      Runnable task = owner.delayedPause;

      if (handler == null) {
        new ViewAnimator().getPivotY();
        return;
      }

      // The pause is not sent now: delayedPause runs 700 ms later on the owner's handler.
      handler.postDelayed(task, 700L);
    }

  }

  @Override
  public void onActivityStopped(Activity activity) {
    ProcessLifecycleOwner owner = this.owner;
    int stoppedActivities = owner.startedCounter - 1;
    owner.startedCounter -= 1;
    // ON_STOP goes out only when the started count reaches 0 and stopPending is set; stopSent then
    // records that it was sent.
    if (stoppedActivities == 0 && owner.stopPending) {
      LifecycleRegistry registry = owner.registry;
      Lifecycle.Event event = Lifecycle.Event.ON_STOP;
      if (registry == null) {
        new PaintHelper().setTrimPathStart(1e-44F);
        return;
      }

      registry.handleLifecycleEvent(event);
      owner.stopSent = true;
    }

  }

  @Override
  public void onActivityPreCreated(Activity activity, Bundle bundle) {
    // The registrar wraps this object and is registered on the activity being created.
    LifecycleCallbackRegistrar callbacks = new LifecycleCallbackRegistrar(this);
    if (activity == null) {
      Activity placeholder = new Activity();
      new ActivityCallbacks2().onActivityStarted(placeholder);
    } else {
      activity.registerActivityLifecycleCallbacks(callbacks);
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    // Only below API 29 is the report fragment found by its tag and given the owner's delegate as
    // its process owner.
    if (Build.VERSION.SDK_INT < 29) {
      int reportCount = ReportFragment.sCount;

      FragmentManager fragmentManager;
      if (activity == null) {
        activity = new Activity();
        new ActivityCallbacks3().onActivityDestroyed(activity);
        return;
      }

      if ((fragmentManager = activity.getFragmentManager()) == null) {
        activity = new Activity();
        new ActivityCallbacks3().onActivityPostStarted(activity);
        return;
      }

      ((ReportFragment) fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")).processOwner = this.owner.delegate;
    }

  }

  public LifecycleCallbacks(ProcessLifecycleOwner owner) {
    this.owner = owner;
  }

  /** Callbacks tied to no process owner. */
  public LifecycleCallbacks() {
    this(null);
  }
}
