/*
 * Holds a screen's avatar image, name text, frame container, an inner ConstraintLayout and a
 * nested statsPanel object; getRoot returns the outer ConstraintLayout.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import stats.SettingsViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileBinding implements ViewBinding {
    public final ImageView avatarImage;
    /**
     * contentRoot is a separate ConstraintLayout from root; both constructor parameters share that
     * type, so passing them swapped compiles and getRoot would return the wrong one.
     */
    public final ConstraintLayout contentRoot;
    public final FrameLayout frameContainer;
    public final SettingsViews statsPanel;
    public final TextView nameText;
    public final ConstraintLayout root;

    public ProfileBinding(
        ConstraintLayout root,
        ConstraintLayout contentRoot,
        FrameLayout frameContainer,
        ImageView avatarImage,
        SettingsViews statsPanel,
        TextView nameText) {
        this.root = root;
        this.contentRoot = contentRoot;
        this.frameContainer = frameContainer;
        this.avatarImage = avatarImage;
        this.statsPanel = statsPanel;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
