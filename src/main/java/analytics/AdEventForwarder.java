/*
 * Relays full-screen ad events from an ad loader to every listener registered on its
 * AppOpenManager. Each callback builds the matching action (AdEventAction, LoadErrorAction or
 * ShowErrorAction) and applies it to every entry of the owner's listener list. That list is a
 * CopyOnWriteArrayList, so each loop walks a snapshot and tolerates listeners being added or
 * removed meanwhile. Kind 0, the instance AppOpenManager gives its loader, only forwards. Any
 * other kind also dismisses the owner's loading dialog before forwarding load failures, show
 * failures and dismissals.
 */
package analytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import listeners.FullScreenAdListener;

import revenue.AdPaidInfo;

public final class AdEventForwarder implements FullScreenAdListener {
    /**
     * Kind 0 forwards only, and every other value takes the default branches, which close the
     * owner's loading dialog on load failure, show failure and dismissal.
     */
    public final int kind;
    /**
     * The listener list is read from the owner at each event, so listeners registered after
     * construction still receive later events.
     */
    public final AppOpenManager owner;

    public AdEventForwarder(AppOpenManager appOpenManager, int kind) {
        this.kind = kind;
        this.owner = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                LoadErrorAction action = new LoadErrorAction(loadAdError, 0);
                AppOpenManager appOpenManager = this.owner;
                Iterator it = appOpenManager.listeners.iterator();
                while (it.hasNext()) {
                    action.invoke(it.next());
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                AppOpenManager appOpenManager2 = this.owner;
                // The dialog is dismissed first, so it is closed and owner.dialog is null by the
                // time any listener runs.
                AppOpenManager.dismissDialog(appOpenManager2);
                LoadErrorAction action2 = new LoadErrorAction(loadAdError, 1);
                Iterator it2 = appOpenManager2.listeners.iterator();
                while (it2.hasNext()) {
                    action2.invoke(it2.next());
                }
                break;
        }
    }

    @Override
    public final void onAdDismissed() {
        // Kind 0 applies AdEventAction 3 and the default applies 4, and both end in onAdDismissed
        // on each listener.
        switch (this.kind) {
            case 0:
                AdEventAction action = new AdEventAction(3);
                AppOpenManager appOpenManager = this.owner;
                Iterator it = appOpenManager.listeners.iterator();
                while (it.hasNext()) {
                    action.invoke(it.next());
                }
                break;
            default:
                AppOpenManager.dismissDialog(this.owner);
                AdEventAction action2 = new AdEventAction(4);
                AppOpenManager appOpenManager2 = this.owner;
                Iterator it2 = appOpenManager2.listeners.iterator();
                while (it2.hasNext()) {
                    action2.invoke(it2.next());
                }
                break;
        }
    }

    @Override
    public final void onAdPaid(AdPaidInfo paidInfo) {
        // Both branches are the same: each listener gets onAdPaid with the same info. paidInfo is
        // passed on without a null check, and no dialog is dismissed for this event.
        switch (this.kind) {
            case 0:
                Iterator it = this.owner.listeners.iterator();
                while (it.hasNext()) {
                    FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) it.next();
                    Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                    fullScreenAdListener.onAdPaid(paidInfo);
                }
                break;
            default:
                Iterator it2 = this.owner.listeners.iterator();
                while (it2.hasNext()) {
                    FullScreenAdListener fullScreenAdListener2 = (FullScreenAdListener) it2.next();
                    Intrinsics.checkNotNullParameter(fullScreenAdListener2, "it");
                    fullScreenAdListener2.onAdPaid(paidInfo);
                }
                break;
        }
    }

    @Override
    public final void onAdShowed() {
        // Only the action kind differs between the branches, 1 or 5, and showing leaves the dialog
        // open in both.
        switch (this.kind) {
            case 0:
                AdEventAction action = new AdEventAction(1);
                AppOpenManager appOpenManager = this.owner;
                Iterator it = appOpenManager.listeners.iterator();
                while (it.hasNext()) {
                    action.invoke(it.next());
                }
                break;
            default:
                AdEventAction action2 = new AdEventAction(5);
                AppOpenManager appOpenManager2 = this.owner;
                Iterator it2 = appOpenManager2.listeners.iterator();
                while (it2.hasNext()) {
                    action2.invoke(it2.next());
                }
                break;
        }
    }

    @Override
    public final void onAdClicked() {
        // Action kinds 0 and 7 both call onAdClicked on each listener.
        switch (this.kind) {
            case 0:
                AdEventAction action = new AdEventAction(0);
                AppOpenManager appOpenManager = this.owner;
                Iterator it = appOpenManager.listeners.iterator();
                while (it.hasNext()) {
                    action.invoke(it.next());
                }
                break;
            default:
                AdEventAction action2 = new AdEventAction(7);
                AppOpenManager appOpenManager2 = this.owner;
                Iterator it2 = appOpenManager2.listeners.iterator();
                while (it2.hasNext()) {
                    action2.invoke(it2.next());
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                ShowErrorAction action = new ShowErrorAction(adError, 0);
                AppOpenManager appOpenManager = this.owner;
                Iterator it = appOpenManager.listeners.iterator();
                while (it.hasNext()) {
                    action.invoke(it.next());
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                AppOpenManager appOpenManager2 = this.owner;
                // The default branch closes the loading dialog before telling listeners that the
                // ad could not be shown.
                AppOpenManager.dismissDialog(appOpenManager2);
                ShowErrorAction action2 = new ShowErrorAction(adError, 1);
                Iterator it2 = appOpenManager2.listeners.iterator();
                while (it2.hasNext()) {
                    action2.invoke(it2.next());
                }
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        // Action kinds 2 and 6 both call onAdImpression on each listener.
        switch (this.kind) {
            case 0:
                AdEventAction action = new AdEventAction(2);
                AppOpenManager appOpenManager = this.owner;
                Iterator it = appOpenManager.listeners.iterator();
                while (it.hasNext()) {
                    action.invoke(it.next());
                }
                break;
            default:
                AdEventAction action2 = new AdEventAction(6);
                AppOpenManager appOpenManager2 = this.owner;
                Iterator it2 = appOpenManager2.listeners.iterator();
                while (it2.hasNext()) {
                    action2.invoke(it2.next());
                }
                break;
        }
    }
}
