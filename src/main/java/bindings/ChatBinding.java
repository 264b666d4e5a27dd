package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A binding whose root is redrawn by ChatHeadAnimationListener's non-zero types.
 */
public final class ChatBinding implements ViewBinding {
    /**
     * The root is the only view this binding holds.
     */
    public final View root;

    public ChatBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
