package com.swrve.sdk.messaging;

/** Stand-in for what the Swrve SDK tells about a pressed in-app message button. */
public class SwrveMessageButtonDetails {
    private final String buttonName;
    private final String actionValue;

    public SwrveMessageButtonDetails(String buttonName, String actionValue) {
        this.buttonName = buttonName;
        this.actionValue = actionValue;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getActionValue() {
        return actionValue;
    }
}
