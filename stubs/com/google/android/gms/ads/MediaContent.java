// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the media of a
// native ad. A blank stand-in native ad has no media content, so none is ever made.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();
}
