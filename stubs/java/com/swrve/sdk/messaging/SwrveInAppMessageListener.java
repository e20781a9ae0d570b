package com.swrve.sdk.messaging;

import android.content.Context;

/** Stand-in for the Swrve SDK's in-app message callback. */
public interface SwrveInAppMessageListener {

    enum SwrveMessageAction {
        Impression, Custom, Dismiss, CopyToClipboard
    }

    void onAction(Context context, SwrveMessageAction action, SwrveMessageDetails messageDetails,
                  SwrveMessageButtonDetails selectedButton);
}
