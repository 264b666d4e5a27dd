/*
 * Binding fragment built from fragment_overlay_permission. It checks that four child views exist
 * and wires the label to a ClickHandler of kind 2. When it is dismissed without confirmation, it
 * runs onCancel and then notifies the registered listener. A static flag records whether an
 * instance is between onStart and onStop.
 */
package app.settings;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import analytics.AppOpenManager;
import app.listeners.ClickHandler;
import app.ui.layout.FragmentOverlayPermissionBinding;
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

public final  class OverlayPermissionDialog extends BindingFragment<FragmentOverlayPermissionBinding> {

	/**
	 * Static, so every instance shares it: onStart sets it and onStop clears it.
	 */
	public static boolean visible;

	/** Runs when the user confirms (ClickHandler kind 2 sets confirmed first). */
	public Function0 onConfirm;
	/** Runs when the dialog closes without a confirmation. */
	public Function0 onCancel;
	/**
	 * Starts false and is never reset here, so once an instance is confirmed, later dismissals of
	 * that instance call neither onCancel nor the listener.
	 */
	public boolean confirmed;
	/**
	 * May stay null; in that case onDismiss skips the listener call.
	 */
	public OverlayPermissionListener overlayPermissionListener;

	/** Callbacks of the battery-alarm settings screen for this dialog. */
	public interface OverlayPermissionListener {
		void onOverlayPermissionDialogDismissed();

		void onOpenSettingsClicked();
	}

	public final void setOverlayPermissionListener(OverlayPermissionListener listener) {
		this.overlayPermissionListener = listener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Closing the dialog any way other than the confirm button counts as a refusal.
		if (!confirmed) {
			if (onCancel != null) {
				onCancel.invoke();
			}
			if (overlayPermissionListener != null) {
				overlayPermissionListener.onOverlayPermissionDialogDismissed();
			}
		}
	}

	@Override
	public void setupViews() {
		AppOpenManager adManager = App.resumeAdHelper;
		if (adManager != null) {
			// Set on the app's AppOpenManager, when one exists, each time the views are set up.
			adManager.skipNextStart = true;
		}
		FragmentOverlayPermissionBinding binding = getBinding();
		ClickHandler handler = new ClickHandler(this, 2);
		binding.labelText.setOnClickListener(handler);
	}

	@Override
	public ViewBinding createViewBinding(ViewGroup group) {
		final View inflate = getLayoutInflater().inflate(R.layout.fragment_overlay_permission, group, false);

		// missingId follows the id being checked, so the exception names the first required view that is
		// missing.
		int missingId = R.id.labelText;
		final TextView labelText = (TextView) ViewBindings.findChildViewById(inflate, R.id.labelText);
		if (labelText != null) {
			missingId = R.id.leftValueText;
			if (ViewBindings.findChildViewById(inflate, R.id.leftValueText) != null) {
				missingId = R.id.leftValueTextImage;
				if (ViewBindings.findChildViewById(inflate, R.id.leftValueTextImage) != null) {
					// The layout's root must be a LinearLayout, or this cast throws.
					final LinearLayout root = (LinearLayout) inflate;
					missingId = R.id.rightValueText;
					if (ViewBindings.findChildViewById(inflate, R.id.rightValueText) != null) {
						// leftValueText, leftValueTextImage and rightValueText are only checked
						// for presence; the binding keeps just the root and the label.
						return new FragmentOverlayPermissionBinding(root, labelText);
					}
				}
			}
		}

		// getResourceName returns the full package:type/name form of the missing id for the
		// message.
		final String resourceName = inflate.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

	}

	@Override
	public void onStart() {
		super.onStart();
		visible = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		visible = false;
	}
}
