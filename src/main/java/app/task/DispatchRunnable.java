/*
 * Defers one call of IssuersReceiver.receive with a fixed TrustedIssuers argument until the
 * runnable is run.
 */
package app.task;

import app.issuers.TrustedIssuers;
import app.receiver.IssuersReceiver;

public final class DispatchRunnable implements Runnable {
    public final int mode;

    public final IssuersReceiver target;
    public final TrustedIssuers argument;

    public DispatchRunnable(IssuersReceiver target, TrustedIssuers argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Both branches call target.receive with the stored argument, so run behaves the same for
        // every mode.
        switch (mode) {
            case 0:
                target.receive(argument);
                break;
            default:
                target.receive(argument);
                break;
        }
    }
}
