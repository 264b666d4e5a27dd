/*
 * Wraps the top-bar include by finding its three required children under the given root. bind
 * looks them up in order: back button, title, then action text. It reuses id for each lookup, so
 * id always holds the view just sought.
 */
package toolbar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pn.batteryalarm.R;

/**
 * Binding of the top-bar include (layout_toolbar): a back button, the screen title and an
 * optional action text (the language screen's "done").
 */
public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageButton btnBack;
    public final AppCompatTextView tvTitle;
    public final TextView actionView;

    public ToolbarBinding(ConstraintLayout rootView, AppCompatImageButton btnBack, AppCompatTextView tvTitle, TextView actionView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.actionView = actionView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ToolbarBinding bind(View view) {
        int id = R.id.btnBack;
        AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                id = R.id.tvAction;
                TextView actionView = (TextView) ViewBindings.findChildViewById(view, id);
                if (actionView != null) {
                    // The root is cast to ConstraintLayout, so the view passed in must be that
                    // layout's root.
                    return new ToolbarBinding((ConstraintLayout) view, btnBack, tvTitle, actionView);
                }
            }
        }
        // Reached as soon as any lookup returns null. Because id holds the view just sought, the
        // message names the first missing child; for example, a layout without tvAction fails with
        // that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
