package app.battery.info;

import java.util.LinkedList;

/**
 * In-memory history of battery readings; the info screen reads it while binding a status.
 */
public final class BatteryLog {
    /**
     * Raw, shared and static: any object may be added, and readers must cast.
     */
    public static final LinkedList entries = new LinkedList();

    private BatteryLog() {
    }
}
