/*
 * Keeps the timeout converted to milliseconds, so 10 SECONDS gives 10000, plus the retry count;
 * nothing here connects.
 */
package com.lexisnexisrisk.threatmetrix.tmxprofilingconnections;

import java.util.concurrent.TimeUnit;

/** Stand-in for the device profiling SDK's connection settings. */
public class TMXProfilingConnections {
    private long connectionTimeoutMillis;
    private int retryTimes;

    public TMXProfilingConnections setConnectionTimeout(int timeout, TimeUnit unit) {
        this.connectionTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public long getConnectionTimeoutMillis() {
        return connectionTimeoutMillis;
    }

    public int getRetryTimes() {
        return retryTimes;
    }
}
