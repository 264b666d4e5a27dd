/*
 * Performs one navigation step from the home fragment as a no-argument Kotlin function, so it can
 * be handed to showInterstitialThen and run later. The kind chooses between pushing
 * TemperatureFragment onto the parent manager's back stack and switching MainActivity's pager.
 */
package app.settings.ui;

import kotlin.jvm.functions.Function0;

import app.settings3.TemperatureFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import com.pn.batteryalarm.R;

public final class FragmentNavigationAction implements Function0 {
    public final int kind;
    public final HomeFragment fragment;

    public FragmentNavigationAction(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TemperatureFragment temperatureFragment = new TemperatureFragment();
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                // replace the container content and add the transaction to the back stack
                transaction.replace(R.id.fr_container, temperatureFragment, null);
                // addToBackStack would also fail if disallowAddToBackStack had been called on this
                // transaction; this check raises that case with an explicit message first.
                if (!transaction.isAddToBackStackAllowed()) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.addToBackStack(null);
                // commit is asynchronous and throws if the fragment manager has already saved its
                // state.
                transaction.commit();
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 2 and any other map to pager tabs 1, 3 and 2 respectively.
                HomeFragment.navigateToTab(fragment, 1);
                return Unit.INSTANCE;
            case 2:
                HomeFragment.navigateToTab(fragment, 3);
                return Unit.INSTANCE;
            default:
                HomeFragment.navigateToTab(fragment, 2);
                return Unit.INSTANCE;
        }
    }
}
