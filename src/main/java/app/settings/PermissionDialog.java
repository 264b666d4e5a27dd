package app.settings;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import analytics.AppOpenManager;
import app.listeners.ClickHandler;
import app.ui.layout.FragmentPermissionBinding;
import base.BindingFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pn.batteryalarm.App;
import com.pn.batteryalarm.R;

import kotlin.jvm.functions.Function0;

/**
 * Builds a FragmentPermissionBinding from fragment_permission; the label is the only view it holds.
 */
public final class PermissionDialog extends BindingFragment<FragmentPermissionBinding> {

	/** Runs when the user confirms (ClickHandler kind 1 sets confirmed first). */
	public Function0 onConfirm;
	/** Runs when the dialog closes without a confirmation. */
	public Function0 onCancel;
	public boolean confirmed;

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Closing the dialog any way other than the confirm button counts as a refusal.
		if (!confirmed && onCancel != null) {
			onCancel.invoke();
		}
	}

	@Override
	public void setupViews() {
		AppOpenManager adManager = App.resumeAdHelper;
		if (adManager != null) {
			// Set only when the helper exists, since App.resumeAdHelper may be null.
			adManager.skipNextStart = true;
		}
		FragmentPermissionBinding fragmentPermissionBinding = getBinding();
		final ClickHandler handler = new ClickHandler(this, 1);
		fragmentPermissionBinding.labelText.setOnClickListener(handler);
	}

	@Override
	public ViewBinding createViewBinding(ViewGroup parent) {
		final View root = getLayoutInflater().inflate(R.layout.fragment_permission, parent, false);
		// missingId follows the id being checked, so the exception names the first required view that is
		// missing.
		int missingId = R.id.labelText;
		final TextView labelText = (TextView) ViewBindings.findChildViewById(root, R.id.labelText);
		if (labelText != null) {
			missingId = R.id.leftValueText;
			if (ViewBindings.findChildViewById(root, R.id.leftValueText) != null) {
				missingId = R.id.leftValueTextImage;
				if (ViewBindings.findChildViewById(root, R.id.leftValueTextImage) != null) {
					// The root must be a LinearLayout; the three value views are required to exist
					// but are not kept.
					final LinearLayout linearLayout = (LinearLayout) root;
					missingId = R.id.rightValueText;
					if (ViewBindings.findChildViewById(root, R.id.rightValueText) != null) {
						return new FragmentPermissionBinding(linearLayout, labelText);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
	}
}
