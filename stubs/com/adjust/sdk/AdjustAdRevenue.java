// Stand-in for the Adjust SDK, which no registry here serves: one ad-revenue
// record, which Adjust.trackAdRevenue only logs.
package com.adjust.sdk;

/**
 * Setters only store; toString alone reads these values, which the real SDK sends to Adjust.
 */
public final class AdjustAdRevenue {
    private final String source;
    private Double revenue;
    private String currency;
    private String adRevenuePlacement;
    private String adRevenueNetwork;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenuePlacement(String adRevenuePlacement) {
        this.adRevenuePlacement = adRevenuePlacement;
    }

    public void setAdRevenueNetwork(String adRevenueNetwork) {
        this.adRevenueNetwork = adRevenueNetwork;
    }

    @Override
    public String toString() {
        return "AdjustAdRevenue(source=" + source + ", revenue=" + revenue + " " + currency
                + ", placement=" + adRevenuePlacement + ", network=" + adRevenueNetwork + ")";
    }
}
