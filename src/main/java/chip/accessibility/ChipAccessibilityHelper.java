package chip.accessibility;

import accessibility.NodeInfoWrapper;

import chips.ChipTouchSupport;

import nodes.NodeProviderBase;

import viewsupport.ViewSupport;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

/**
 * Exposes the chip's virtual children to accessibility services and routes their actions back to
 * the host. Integer.MIN_VALUE marks "no virtual view focused".
 */
public final class ChipAccessibilityHelper extends NodeProviderBase {
    public final ChipAccessibilityHost host;

    public ChipAccessibilityHelper(ChipAccessibilityHost chipAccessibilityHost) {
        super(12);
        this.host = chipAccessibilityHost;
    }

    @Override
    public final NodeInfoWrapper createAccessibilityNodeInfo(int virtualViewId) {
        // Returns a copy obtained from the host's node, so the caller may recycle it without
        // affecting the host's instance.
        return new NodeInfoWrapper(AccessibilityNodeInfo.obtain(this.host.obtainNodeInfo(virtualViewId).info));
    }

    @Override
    public final NodeInfoWrapper findFocus(int focusType) {
        int focusedId;
        // Focus type 2 is accessibility focus; any other value is treated as input focus.
        if (focusType == 2) {
            focusedId = this.host.accessibilityFocusedId;
        } else {
            focusedId = this.host.keyboardFocusedId;
        }
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(focusedId);
    }

    @Override
    public final boolean performAccessibilityAction(int virtualViewId, int action, Bundle arguments) {
        ChipAccessibilityHost chipAccessibilityHost = this.host;
        View hostView = chipAccessibilityHost.view;
        // An id of -1 targets the host view itself
        if (virtualViewId == -1) {
            WeakHashMap weakHashMap = ViewSupport.viewMap;
            return hostView.performAccessibilityAction(action, arguments);
        } else if (action == 1) {
            // Action 1 (focus) and action 2 (clear focus) delegate keyboard focus to the host.
            return chipAccessibilityHost.requestKeyboardFocus(virtualViewId);
        } else {
            if (action == 2) {
                return chipAccessibilityHost.clearKeyboardFocus(virtualViewId);
            }
            if (action != 64) {
                // Action 128 clears accessibility focus only when this id holds it. It then
                // redraws and sends the focus-cleared event (65536).
                if (action == 128) {
                    if (chipAccessibilityHost.accessibilityFocusedId != virtualViewId) {
                        return false;
                    }
                    chipAccessibilityHost.accessibilityFocusedId = Integer.MIN_VALUE;
                    hostView.invalidate();
                    chipAccessibilityHost.sendEventForVirtualView(virtualViewId, 65536);
                    return true;
                }
                ChipTouchSupport touchSupport = (ChipTouchSupport) chipAccessibilityHost;
                // Only click (16) remains. Virtual id 0 clicks the chip itself, id 1 runs the
                // chip's stored listener, and other ids are not handled.
                if (action != 16) {
                    return false;
                }
                Chip chip = touchSupport.chip;
                if (virtualViewId == 0) {
                    return chip.performClick();
                }
                if (virtualViewId != 1) {
                    return false;
                }
                // Id 1 reports success only if a listener was present. The sound plays and the
                // event is sent even when no listener is present.
                chip.playSoundEffect(0);
                boolean handled = false;
                View.OnClickListener onClickListener = chip.h;
                if (onClickListener != null) {
                    onClickListener.onClick(chip);
                    handled = true;
                }
                if (chip.s) {
                    chip.r.sendEventForVirtualView(1, 1);
                }
                return handled;
            } else {
                AccessibilityManager accessibilityManager = chipAccessibilityHost.accessibilityManager;
                // Action 64 sets accessibility focus. It is granted only while touch exploration
                // is on, and it fails if this id already has focus.
                if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                    return false;
                }
                int focusedId = chipAccessibilityHost.accessibilityFocusedId;
                if (focusedId == virtualViewId) {
                    return false;
                }
                // The previous holder loses focus first, with its cleared event sent before the
                // new focused event (32768). This way services never see two focused virtual views
                // at once.
                if (focusedId != Integer.MIN_VALUE) {
                    chipAccessibilityHost.accessibilityFocusedId = Integer.MIN_VALUE;
                    chipAccessibilityHost.view.invalidate();
                    chipAccessibilityHost.sendEventForVirtualView(focusedId, 65536);
                }
                chipAccessibilityHost.accessibilityFocusedId = virtualViewId;
                hostView.invalidate();
                chipAccessibilityHost.sendEventForVirtualView(virtualViewId, 32768);
                return true;
            }
        }
    }
}
