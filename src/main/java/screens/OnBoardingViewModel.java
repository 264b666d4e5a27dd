package screens;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import viewmodel.BaseViewModel;

/**
 * Onboarding state: stepFlow holds the list of pages (PageItem) the pager shows; currentPage is
 * the page last selected.
 */
public final class OnBoardingViewModel extends BaseViewModel {
    /**
     * Starts as an empty list, so the pager shows nothing until LoadItemsBlock sets the pages.
     */
    public final MutableStateFlow stepFlow = StateFlowKt.MutableStateFlow(new ArrayList());
    public int currentPage;
}
