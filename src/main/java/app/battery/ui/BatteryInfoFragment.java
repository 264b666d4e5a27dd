/*
 * Shows battery readings. The constructor sets up a lazily made BatteryViewModel. observeViewModel
 * subscribes a handler to the view model's batteryStatus for the lifetime of the fragment's view.
 * createBinding inflates the layout and collects its views into an InfoBinding. The view model is
 * built on first use and then reused, while a new binding is made on every createBinding call.
 */
package app.battery.ui;

import kotlin.reflect.KClass;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelLazy;

import initializers.InitializerFunction;
import app.listeners.ObserverAdapter;
import app.listeners.ResultHandler;
import app.ui.layout.InfoBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ui.battery.OwnerFactoryProvider;
import ui.battery.OwnerStoreProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import com.pn.batteryalarm.R;

public final class BatteryInfoFragment extends BaseHiltFragment<InfoBinding> {
    /**
     * Creates the BatteryViewModel on the first getValue and returns that same instance on every
     * later call.
     */
    public final ViewModelLazy viewModelLazy;

    public BatteryInfoFragment() {
        InitializerFunction supplier = new InitializerFunction(this, 10);
        // The lazy holder is created with LazyThreadSafetyMode.NONE.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InitializerFunction(supplier, 11));
        // ViewModelLazy takes the view model type as a Kotlin class, so the Java class is
        // converted here.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BatteryViewModel.class);
        OwnerStoreProvider ownerStoreSupplier = new OwnerStoreProvider(lazy, 8);
        OwnerStoreProvider ownerExtrasSupplier = new OwnerStoreProvider(lazy, 9);
        OwnerFactoryProvider ownerFactorySupplier = new OwnerFactoryProvider(this, lazy, 4);
        // Argument order is class, store producer, factory producer, extras producer. The
        // producers only run on the first getValue, so building this in the constructor does not
        // yet need a view or an attached host.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, ownerStoreSupplier, ownerFactorySupplier, ownerExtrasSupplier);
    }

    @Override
    public final void observeViewModel() {
        BatteryViewModel batteryViewModel = (BatteryViewModel) this.viewModelLazy.getValue();
        // Observing with the view's lifecycle owner rather than the fragment ties the subscription
        // to the current view. It ends when the view is destroyed, and a recreated view does not
        // add a second live observer. This call throws if the view does not exist yet.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ResultHandler resultHandler = new ResultHandler(this, 18);
        ObserverAdapter observer = new ObserverAdapter(5, resultHandler);
        batteryViewModel.batteryStatus.observe(viewLifecycleOwner, observer);
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters. The root must be a
        // ConstraintLayout or the cast when the binding is built fails.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_info, viewGroup, false);
        // Before each lookup, i is set to the ID that is reported if that lookup fails. The nested
        // checks stop at the first missing view and fall through to the throw below with that ID.
        int i = 2131362485;
        TextView minAmperageView = (TextView) ViewBindings.findChildViewById(inflate, 2131362485);
        if (minAmperageView != null) {
            i = 2131362619;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progress_indicator);
            if (circularProgressIndicator != null) {
                i = 2131362820;
                // Label views must exist but are only checked, not stored. The binding keeps the
                // root, the progress indicator and the nine value text views.
                if (ViewBindings.findChildViewById(inflate, R.id.discharge_label) != null) {
                    i = 2131362821;
                    TextView dischargeView = (TextView) ViewBindings.findChildViewById(inflate, 2131362821);
                    if (dischargeView != null) {
                        i = 2131362822;
                        if (ViewBindings.findChildViewById(inflate, R.id.source_label) != null) {
                            i = 2131362823;
                            TextView sourceView = (TextView) ViewBindings.findChildViewById(inflate, 2131362823);
                            if (sourceView != null) {
                                i = 2131362831;
                                if (ViewBindings.findChildViewById(inflate, R.id.present_label) != null) {
                                    i = 2131362832;
                                    TextView presentView = (TextView) ViewBindings.findChildViewById(inflate, 2131362832);
                                    if (presentView != null) {
                                        i = 2131362833;
                                        TextView chargingView = (TextView) ViewBindings.findChildViewById(inflate, 2131362833);
                                        if (chargingView != null) {
                                            i = 2131362834;
                                            if (ViewBindings.findChildViewById(inflate, R.id.wattage_label) != null) {
                                                i = 2131362835;
                                                TextView wattageView = (TextView) ViewBindings.findChildViewById(inflate, 2131362835);
                                                if (wattageView != null) {
                                                    i = 2131362836;
                                                    TextView currentNowView = (TextView) ViewBindings.findChildViewById(inflate, 2131362836);
                                                    if (currentNowView != null) {
                                                        i = 2131362838;
                                                        if (ViewBindings.findChildViewById(inflate, R.id.current_now_label) != null) {
                                                            i = 2131362840;
                                                            if (ViewBindings.findChildViewById(inflate, R.id.max_amperage_label) != null) {
                                                                i = 2131362841;
                                                                TextView maxAmperageView = (TextView) ViewBindings.findChildViewById(inflate, 2131362841);
                                                                if (maxAmperageView != null) {
                                                                    i = 2131362843;
                                                                    if (ViewBindings.findChildViewById(inflate, R.id.status_label) != null) {
                                                                        i = 2131362846;
                                                                        TextView statusView = (TextView) ViewBindings.findChildViewById(inflate, 2131362846);
                                                                        if (statusView != null) {
                                                                            i = 2131362851;
                                                                            if (ViewBindings.findChildViewById(inflate, R.id.min_amperage_label) != null) {
                                                                                // Reached only when every lookup above found its
                                                                                // view.
                                                                                return new InfoBinding((ConstraintLayout) inflate, minAmperageView, circularProgressIndicator, dischargeView, sourceView, presentView, chargingView, wattageView, currentNowView, maxAmperageView, statusView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message,
        // and it throws itself if the ID is not a resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
