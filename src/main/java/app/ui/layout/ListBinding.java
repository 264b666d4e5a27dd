package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import toolbar.ToolbarBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a list screen. toolbarPanel is a nested binding. References are kept exactly as passed.
 */
public final class ListBinding implements ViewBinding {
    public final FrameLayout frameContainer;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbarPanel;
    public final ConstraintLayout root;

    /**
     * The parameter order differs from the field order.
     */
    public ListBinding(
        ConstraintLayout root,
        FrameLayout frameContainer,
        TextView emptyText,
        RecyclerView recyclerView,
        ToolbarBinding toolbarPanel) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.toolbarPanel = toolbarPanel;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
