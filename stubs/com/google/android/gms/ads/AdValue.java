// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the value of a
// paid event. The stand-in ads never report paid events themselves; only a test makes one.
package com.google.android.gms.ads;

public final class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    // The stand-in's own constructor, for tests that send a paid event (not SDK API).
    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
