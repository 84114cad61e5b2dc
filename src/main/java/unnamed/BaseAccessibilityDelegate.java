/*
 * Routes a view's accessibility calls through an app-level delegate whose methods fall back to a
 * platform default. The platform calls Bridge, which hands node info on wrapped in NodeHolder,
 * unwraps NodeProvider on the way back, and calls the matching method here. A subclass overrides
 * those methods and can reach the default handling through super. The two populate calls cross
 * over: each Bridge populate method calls the other-named one here, which in turn calls the
 * platform method of the first name.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The app's accessibility delegate. Each call goes to the platform's default delegate
 * (originalDelegate) unless a subclass handles it; bridge is the platform delegate that a view
 * is given, and it hands each call on to this one.
 */
public class BaseAccessibilityDelegate {
    /**
     * Handles every call that this class or a subclass does not take over itself.
     */
    public final View.AccessibilityDelegate originalDelegate;
    /**
     * Built once per delegate and pointing back at it, so the same Bridge instance serves every
     * view this delegate is set on.
     */
    public final View.AccessibilityDelegate bridge;

    public BaseAccessibilityDelegate() {
        // Without a given default, a plain platform delegate supplies the standard behaviour.
        this(new View.AccessibilityDelegate());
    }

    public BaseAccessibilityDelegate(View.AccessibilityDelegate originalDelegate) {
        this.originalDelegate = originalDelegate;
        this.bridge = new Bridge(this);
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        originalDelegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeHolder info) {
        // Unwraps the holder so the platform default works on the raw node info.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return originalDelegate.performAccessibilityAction(host, action, args);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return originalDelegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    /** Returns whether the event was filled, as the platform's dispatch does. */
    public boolean onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // Reached from Bridge.dispatchPopulateAccessibilityEvent, so the platform's dispatch still
        // runs through the default delegate.
        return originalDelegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    public void dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // Reached from Bridge.onPopulateAccessibilityEvent and calls the platform's onPopulate,
        // matching the crossover of the method above.
        originalDelegate.onPopulateAccessibilityEvent(host, event);
    }

    /** The platform delegate's provider, or null when it has none. */
    public NodeProvider getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProvider provider = originalDelegate.getAccessibilityNodeProvider(host);
        // Wraps the platform provider so subclasses see the app's NodeProvider type; Bridge
        // unwraps it again.
        return provider == null ? null : new NodeProvider(provider);
    }

    public void sendAccessibilityEvent(View host, int eventType) {
        originalDelegate.sendAccessibilityEvent(host, eventType);
    }

    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        originalDelegate.sendAccessibilityEventUnchecked(host, event);
    }

    /** The platform delegate that a view holds; it passes each call to the app's delegate. */
    public static final class Bridge extends View.AccessibilityDelegate {
        public final BaseAccessibilityDelegate delegate;

        public Bridge(BaseAccessibilityDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            delegate.onInitializeAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            // A fresh holder is made around the platform node on each call.
            delegate.onInitializeAccessibilityNodeInfo(host, new NodeHolder(info));
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return delegate.performAccessibilityAction(host, action, args);
        }

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            return delegate.onRequestSendAccessibilityEvent(host, child, event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            // The boolean result travels back to the platform unchanged.
            return delegate.onPopulateAccessibilityEvent(host, event);
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            delegate.dispatchPopulateAccessibilityEvent(host, event);
        }

        @Override
        public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
            NodeProvider provider = delegate.getAccessibilityNodeProvider(host);
            // A null result from the app delegate stays null, so the platform falls back to its
            // own node handling.
            return provider == null ? null : provider.provider;
        }

        @Override
        public void sendAccessibilityEvent(View host, int eventType) {
            delegate.sendAccessibilityEvent(host, eventType);
        }

        @Override
        public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
            delegate.sendAccessibilityEventUnchecked(host, event);
        }
    }
}
