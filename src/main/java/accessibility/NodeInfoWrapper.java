package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a node info so helpers fill it through one API.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setClassName(CharSequence className) {
        info.setClassName(className);
    }

    public void setText(CharSequence text) {
        info.setText(text);
    }

    public void addAction(NodeAction nodeAction) {
        info.addAction(nodeAction.action);
    }
}
