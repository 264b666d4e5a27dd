/*
 * Exposes the virtual views of a Material Chip to accessibility services by routing provider calls
 * to the `host` ExploreByTouchHelper. Node creation is delegated to the host. findFocus reads
 * either the accessibility-focused or keyboard-focused virtual id from the host. performAction
 * sends actions for id -1 to the host view itself, and otherwise handles focus, accessibility
 * focus and click for the chip body (id 0) and close icon (id 1). The host's focused-id fields are
 * the shared state, with Integer.MIN_VALUE meaning no virtual view holds that focus.
 */
package chip.accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.customview.widget.ExploreByTouchHelper;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipAccessibilityHelper extends AccessibilityNodeProviderCompat {
    public final ExploreByTouchHelper host;

    public ChipAccessibilityHelper(ExploreByTouchHelper chipAccessibilityHost) {
        super();
        this.host = chipAccessibilityHost;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // Gets the host's node for the id, passes it through AccessibilityNodeInfo.obtain and
        // wraps the result in the compat type.
        return new AccessibilityNodeInfoCompat(AccessibilityNodeInfo.obtain(this.host.obtainAccessibilityNodeInfo(virtualViewId).mInfo));
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focusType) {
        int focusedId;
        // Focus type 2 is accessibility focus in the platform's constants. Any other type is
        // answered from keyboard focus.
        if (focusType == 2) {
            focusedId = this.host.mAccessibilityFocusedVirtualViewId;
        } else {
            focusedId = this.host.mKeyboardFocusedVirtualViewId;
        }
        // Integer.MIN_VALUE means nothing is focused, so the platform receives null instead of a
        // node.
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        ExploreByTouchHelper chipAccessibilityHost = this.host;
        View hostView = chipAccessibilityHost.mHost;
        // An id of -1 targets the host view itself
        if (virtualViewId == -1) {
            WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
            return hostView.performAccessibilityAction(action, arguments);
        } else if (action == 1) {
            return chipAccessibilityHost.requestKeyboardFocusForVirtualView(virtualViewId);
        } else {
            if (action == 2) {
                return chipAccessibilityHost.clearKeyboardFocusForVirtualView(virtualViewId);
            }
            if (action != 64) {
                if (action == 128) {
                    // Clearing accessibility focus (action 128) succeeds only for the view that
                    // holds it. The host is redrawn and an accessibility-focus-cleared event
                    // (65536) is sent for that id.
                    if (chipAccessibilityHost.mAccessibilityFocusedVirtualViewId != virtualViewId) {
                        return false;
                    }
                    chipAccessibilityHost.mAccessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
                    hostView.invalidate();
                    chipAccessibilityHost.sendEventForVirtualView(virtualViewId, 65536);
                    return true;
                }
                // The cast assumes the host is the Chip's own touch helper. Any other host type
                // throws here for actions other than 1, 2, 64 and 128.
                Chip.ChipTouchHelper touchSupport = (Chip.ChipTouchHelper) chipAccessibilityHost;
                if (action != 16) {
                    return false;
                }
                Chip chip = touchSupport.chip;
                // A click (action 16) on virtual view 0, the chip body, is a normal view click.
                if (virtualViewId == 0) {
                    return chip.performClick();
                }
                if (virtualViewId != 1) {
                    return false;
                }
                // A click on virtual view 1 plays the click sound and runs the close-icon
                // listener. It reports true only when a listener exists, so a chip without one
                // returns false after the sound.
                chip.playSoundEffect(0);
                boolean handled = false;
                View.OnClickListener onClickListener = chip.onCloseIconClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(chip);
                    handled = true;
                }
                // Reports the close-icon click to accessibility services as a click event (type 1)
                // on virtual view 1, but only while the chip's touch helper is enabled.
                if (chip.touchHelperEnabled) {
                    chip.touchHelper.sendEventForVirtualView(1, 1);
                }
                return handled;
            } else {
                AccessibilityManager accessibilityManager = chipAccessibilityHost.mManager;
                // Accessibility focus (action 64) is granted only while touch exploration is on.
                // Asking again for the view that already holds it returns false.
                if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                    return false;
                }
                int focusedId = chipAccessibilityHost.mAccessibilityFocusedVirtualViewId;
                if (focusedId == virtualViewId) {
                    return false;
                }
                // Any previous holder loses focus first, with its cleared event, so only one
                // virtual view at a time holds accessibility focus. The new holder then gets a
                // focused event (32768).
                if (focusedId != Integer.MIN_VALUE) {
                    chipAccessibilityHost.mAccessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
                    chipAccessibilityHost.mHost.invalidate();
                    chipAccessibilityHost.sendEventForVirtualView(focusedId, 65536);
                }
                chipAccessibilityHost.mAccessibilityFocusedVirtualViewId = virtualViewId;
                hostView.invalidate();
                chipAccessibilityHost.sendEventForVirtualView(virtualViewId, 32768);
                return true;
            }
        }
    }
}
