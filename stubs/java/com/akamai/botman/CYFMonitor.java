// Stand-in for Akamai's Bot Manager SDK (no registry serves it): the member the app calls.
// It gathers no device or sensor data here, so the sensor data it hands out is empty.
package com.akamai.botman;

public final class CYFMonitor {
    private CYFMonitor() {
    }

    public static synchronized String getSensorData() {
        return "";
    }
}
