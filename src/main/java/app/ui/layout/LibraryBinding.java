package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import panel.PanelBinding;
import toolbar.ToolbarBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the library screen. listPanel and adContainer are nested binding objects. Each
 * reference is stored exactly as passed.
 */
public final class LibraryBinding implements ViewBinding {
    public final FrameLayout frameContainer;
    public final ToolbarBinding listPanel;
    public final PanelBinding adContainer;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    /**
     * The parameter order differs from the field declaration order.
     */
    public LibraryBinding(
        ConstraintLayout root,
        FrameLayout frameContainer,
        RecyclerView recyclerView,
        ToolbarBinding listPanel,
        PanelBinding adContainer) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.listPanel = listPanel;
        this.adContainer = adContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
