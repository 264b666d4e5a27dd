package screens;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.layout.TabbedBinding;

import com.pn.batteryalarm.component.onboarding.OnBoardingActivity;
import com.pn.batteryalarm.component.permissions.PermissionActivity;

/**
 * Click on the onboarding action text (kind 0) or arrow image (kind 1): both move to the next
 * page; on the last page onboarding ends and the permission setup screen opens.
 */
public final class OnBoardingClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;
    public final int kind;

    public OnBoardingClickListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ViewPager2 viewPager = ((TabbedBinding) activity.getBinding()).viewPager;
        // Example: with three pages on the last one (index 2), next is 3, not below the count, so
        // onboarding ends.
        int next = viewPager.getCurrentItem() + 1;
        if (next < activity.adapter.getItemCount()) {
            viewPager.setCurrentItem(next);
            return;
        }
        activity.startActivity(new Intent(activity, PermissionActivity.class));
        // Finishing drops onboarding from the back stack, so Back from the permission screen does
        // not return to it.
        activity.finish();
    }
}
