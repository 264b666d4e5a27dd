package animcontainer;

import viewmodel.BaseViewModel;

/**
 * View model of the full-screen charging animation; the screen keeps no state in it.
 */
public final class AnimationViewModel extends BaseViewModel {
}
