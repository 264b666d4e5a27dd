package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import toolbar.ToolbarBinding;
import databinding.PreviewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the charging-animation preview screen (activity_ca_preview). Some fields hold binding
 * objects instead of views. The constructor
 * stores each reference as given, with no null checks.
 */
public final class SplashScreenBinding implements ViewBinding {
    public final ConstraintLayout adContainer;
    public final ToolbarBinding layoutTop;
    public final TextView btnHome;
    public final PreviewBinding includePreview;
    public final FrameLayout layoutBannerAds;
    public final ConstraintLayout root;

    /**
     * The parameter order differs from the field order, so callers must follow this list.
     */
    public SplashScreenBinding(
        ConstraintLayout root,
        ConstraintLayout adContainer,
        TextView btnHome,
        PreviewBinding includePreview,
        FrameLayout layoutBannerAds,
        ToolbarBinding layoutTop) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnHome = btnHome;
        this.includePreview = includePreview;
        this.layoutBannerAds = layoutBannerAds;
        this.layoutTop = layoutTop;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
