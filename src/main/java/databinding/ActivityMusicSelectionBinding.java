package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import toolbar.ToolbarBinding;

/**
 * Binding of the ringtone picker (activity_music_selection): the top bar (back, title, save) and
 * the track list.
 */
public final class ActivityMusicSelectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The top bar is an included layout, so this is its own binding, not a View.
     */
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given, with no lookup or null check.
     */
    public ActivityMusicSelectionBinding(ConstraintLayout root, ToolbarBinding toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
