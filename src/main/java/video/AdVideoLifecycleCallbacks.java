package video;

import com.google.android.gms.ads.VideoController;

/**
 * Video events of a native ad's media; the app reacts to none of them.
 */
public final class AdVideoLifecycleCallbacks extends VideoController.VideoLifecycleCallbacks {
}
