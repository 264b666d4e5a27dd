/*
 * Abstract base combining EventReceiver and BindingCallback; it adds no members.
 */
package app.ads.base;

import binding.BindingCallback;

import event.EventReceiver;

public abstract class AdListenerBaseB implements EventReceiver, BindingCallback {
}
