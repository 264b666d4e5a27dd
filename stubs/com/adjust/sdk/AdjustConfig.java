// Stand-in for the Adjust SDK, which no registry here serves: the start-up
// configuration. It keeps what it is given so Adjust.initSdk can log it; the listeners are never
// called.
package com.adjust.sdk;

import android.content.Context;

/**
 * Keeps the token, environment and log level only for toString; the listener fields are written
 * but never read.
 */
public final class AdjustConfig {
    private final String appToken;
    private final String environment;
    private LogLevel logLevel;
    private OnAttributionChangedListener onAttributionChangedListener;
    private OnEventTrackingSucceededListener onEventTrackingSucceededListener;
    private OnEventTrackingFailedListener onEventTrackingFailedListener;
    private OnSessionTrackingSucceededListener onSessionTrackingSucceededListener;
    private OnSessionTrackingFailedListener onSessionTrackingFailedListener;

    /**
     * The context is dropped here, unlike the real SDK, which keeps it.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }

    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) {
        this.onEventTrackingSucceededListener = listener;
    }

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {
        this.onEventTrackingFailedListener = listener;
    }

    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener listener) {
        this.onSessionTrackingSucceededListener = listener;
    }

    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener listener) {
        this.onSessionTrackingFailedListener = listener;
    }

    @Override
    public String toString() {
        return "AdjustConfig(appToken=" + appToken + ", environment=" + environment + ", logLevel=" + logLevel + ")";
    }
}
