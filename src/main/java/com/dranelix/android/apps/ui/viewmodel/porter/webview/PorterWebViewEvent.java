/*
 * Base type for general web view events, sharing the PorterEvent marker. Its one subtype, Refresh,
 * is a singleton reached through INSTANCE and, like the add-to-bag events, calls the marker
 * constructor with null.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.webview;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PorterWebViewEvent implements PorterEvent {
    public static final int $stable = 0;

    private PorterWebViewEvent() {
    }

    public PorterWebViewEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Refresh extends PorterWebViewEvent {
        public static final int $stable = 0;
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }
}
