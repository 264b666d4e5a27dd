// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the video controller
// of native-ad media. A blank stand-in ad has no video, so the callbacks are only kept.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    private VideoController() {
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
