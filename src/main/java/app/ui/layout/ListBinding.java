/*
 * Exposes one screen's root, containerNative frame, action text, list and nested placeholder
 * binding as fields, with getRoot returning the ConstraintLayout; nothing is checked on
 * construction.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import layouts.ShimmerAdBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the permission screen (activity_permission). adPlaceholder is a nested binding. References are kept exactly as passed.
 */
public final class ListBinding implements ViewBinding {
    public final FrameLayout containerNative;
    public final TextView actionButton;
    public final RecyclerView recyclerView;
    public final ShimmerAdBinding adPlaceholder;
    public final ConstraintLayout root;

    /**
     * Arguments run root, containerNative, actionButton, recyclerView, adPlaceholder; every
     * parameter has a distinct type, so a swap fails to compile.
     */
    public ListBinding(
        ConstraintLayout root,
        FrameLayout containerNative,
        TextView actionButton,
        RecyclerView recyclerView,
        ShimmerAdBinding adPlaceholder) {
        this.root = root;
        this.containerNative = containerNative;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.adPlaceholder = adPlaceholder;
    }

    /**
     * Returns root, never containerNative.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
