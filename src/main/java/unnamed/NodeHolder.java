package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility node as the app's delegates fill it: the platform node, with the calls they
 * make on it.
 */
public class NodeHolder {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeHolder(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setScrollable(boolean scrollable) {
        nodeInfo.setScrollable(scrollable);
    }

    public void addAction(int action) {
        nodeInfo.addAction(action);
    }

    public void addAction(AccessibilityActionCompat action) {
        nodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) action.action);
    }
}
