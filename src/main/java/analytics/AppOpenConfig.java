/*
 * Supplies fixed app-open ad settings to AppOpenManager and its loader: an ad unit id, a placement
 * name, and the activity classes during which the ad is not shown.
 */
package analytics;

import adcore.AdConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenConfig implements AdConfig {

    public final String adUnitId;
    public final List excludedActivities;
    public final boolean allowed;
    public final boolean blocked;
    public final String placementName;

    public AppOpenConfig(ArrayList listClassInValid) {
        Intrinsics.checkNotNullParameter(listClassInValid, "listClassInValid");
        this.adUnitId = "ca-app-pub-0000000000000000/0000000000";
        // The given list is stored as is, so later changes to it alter which activities are
        // excluded. Entries are read as Class objects and matched by simple name.
        this.excludedActivities = listClassInValid;
        // These flags are constants, so canShowAds always returns true and canReloadAds always returns
        // false.
        this.allowed = true;
        this.blocked = false;
        this.placementName = "open_resume";
    }

    @Override
    public final boolean canReloadAds() {
        return this.blocked;
    }

    @Override
    public final boolean canShowAds() {
        return this.allowed;
    }
}
