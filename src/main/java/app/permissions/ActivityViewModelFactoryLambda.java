/*
 * Supplies one of a ComponentActivity's ViewModel pieces as a zero-argument Kotlin function,
 * reading it from the activity at each invoke call rather than at construction: kind 0 yields the
 * default factory, 1 the view-model store, and any other value the default creation extras.
 */
package app.permissions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

public final class ActivityViewModelFactoryLambda extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityViewModelFactoryLambda(ComponentActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
