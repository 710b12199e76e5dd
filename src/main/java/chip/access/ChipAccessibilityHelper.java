/*
 * Exposes a Chip to accessibility services as two virtual views on top of TouchExplorationHelper.
 * Hit testing and the visible-view list decide whether the close icon gets its own node. The
 * populate methods describe each node. Clicks and keyboard focus on the icon are routed back into
 * the chip's listener and drawable state, and the helper holds nothing but the chip reference.
 */
package chip.access;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import tv.kuaidou.iptv.v2.mobile.R;

import widget.TouchExplorationHelper;

public final class ChipAccessibilityHelper extends TouchExplorationHelper {
    /**
     * Chip whose state is read and changed, which may be a different object from the host given to
     * the superclass.
     */
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        Chip chip = this.chip;
        // A point outside the Chip.a rectangle, or any point while chip.d() is false, resolves to
        // the chip body, so no point ever maps to no view.
        return (chip.d() && Chip.a(chip).contains(x, y)) ? 1 : 0;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        // Virtual view 0 is the chip itself, 1 is its close icon.
        virtualViewIds.add(0);
        Chip chip = this.chip;
        if (chip.d()) {
            ChipStateDrawable drawable = chip.o;
            // Node 1 is listed only when the drawable exists, its closeIconVisible flag is set and
            // chip.r holds a listener.
            if (drawable != null && drawable.closeIconVisible && chip.r != null) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final boolean performActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        boolean handled = false;
        // Any action other than click falls through and returns false.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            Chip chip = this.chip;
            if (virtualViewId != 0) {
                if (virtualViewId == 1) {
                    chip.playSoundEffect(SoundEffectConstants.CLICK);
                    View.OnClickListener onClickListener = chip.r;
                    if (onClickListener != null) {
                        onClickListener.onClick(chip);
                        // The click counts as handled only when a listener exists, but the sound
                        // plays either way.
                        handled = true;
                    }
                    if (chip.C) {
                        chip.B.sendEventForVirtualView(1, AccessibilityEvent.TYPE_VIEW_CLICKED);
                    }
                }
            } else {
                return chip.performClick();
            }
        }
        return handled;
    }

    @Override
    public final void onInitializeNodeInfo(NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        Chip chip = this.chip;
        ChipStateDrawable drawable = chip.o;
        // A chip without its drawable reports not checkable instead of failing.
        accessibilityNodeInfo.setCheckable(drawable != null && drawable.checkable);
        accessibilityNodeInfo.setClickable(chip.isClickable());
        nodeInfo.setClassName(chip.getAccessibilityClassName());
        nodeInfo.setText(chip.getText());
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        CharSequence label = "";
        // Any id other than 1 gets an empty description and the fixed Chip.G bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.G);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            int resId = R.string.mtrl_chip_close_icon_content_description;
            if (!TextUtils.isEmpty(text)) {
                label = text;
            }
            // With no explicit description, the resource string is formatted with the chip text,
            // or with an empty label when the text is empty, and then trimmed of surrounding
            // whitespace.
            accessibilityNodeInfo.setContentDescription(context.getString(resId, label).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.b(chip));
        nodeInfo.addAction(NodeAction.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
        nodeInfo.setClassName(Button.class.getName());
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        Chip chip = this.chip;
        if (virtualViewId == 1) {
            // Only focus on the close icon updates chip.w, but focus on the body still re-applies
            // the icon state from the unchanged flag.
            chip.w = hasFocus;
        }
        ChipStateDrawable drawable = chip.o;
        boolean pressed = chip.w;
        // The state set is pressed plus enabled while chip.w is true, otherwise DEFAULT_STATE, and
        // a refresh is requested only when a close icon exists and setCloseIconState reports a
        // change.
        if (drawable.closeIcon != null
                ? drawable.setCloseIconState(pressed
                        ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}
                        : ChipStateDrawable.DEFAULT_STATE)
                : false) {
            chip.refreshDrawableState();
        }
    }
}
