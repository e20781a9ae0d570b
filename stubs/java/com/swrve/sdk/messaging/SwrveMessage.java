package com.swrve.sdk.messaging;

/** Stand-in for a Swrve in-app message: only its name. */
public class SwrveMessage {
    private final String name;

    public SwrveMessage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
