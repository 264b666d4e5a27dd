// Stand-in for the Adjust SDK, which no registry here serves: the SDK's log level,
// which the stand-in only reports.
package com.adjust.sdk;

public enum LogLevel {
    /**
     * Only VERBOSE exists here; the real SDK has more levels.
     */
    VERBOSE
}
