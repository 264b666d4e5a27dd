/*
 * Supplies either the ViewModelStore or the default CreationExtras of a lazily resolved
 * ViewModelStoreOwner, as a no-argument Kotlin function. Even types from 0 to 10 return the store.
 * Every other value, odd or outside that range, returns the creation extras. The owner is read
 * from lazyOwner only when invoke runs.
 */
package ui.battery;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {

    public final int type;
    /**
     * A kotlin.Lazy kept as Object and cast back on each call; its value must be a
     * ViewModelStoreOwner, or invoke throws ClassCastException.
     */
    public final Object lazyOwner;

    @Override
    public final Object invoke() {
        // Example: type 4 returns the store, type 5 returns the extras, and 12 or -2 reach the
        // default branch and also return extras.
        switch (this.type) {
            case 0:
                // Store branches need no capability check, since every ViewModelStoreOwner has
                // getViewModelStore.
                return ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                // Owners without default-factory support get CreationExtras.Empty.INSTANCE rather than null.
                HasDefaultViewModelProviderFactory defaults = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return defaults != null ? defaults.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                // Each call reads the Lazy again, which yields the same owner once initialized, so
                // repeated calls return the same store.
                return ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                return defaults2 != null ? defaults2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                return defaults3 != null ? defaults3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue()).getViewModelStore();
            case 7:
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults4 = owner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner4 : null;
                return defaults4 != null ? defaults4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 8:
                return ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue()).getViewModelStore();
            case 9:
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults5 = owner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner5 : null;
                return defaults5 != null ? defaults5.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 10:
                return ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue()).getViewModelStore();
            // Reached for 11 and for every type outside 0 to 10.
            default:
                ViewModelStoreOwner owner6 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory defaults6 = owner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner6 : null;
                return defaults6 != null ? defaults6.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    public OwnerStoreProvider(Lazy lazyOwner, int type) {
        // lazyOwner is not read here, so creating this provider never resolves the owner.
        super(0);
        this.type = type;
        this.lazyOwner = lazyOwner;
    }
}
