package app.settingsscreen;

import kotlin.jvm.functions.Function0;

/**
 * Wraps an answer of the write-settings permission dialog: the screen stops waiting, then the
 * wrapped action runs. Kind 2 wraps the confirm action, kind 3 the cancel action.
 */
public final class PermissionAnswerAction implements Function0 {
    public final int kind;
    public final PowerSettingsFragment fragment;
    public final Function0 action;

    public PermissionAnswerAction(int kind, PowerSettingsFragment fragment, Function0 action) {
        this.kind = kind;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // This is cleared before the wrapped action runs, so the action sees the screen as no
        // longer waiting. It stays cleared even if the action throws.
        fragment.isAwaitingPermission = false;
        // The wrapped action's result is returned unchanged.
        return action.invoke();
    }
}
