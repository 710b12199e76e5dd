/*
 * Turns hover motion, D-pad keys and host focus changes into hover and keyboard-focus changes
 * among virtual views that a subclass defines by id, and exposes those ids to accessibility
 * services through a node provider. hoveredId and keyboardFocusedId carry the current state
 * between calls, with INVALID_ID for none. Subclass hooks supply the visible ids, the id under a
 * point, node details and actions, and the provider asks them afresh on every request.
 */
package widget;

import accessibility.NodeInfoWrapper;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
    /**
     * Same value as the platform's host view id, so the provider treats this id as the host itself
     * rather than a virtual child.
     */
    public static final int HOST_ID = -1;
    public static final int INVALID_ID = Integer.MIN_VALUE;
    protected final View host;
    /** The virtual view under the hover pointer, and the one holding keyboard focus. */
    public int hoveredId = INVALID_ID;
    /**
     * Writing these fields directly skips the hover events and focus callbacks that
     * dispatchHoverEvent and setKeyboardFocus send when they change them.
     */
    public int keyboardFocusedId = INVALID_ID;

    public TouchExplorationHelper(View host) {
        this.host = host;
    }

    public abstract int getVirtualViewAt(float x, float y);

    /**
     * The order filled in is navigation order: D-pad steps follow it, and host focus lands on its
     * first id.
     */
    public abstract void getVisibleVirtualViews(ArrayList ids);

    public abstract boolean performActionForVirtualView(int virtualViewId, int action, Bundle arguments);

    public abstract void onInitializeNodeInfo(NodeInfoWrapper nodeInfo);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper nodeInfo);

    public abstract void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus);

    /** While touch exploration is on, tells hover enter / exit for the virtual view under the pointer. */
    public boolean dispatchHoverEvent(MotionEvent event) {
        AccessibilityManager manager = (AccessibilityManager) host.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        // Without touch exploration nothing changes, no events go out and the hover is reported as
        // unhandled.
        if (manager == null || !manager.isEnabled() || !manager.isTouchExplorationEnabled()) {
            return false;
        }
        int id = event.getAction() == MotionEvent.ACTION_HOVER_EXIT ? INVALID_ID : getVirtualViewAt(event.getX(), event.getY());
        // Events go out only on a change, so moves within one view send nothing; moving from 2 to
        // 5 sets hoveredId to 5, sends enter for 5, then exit for 2.
        if (id != hoveredId) {
            int previous = hoveredId;
            hoveredId = id;
            if (id != INVALID_ID) {
                sendEventForVirtualView(id, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
            if (previous != INVALID_ID) {
                sendEventForVirtualView(previous, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
            }
        }
        return id != INVALID_ID;
    }

    /** The host gaining focus focuses its first virtual view; losing it clears the focus. */
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Visible ids are read fresh, so focus goes to whatever is first now; with none visible,
        // or on losing focus, keyboard focus is cleared.
        ArrayList<Integer> ids = visibleVirtualViews();
        setKeyboardFocus(gainFocus && !ids.isEmpty() ? ids.get(0) : INVALID_ID);
    }

    /** Moves keyboard focus between the visible virtual views on a D-pad press; true when it moved. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        int step;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_UP:
                step = -1;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                step = 1;
                break;
            default:
                return false;
        }
        // Only key-down moves focus, and only once a virtual view already holds it; the key code
        // was checked first, so other keys never reach here.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyboardFocusedId == INVALID_ID) {
            return false;
        }
        ArrayList<Integer> ids = visibleVirtualViews();
        // A focused id that is no longer visible gives indexOf -1: RIGHT or DOWN then lands on
        // index 0, while LEFT or UP gives -2, which is refused.
        int index = ids.indexOf(keyboardFocusedId) + step;
        // No wrapping: stepping back from index 0, or forward from the last index, keeps focus
        // where it is and returns false.
        if (index < 0 || index >= ids.size()) {
            return false;
        }
        setKeyboardFocus(ids.get(index));
        return true;
    }

    private ArrayList<Integer> visibleVirtualViews() {
        ArrayList<Integer> ids = new ArrayList<>();
        getVisibleVirtualViews(ids);
        return ids;
    }

    /**
     * An unchanged id sends no callbacks; otherwise the old id hears of its loss before the new id
     * hears of its gain, and INVALID_ID on either side is skipped.
     */
    private void setKeyboardFocus(int id) {
        int previous = keyboardFocusedId;
        if (id == previous) {
            return;
        }
        keyboardFocusedId = id;
        if (previous != INVALID_ID) {
            onVirtualViewKeyboardFocusChanged(previous, false);
        }
        if (id != INVALID_ID) {
            onVirtualViewKeyboardFocusChanged(id, true);
        }
    }

    /** Sends an accessibility event from a virtual view through the host's parent. */
    public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        ViewParent parent = host.getParent();
        AccessibilityManager manager = (AccessibilityManager) host.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        // A detached host or disabled accessibility sends nothing and returns false.
        if (parent == null || manager == null || !manager.isEnabled()) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        // The virtual id in the source ties the event to the node the provider builds for that
        // same id.
        event.setSource(host, virtualViewId);
        event.setPackageName(host.getContext().getPackageName());
        return parent.requestSendAccessibilityEvent(host, event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        // A new provider per call; it holds no state and asks the subclass hooks on every request.
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                if (virtualViewId == HOST_ID) {
                    AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
                    host.onInitializeAccessibilityNodeInfo(info);
                    for (int id : visibleVirtualViews()) {
                        info.addChild(host, id);
                    }
                    onInitializeNodeInfo(new NodeInfoWrapper(info));
                    return info;
                }
                // Parent and package are set before the subclass fills the node, so every virtual
                // node points back to the host.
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
