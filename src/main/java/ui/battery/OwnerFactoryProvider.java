/*
 * Supplies the ViewModelProvider.Factory for a view model whose store owner is resolved lazily, as
 * a no-argument Kotlin function. invoke takes the owner from lazyOwner and uses its default
 * factory when it has one; otherwise it falls back to the fragment's own default factory. type
 * only selects which fragment class the fallback casts to, since the six branches otherwise do the
 * same work. OwnerStoreProvider supplies the store and creation extras from the same kind of lazy
 * owner.
 */
package ui.battery;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import app.settings2.BatteryAlarmSettingsFragment;

import app.ui.base.BaseBindingFragment;

import app.settingsscreen.PowerSettingsFragment;

import kotlin.jvm.internal.Lambda;

import app.settings.ui.HomeFragment;

import app.settings3.TemperatureFragment;

import app.battery.ui.BatteryInfoFragment;

public final class OwnerFactoryProvider extends Lambda implements Function0 {

    /**
     * Selects the class used for the fallback cast; the mapping is listed on the fragment field.
     */
    public final int type;

    /**
     * The fragment's class must match type; 0 BatterySettings, 1 power settings, 2 home, 3
     * temperature, 4 battery info, others BatteryAlarmSettingsFragment.
     */
    public final BaseBindingFragment fragment;

    /**
     * Holds a kotlin.Lazy whose value must be a ViewModelStoreOwner. Because it is read in invoke
     * and not in the constructor, the owner is not resolved until the factory is first needed.
     */
    public final Object lazyOwner;

    @Override
    public final Object invoke() {
        // In every branch, an owner that is not a HasDefaultViewModelProviderFactory, or one whose
        // default factory is null, falls back to the fragment. Example: type 2 with an owner
        // lacking default support returns HomeFragment's default factory.
        switch (this.type) {
            case 0:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = defaults != null ? defaults.getDefaultViewModelProviderFactory() : null;
                // A type that does not match the fragment's class throws ClassCastException, but
                // only when this fallback is actually taken.
                return factory == null ? ((BatterySettings) this.fragment).getDefaultViewModelProviderFactory() : factory;
            case 1:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                ViewModelProvider.Factory factory2 = defaults2 != null ? defaults2.getDefaultViewModelProviderFactory() : null;
                return factory2 == null ? ((PowerSettingsFragment) this.fragment).getDefaultViewModelProviderFactory() : factory2;
            case 2:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                ViewModelProvider.Factory factory3 = defaults3 != null ? defaults3.getDefaultViewModelProviderFactory() : null;
                return factory3 == null ? ((HomeFragment) this.fragment).getDefaultViewModelProviderFactory() : factory3;
            case 3:
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults4 = owner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner4 : null;
                ViewModelProvider.Factory factory4 = defaults4 != null ? defaults4.getDefaultViewModelProviderFactory() : null;
                return factory4 == null ? ((TemperatureFragment) this.fragment).getDefaultViewModelProviderFactory() : factory4;
            case 4:
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults5 = owner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner5 : null;
                ViewModelProvider.Factory factory5 = defaults5 != null ? defaults5.getDefaultViewModelProviderFactory() : null;
                return factory5 == null ? ((BatteryInfoFragment) this.fragment).getDefaultViewModelProviderFactory() : factory5;
            // Any type other than 0 to 4, negatives included, lands here.
            default:
                ViewModelStoreOwner owner6 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults6 = owner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner6 : null;
                ViewModelProvider.Factory factory6 = defaults6 != null ? defaults6.getDefaultViewModelProviderFactory() : null;
                return factory6 == null ? ((BatteryAlarmSettingsFragment) this.fragment).getDefaultViewModelProviderFactory() : factory6;
        }
    }

    public OwnerFactoryProvider(BaseBindingFragment fragment, Lazy lazyOwner, int type) {
        // super(0) gives the Kotlin lambda an arity of zero, matching Function0.
        super(0);
        this.type = type;
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }
}
