package com.threatmetrix.TrustDefender;

/** Stand-in for the older device profiling SDK's completion callback. */
public interface EndNotifier {
    void complete(ProfilingResult result);
}
