/*
 * Copies the builder's background colour and listener into final fields; unset values stay zero or
 * null.
 */
package com.swrve.sdk.config;

import com.swrve.sdk.messaging.SwrveInAppMessageListener;

/** Stand-in for the Swrve SDK's in-app message settings: background colour and action listener. */
public class SwrveInAppMessageConfig {
    private final int defaultBackgroundColor;
    private final SwrveInAppMessageListener messageListener;

    private SwrveInAppMessageConfig(Builder builder) {
        this.defaultBackgroundColor = builder.defaultBackgroundColor;
        this.messageListener = builder.messageListener;
    }

    public int getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    public SwrveInAppMessageListener getMessageListener() {
        return messageListener;
    }

    public static class Builder {
        private int defaultBackgroundColor;
        private SwrveInAppMessageListener messageListener;

        public Builder defaultBackgroundColor(int color) {
            this.defaultBackgroundColor = color;
            return this;
        }

        public Builder messageListener(SwrveInAppMessageListener listener) {
            this.messageListener = listener;
            return this;
        }

        public SwrveInAppMessageConfig build() {
            return new SwrveInAppMessageConfig(this);
        }
    }
}
