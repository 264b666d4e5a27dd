/*
 * Implements many unrelated one-argument callbacks in one class: kind picks the case, and target
 * holds the object that case works on. Some cases bind switch states and visibility from boolean
 * values, or fill a language list and restore its selection. Others indent text lines, or map a
 * chosen temperature label back to its threshold. Still others build kotlinx.serialization
 * descriptors and element descriptions, capture a JSON element into a reference, choose a
 * temperature message id, or start observing a temperature-unit LiveData. Most cases return Unit,
 * while the text-producing ones return a String. The argument must have the type the chosen case
 * casts to.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.pn.batteryalarm.component.language.LanguageActivity;

import battery.BatteryStatus;
import app.battery.ui.StatusBinder;
import app.battery.ui.BatteryViewModel;
import app.battery.ui.BatteryInfoFragment;
import app.ui.layout.FeedBinding;
import app.ui.layout.SettingsBinding;
import kotlin.Lazy;
import language.LanguageViewModel;
import model.LanguageOption;
import app.ui2.TemperatureAlertFragment;
import prefs.AppPreferences;
import prefs.OptionValues;
import app.views.TemperatureAlertViews;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import com.pn.batteryalarm.R;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Boolean checked = (Boolean) obj;
                ((FeedBinding) this.target).toggleRow.switchCompat.setChecked(checked);
                return unit;
            }
            case 1: {
                List list = (List) obj;
                LanguageActivity activity = (LanguageActivity) this.target;
                // The adapter receives a new ArrayList built from the list, not the incoming list
                // itself.
                activity.languageAdapter.setItems(new ArrayList<>((Collection) list));
                AppPreferences spManager = activity.spManager;
                if (spManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spManager");
                    throw null;
                }
                // A previous choice is restored only when KEY_SP_LANGUAGE_CHOSEN is true.
                // Otherwise selectedLanguage is cleared to null.
                if (spManager.prefs.getBoolean("KEY_SP_LANGUAGE_CHOSEN", false)) {
                    AppPreferences currentManager = activity.spManager;
                    if (currentManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spManager");
                        throw null;
                    }
                    LanguageOption language = currentManager.getSelectedLanguage();
                    String code = language.code;
                    activity.languageAdapter.selectLanguage(code);
                    activity.selectedLanguage = language;
                } else {
                    activity.selectedLanguage = null;
                }
                Lazy viewModelLazy = activity.viewModelDelegate;
                // The view model keeps the first list it receives, and later deliveries do not
                // replace it.
                if (((LanguageViewModel) viewModelLazy.getValue()).languages == null) {
                    ((LanguageViewModel) viewModelLazy.getValue()).languages = list;
                }
                return unit;
            }
            case 5: {
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "it");
                boolean blank = StringsKt.isBlank(line);
                String indent = (String) this.target;
                // Blank lines are padded up to the indent; other lines get the indent prepended
                if (blank) {
                    if (line.length() < indent.length()) {
                        line = indent;
                    }
                } else {
                    line = indent.concat(line);
                }
                return line;
            }
            case 6: {
                String selected = (String) obj;
                Intrinsics.checkNotNullParameter(selected, "selected");
                // Linear search for the first option whose formatted text equals the selected
                // label. index ends at -1 when nothing matches, and then nothing is changed.
                Iterator iterator = OptionValues.values.iterator();
                int index = 0;
                TemperatureAlertFragment fragment;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    fragment = (TemperatureAlertFragment) this.target;
                    if (!hasNext) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(TemperatureAlertFragment.formatTemperature(fragment, ((Number) iterator.next()).intValue()), selected)) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    // Reads the value at the matched index again, because the loop kept only the
                    // position after comparing formatted text.
                    fragment.temperatureThreshold = ((Number) OptionValues.values.get(index)).intValue();
                    TemperatureAlertViews binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    String label = TemperatureAlertFragment.formatTemperature(fragment, fragment.temperatureThreshold);
                    binding.temperatureText.setText(label);
                }
                return unit;
            }
            case 7: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                builder.setAnnotations(EmptyList.INSTANCE);
                return unit;
            }
            case 8: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // The descriptor has two elements: type, described as a String, and value,
                // described by a contextual descriptor.
                builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), EmptyList.INSTANCE, false);
                // The value descriptor's serial name comes from the base class: a base class
                // Animal gives kotlinx.serialization.Polymorphic<Animal>.
                builder.element("value",
                        SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<"
                        + ((PolymorphicSerializer) this.target).getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], new analytics.AdEventAction(21)), EmptyList.INSTANCE, false);
                builder.setAnnotations(EmptyList.INSTANCE);
                return unit;
            }
            case 9: {
                int index = (Integer) obj;
                SerialDescriptorImpl descriptor = (SerialDescriptorImpl) this.target;
                // Describes one element as its name, a colon, then its descriptor's serial name,
                // for example "id: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 10: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                builder.setAnnotations(EmptyList.INSTANCE);
                return unit;
            }
            case 11: {
                int index = (Integer) obj;
                PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) this.target;
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 14: {
                JsonElement node = (JsonElement) obj;
                Intrinsics.checkNotNullParameter(node, "it");
                ((Ref.ObjectRef) this.target).element = node;
                return unit;
            }
            case 15: {
                // Only values strictly above 38.0 select the hot message, so 38.0 itself gives the
                // normal one.
                Integer messageId = ((Float) obj).floatValue() > 38.0F ? Integer.valueOf(R.string.temperature_hot)
                        : Integer.valueOf(R.string.temperature_normal);
                ((MutableLiveData) this.target).setValue(messageId);
                return unit;
            }
            case 16:
                // Replaces a self-reference with a marker, so printing a collection that contains
                // itself does not recurse.
                return obj == this.target ? "(this Collection)" : String.valueOf(obj);
            case 17: {
                Boolean checked = (Boolean) obj;
                SettingsBinding binding = (SettingsBinding) this.target;
                binding.tempAlertRow.switchCompat.setChecked(checked);
                View valueCard = binding.alertTempValueCard;
                Intrinsics.checkNotNullExpressionValue(valueCard, "valueCard");
                // The value card is shown only while the alert switch is on.
                valueCard.setVisibility(!checked.booleanValue() ? View.GONE : View.VISIBLE);
                return unit;
            }
            default: {
                BatteryStatus alert = (BatteryStatus) obj;
                BatteryInfoFragment fragment = (BatteryInfoFragment) this.target;
                BatteryViewModel viewModel = (BatteryViewModel) fragment.viewModelLazy.getValue();
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                StatusBinder callback = new StatusBinder(fragment, alert, 0);
                // The temperature-unit observer is bound to the view lifecycle, so LiveData stops
                // delivering to it once the fragment's view is destroyed. Each call to this case
                // registers another observer.
                ObserverAdapter observer = new ObserverAdapter(5, callback);
                viewModel._temperatureUnit.observe(viewLifecycleOwner, observer);
                return unit;
            }
        }
    }
}
