package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import panel.PanelBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the splash screen. Some fields hold binding objects instead of views. The constructor
 * stores each reference as given, with no null checks.
 */
public final class SplashScreenBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final PanelBinding adContainer;
    public final TextView messageText;
    public final PlayerPanelBinding playerPanel;
    public final FrameLayout frameContainer;
    public final ConstraintLayout root;

    /**
     * The parameter order differs from the field order, so callers must follow this list.
     */
    public SplashScreenBinding(
        ConstraintLayout root,
        ConstraintLayout contentLayout,
        TextView messageText,
        PlayerPanelBinding playerPanel,
        FrameLayout frameContainer,
        PanelBinding adContainer) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.playerPanel = playerPanel;
        this.frameContainer = frameContainer;
        this.adContainer = adContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
