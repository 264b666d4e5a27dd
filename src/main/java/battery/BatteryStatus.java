package battery;

/**
 * One reading of the battery, published once a second by BatteryViewModel. Amperage values are in
 * mA and -1 when the device does not report them; wattage is -1.0 when unknown.
 */
public final class BatteryStatus {
    /**
     * These are the process-wide bounds at the time of this reading, not bounds of this reading
     * alone.
     */
    public final int minAmperage;
    public final int maxAmperage;
    public final int currentNow;
    /**
     * Negative while discharging; -1 while charging or when unknown.
     */
    public final int dischargeCurrent;
    public final double wattage;
    public final boolean charging;
    public final boolean present;
    public final String status;
    /**
     * Text, not a number: "_ _" when the device gives no count.
     */
    public final String cycleCount;

    public BatteryStatus(int minAmperage, int maxAmperage, int currentNow, int dischargeCurrent, double wattage,
            boolean charging, boolean present, String status, String cycleCount) {
        this.minAmperage = minAmperage;
        this.maxAmperage = maxAmperage;
        this.currentNow = currentNow;
        this.dischargeCurrent = dischargeCurrent;
        this.wattage = wattage;
        this.charging = charging;
        this.present = present;
        this.status = status;
        this.cycleCount = cycleCount;
    }

    @Override
    public final String toString() {
        return "BatteryStatus(minAmperage=" + minAmperage + ", maxAmperage=" + maxAmperage + ", currentNow="
                + currentNow + ", dischargeCurrent=" + dischargeCurrent + ", wattage=" + wattage + ", charging="
                + charging + ", present=" + present + ", status=" + status + ", cycleCount=" + cycleCount + ")";
    }
}
