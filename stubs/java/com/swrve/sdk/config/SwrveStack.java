package com.swrve.sdk.config;

/** Stand-in for the Swrve SDK's data-centre choice (the SDK has no registry artifact). */
public enum SwrveStack {
    US, EU
}
