/*
 * Wraps a ConstraintLayout root and one FrameLayout, frameContainer; getRoot returns root, not the
 * frame.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleFrameBinding implements ViewBinding {
    public final FrameLayout frameContainer;
    public final ConstraintLayout root;

    /**
     * Both references are kept as given, without checks.
     */
    public SimpleFrameBinding(ConstraintLayout root, FrameLayout frameContainer) {
        this.root = root;
        this.frameContainer = frameContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
