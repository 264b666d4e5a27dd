package app.battery.ui;

import J7.s_2;

import K4.u0_2;

import P6.x_2;

import app.lambdas.OwnerSupplier;
import app.listeners.ObserverAdapter;
import app.listeners.ResultHandler;
import app.ui.layout.InfoBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.z_2;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ui.battery.OwnerFactoryProvider;
import ui.battery.OwnerStoreProvider;

import u7.g_2;

/**
 * Info screen fragment. It inflates InfoBinding and shows BatteryViewModel updates through
 * StatusBinder.
 */
public final class AlertViewModelFactory extends BaseHiltFragment<InfoBinding> {
    public final x_2 viewModelLazy;

    /**
     * The store, extras and factory providers all resolve through the same lazy owner. No view
     * model is created until viewModelLazy is first read.
     */
    public AlertViewModelFactory() {
        OwnerSupplier supplier = new OwnerSupplier(this, 10);
        // The lazy holder is created with g_2.NONE.
        u7.f_2 lazy = u7.a_2.c(g_2.NONE, new OwnerSupplier(supplier, 11));
        J7.e_2 viewModelClass = s_2.a(BatteryViewModel.class);
        OwnerStoreProvider ownerStoreSupplier = new OwnerStoreProvider(lazy, 8);
        OwnerStoreProvider ownerExtrasSupplier = new OwnerStoreProvider(lazy, 9);
        OwnerFactoryProvider ownerFactorySupplier = new OwnerFactoryProvider(this, lazy, 4);
        this.viewModelLazy = new x_2(viewModelClass, ownerStoreSupplier, ownerFactorySupplier, ownerExtrasSupplier);
    }

    @Override
    public final void setupObservers() {
        // The first read here creates the view model. The observer is registered against the view
        // lifecycle owner rather than the fragment, so each new view gets a fresh subscription.
        BatteryViewModel batteryViewModel = (BatteryViewModel) this.viewModelLazy.getValue();
        z_2 viewLifecycleOwner = getViewLifecycleOwner();
        ResultHandler resultHandler = new ResultHandler(this, 18);
        ObserverAdapter observer = new ObserverAdapter(5, resultHandler);
        batteryViewModel.batteryStatus.d(viewLifecycleOwner, observer);
    }

    @Override
    public final V0.a_2 createBinding(ViewGroup viewGroup) {
        // Inflated with attachToRoot false. The returned root is attached by the caller.
        View inflate = getLayoutInflater().inflate(2131558493, viewGroup, false);
        // i always holds the id being looked up. If a lookup fails, the error names that first
        // missing view.
        int i = 2131362485;
        TextView minAmperageView = (TextView) u0_2.l(2131362485, inflate);
        if (minAmperageView != null) {
            i = 2131362619;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) u0_2.l(2131362619, inflate);
            if (circularProgressIndicator != null) {
                i = 2131362820;
                // Some views are only checked for presence and not kept in the binding. The layout
                // must still contain them, or creation fails.
                if (((TextView) u0_2.l(2131362820, inflate)) != null) {
                    i = 2131362821;
                    TextView dischargeView = (TextView) u0_2.l(2131362821, inflate);
                    if (dischargeView != null) {
                        i = 2131362822;
                        if (((TextView) u0_2.l(2131362822, inflate)) != null) {
                            i = 2131362823;
                            TextView sourceView = (TextView) u0_2.l(2131362823, inflate);
                            if (sourceView != null) {
                                i = 2131362831;
                                if (((TextView) u0_2.l(2131362831, inflate)) != null) {
                                    i = 2131362832;
                                    TextView presentView = (TextView) u0_2.l(2131362832, inflate);
                                    if (presentView != null) {
                                        i = 2131362833;
                                        TextView chargingView = (TextView) u0_2.l(2131362833, inflate);
                                        if (chargingView != null) {
                                            i = 2131362834;
                                            if (((TextView) u0_2.l(2131362834, inflate)) != null) {
                                                i = 2131362835;
                                                TextView wattageView = (TextView) u0_2.l(2131362835, inflate);
                                                if (wattageView != null) {
                                                    i = 2131362836;
                                                    TextView currentNowView = (TextView) u0_2.l(2131362836, inflate);
                                                    if (currentNowView != null) {
                                                        i = 2131362838;
                                                        if (((TextView) u0_2.l(2131362838, inflate)) != null) {
                                                            i = 2131362840;
                                                            if (((TextView) u0_2.l(2131362840, inflate)) != null) {
                                                                i = 2131362841;
                                                                TextView maxAmperageView = (TextView) u0_2.l(2131362841, inflate);
                                                                if (maxAmperageView != null) {
                                                                    i = 2131362843;
                                                                    if (((TextView) u0_2.l(2131362843, inflate)) != null) {
                                                                        i = 2131362846;
                                                                        TextView statusView = (TextView) u0_2.l(2131362846, inflate);
                                                                        if (statusView != null) {
                                                                            i = 2131362851;
                                                                            if (((TextView) u0_2.l(2131362851, inflate)) != null) {
                                                                                // The argument order must match the InfoBinding
                                                                                // constructor. Swapping two TextViews would bind the
                                                                                // wrong fields without any error.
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
        // Reached only when a lookup returned null. The message carries the resource name of i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
