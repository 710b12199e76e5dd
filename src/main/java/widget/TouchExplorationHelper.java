package widget;

import accessibility.NodeInfoWrapper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

/**
 * Exposes parts of a host view as virtual accessibility views; subclasses say which parts exist
 * and what they do.
 */
public abstract class TouchExplorationHelper extends View.AccessibilityDelegate {
    public static final int HOST_ID = -1;
    protected final View host;

    public TouchExplorationHelper(View host) {
        this.host = host;
    }

    public abstract int getVirtualViewAt(float x, float y);

    public abstract void getVisibleVirtualViews(ArrayList ids);

    public abstract boolean performActionForVirtualView(int virtualViewId, int action, Bundle arguments);

    public abstract void onInitializeNodeInfo(NodeInfoWrapper nodeInfo);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper nodeInfo);

    public abstract void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus);

    /** Sends an accessibility event from a virtual view through the host's parent. */
    public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        ViewParent parent = host.getParent();
        AccessibilityManager manager = (AccessibilityManager) host.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        if (parent == null || manager == null || !manager.isEnabled()) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(host, virtualViewId);
        event.setPackageName(host.getContext().getPackageName());
        return parent.requestSendAccessibilityEvent(host, event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                if (virtualViewId == HOST_ID) {
                    AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
                    host.onInitializeAccessibilityNodeInfo(info);
                    ArrayList<Integer> ids = new ArrayList<>();
                    getVisibleVirtualViews(ids);
                    for (int id : ids) {
                        info.addChild(host, id);
                    }
                    onInitializeNodeInfo(new NodeInfoWrapper(info));
                    return info;
                }
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host, virtualViewId);
                info.setParent(host);
                info.setPackageName(host.getContext().getPackageName());
                onPopulateNodeForVirtualView(virtualViewId, new NodeInfoWrapper(info));
                return info;
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return virtualViewId == HOST_ID ? host.performAccessibilityAction(action, arguments)
                        : performActionForVirtualView(virtualViewId, action, arguments);
            }
        };
    }
}
