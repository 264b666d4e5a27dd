/*
 * Forwards ViewPager2 page-change events according to kind, which is fixed at construction. With
 * kind 3, set by the no-argument constructor, target is a list of callbacks and each event is
 * replayed to every entry in list order. For page selection, kind 1 treats target as an onboarding
 * activity and updates its view model and footer controls for the chosen page. Kind 0 treats
 * target as the main activity and syncs its bottom navigation. Any other kind falls back to the
 * list fan-out.
 */
package app.ui;

import app.onboarding.FullScreenAdPage;
import app.onboarding.SecondPage;
import app.onboarding.FirstPage;

import kotlin.jvm.internal.Intrinsics;

import app.model.PageItem;

import app.ui.layout.TabbedBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.Dispatchers;


import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.pn.batteryalarm.component.main.MainActivity;
import com.pn.batteryalarm.component.onboarding.OnBoardingActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import com.pn.batteryalarm.R;

public final class ViewPagerCallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * Holds the callback list for kind 3, an OnBoardingActivity for kind 1 or a MainActivity for
     * kind 0. The methods cast it without checks, so it must match kind.
     */
    public final Object target;
    public final int kind;

    public ViewPagerCallbackDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates an empty fan-out dispatcher whose list entries receive every event. The capacity of
     * 3 only sizes the backing array.
     */
    public ViewPagerCallbackDispatcher() {
        super();
        this.kind = 3;
        this.target = new ArrayList<>(3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only kind 3 forwards scroll-state changes; for every other kind the event is dropped.
        switch (kind) {
            case 3: {
                try {
                    // ArrayList iterators are fail-fast, so a callback that adds or removes
                    // entries during this loop makes next() throw ConcurrentModificationException.
                    Iterator callbacks = ((ArrayList) target).iterator();
                    while (callbacks.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) callbacks.next()).onPageScrollStateChanged(state);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    // Rewraps that exception and keeps it as the cause, so the failure names the
                    // unsupported add or remove during dispatch.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // Uses the same fan-out as scroll-state changes and passes position, fractional offset and
        // pixel offset unchanged; other kinds ignore scrolling.
        switch (kind) {
            case 3: {
                try {
                    Iterator callbacks = ((ArrayList) target).iterator();
                    while (callbacks.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) callbacks.next()).onPageScrolled(position, offset, offsetPixels);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        Object host = target;
        switch (kind) {
            // Any kind other than 0 and 1, including 3, treats target as the callback list. The
            // break inside try leaves the switch once every callback has run.
            default: {
                try {
                    Iterator callbacks = ((ArrayList) target).iterator();
                    while (callbacks.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) callbacks.next()).onPageSelected(position);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            }
            case 1: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) host;
                // The selected index is recorded first, and the action text and tab layout are
                // shown up front, so only the page-id-0 branch has to hide them again.
                onBoardingActivity.getViewModel().currentPage = position;
                ((TabbedBinding) onBoardingActivity.getBinding()).actionText.setVisibility(View.VISIBLE);
                ((TabbedBinding) onBoardingActivity.getBinding()).tabLayout.setVisibility(View.VISIBLE);
                // position indexes the adapter's current list, so it must lie within that list.
                // The page item's id, not the position, chooses the branch.
                PageItem pageItem = (PageItem) onBoardingActivity.adapter.getCurrentList().get(position);
                int pageId = pageItem.id;
                // Each matched id sets the action image, skip button and action label for its
                // page. Launched coroutines run in the activity's lifecycle scope, and launch
                // returns without waiting for them. An id that matches none of the four branches
                // keeps the visibilities set above.
                if (pageId == 2131231322) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(onBoardingActivity);
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FirstPage(onBoardingActivity, null));
                    ((TabbedBinding) onBoardingActivity.getBinding()).actionImage.setVisibility(View.VISIBLE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).skipButton.setVisibility(View.GONE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).actionText.setText(onBoardingActivity.getString(R.string.next));
                } else if (pageId == 2131231323) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(onBoardingActivity);
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SecondPage(onBoardingActivity, null));
                    ((TabbedBinding) onBoardingActivity.getBinding()).actionImage.setVisibility(View.GONE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).skipButton.setVisibility(View.GONE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).actionText.setText(onBoardingActivity.getString(R.string.next));
                } else if (pageId == 0) {
                    ((TabbedBinding) onBoardingActivity.getBinding()).actionImage.setVisibility(View.GONE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).actionText.setVisibility(View.GONE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).tabLayout.setVisibility(View.GONE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).footer.setVisibility(View.GONE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).actionImage.setVisibility(View.GONE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).skipButton.setVisibility(View.VISIBLE);
                    // This page hides the action controls, tab layout and footer and shows only
                    // the skip button. Its coroutine uses EmptyCoroutineContext, so it runs on the
                    // lifecycle scope's own dispatcher rather than an explicit main dispatcher.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(onBoardingActivity);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FullScreenAdPage(onBoardingActivity, null));
                } else if (pageId == 2131231324) {
                    ((TabbedBinding) onBoardingActivity.getBinding()).actionImage.setVisibility(View.GONE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).skipButton.setVisibility(View.GONE);
                    ((TabbedBinding) onBoardingActivity.getBinding()).actionText.setText(onBoardingActivity.getString(R.string.continue_text));
                }
                break;
            }
            // Maps the page index to a bottom navigation item id. Positions outside 0 to 4 fall
            // back to the same id as position 0, so position 7 selects 2131362197.
            case 0: {
                int menuId;
                switch (position) {
                    case 0:
                        menuId = 2131362197;
                        break;
                    case 1:
                        menuId = 2131361981;
                        break;
                    case 2:
                        menuId = 2131361932;
                        break;
                    case 3:
                        menuId = 2131362223;
                        break;
                    case 4:
                        menuId = 2131362679;
                        break;
                    default:
                        menuId = 2131362197;
                        break;
                }
                // Logs both values so that page order and menu order can be compared; for example,
                // position 2 logs item id 2131361932.
                Log.d("MainActivity", "ViewPager position: " + position + ", Mapped itemId: " + menuId);
                MainActivity mainActivity = (MainActivity) host;
                BottomNavigationView bottomNav = mainActivity.bottomNav;
                // bottomNav is a Kotlin lateinit property on the activity, so a page selected
                // before it is assigned throws UninitializedPropertyAccessException.
                if (bottomNav == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomNav");
                    throw null;
                }
                // Moves the bottom navigation selection to the item that matches the page just
                // selected.
                bottomNav.setSelectedItemId(menuId);
            }
        }
    }
}
