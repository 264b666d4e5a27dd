/*
 * Receives the option string picked from a popup opened by OptionPickerListener and stores it on
 * the fragment. Kind 0 sets screenTimeout and the right value text; any other kind sets ringMode
 * and the left value text.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.layout.DialogPowerSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OptionSelectedCallback implements Function1<String, Unit> {
	public final BrightnessSettingsFragment owner;
	public final DialogPowerSettingsBinding row;
	public final  int kind;

	public OptionSelectedCallback(BrightnessSettingsFragment owner, DialogPowerSettingsBinding row, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.row = row;
	}


	@Override
	public Unit invoke(String value) {
		String selected = value;
		// A null selection throws here, before any field or view changes.
		Intrinsics.checkNotNullParameter(selected, "selected");
		switch (kind) {
			case 0: {
				owner.screenTimeout = selected;
				row.rightValueText.setText(selected);
				return Unit.INSTANCE;
			}
			default: {
				owner.ringMode = selected;
				row.leftValueText.setText(selected);
				return Unit.INSTANCE;
			}
		}
	}
}
