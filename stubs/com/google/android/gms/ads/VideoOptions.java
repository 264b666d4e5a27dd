// Stand-in for the Google Mobile Ads SDK, which no registry here serves: video options for
// native ads. A blank stand-in ad has no video, so the options are only built.
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder() {
        }

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
