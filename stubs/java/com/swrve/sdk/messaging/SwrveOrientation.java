package com.swrve.sdk.messaging;

/** Stand-in for the Swrve SDK's campaign orientations. */
public enum SwrveOrientation {
    Portrait,
    Landscape,
    Both
}
