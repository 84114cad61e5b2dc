package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The accessibility node provider that a delegate hands out: the platform provider it wraps.
 */
public final class NodeProvider {
    public final AccessibilityNodeProvider provider;

    public NodeProvider(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }
}
