package app.tasks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab set-up of a pager indicator; kind picks the screen. Kind 23 (onboarding): the tabs are
 * plain dots, so nothing is set on them.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // No kind sets text or icons; every position returns at once and the TabLayout keeps its
        // default tabs.
        switch (kind) {
            default:
                return;
        }
    }
}
