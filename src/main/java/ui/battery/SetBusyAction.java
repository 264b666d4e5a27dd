/*
 * Wraps another callback and sets the fragment's isWaitingForOverlayPermission before running it:
 * type 0 sets it true, any other type false. The flag is set first, so with type 0,
 * BatterySwitchListener ignores switch changes the wrapped action makes.
 */
package ui.battery;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SetBusyAction implements Function0 {

    public final int type;
    public final BatterySettings fragment;
    public final Function0 action;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.fragment.isWaitingForOverlayPermission = true;
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.fragment.isWaitingForOverlayPermission = false;
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public SetBusyAction(BatterySettings fragment, Function0 action, int type) {
        this.type = type;
        this.fragment = fragment;
        this.action = action;
    }
}
