package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models; each one releases what it registered in onCleared.
 */
public abstract class BaseViewModel extends ViewModel {
}
