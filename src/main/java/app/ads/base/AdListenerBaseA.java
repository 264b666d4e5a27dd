/*
 * Abstract base combining EventReceiver and BindingCallback; it declares no members.
 */
package app.ads.base;

import binding.BindingCallback;

import event.EventReceiver;

public abstract class AdListenerBaseA implements EventReceiver, BindingCallback {
}
