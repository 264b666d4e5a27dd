package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import controls.SwitchRowBinding;
import panel.PanelBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the feed screen. toolbarPanel and adContainer are nested binding objects, not views.
 * References are stored without null checks.
 */
public final class FeedBinding implements ViewBinding {
    public final SwitchRowBinding toolbarPanel;
    public final PanelBinding adContainer;
    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    /**
     * The parameter order differs from the field order.
     */
    public FeedBinding(
        ConstraintLayout root,
        SwitchRowBinding toolbarPanel,
        FrameLayout frameContainer,
        RecyclerView recyclerView,
        PanelBinding adContainer) {
        this.root = root;
        this.toolbarPanel = toolbarPanel;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
