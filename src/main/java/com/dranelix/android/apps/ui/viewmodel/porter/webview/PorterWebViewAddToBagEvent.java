/*
 * Models four outcomes of an add-to-bag request as singleton subclasses: loading, success, a
 * select-size error and a general failure. Each subclass exposes a single INSTANCE and has a
 * private constructor, so callers can compare events by identity or test them with instanceof.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.webview;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PorterWebViewAddToBagEvent implements PorterEvent {
    public static final int $stable = 0;

    private PorterWebViewAddToBagEvent() {
    }

    /**
     * The marker argument is ignored. Each subclass passes null here just to reach the private
     * no-argument constructor.
     */
    public PorterWebViewAddToBagEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class AddToBagLoading extends PorterWebViewAddToBagEvent {
        public static final int $stable = 0;
        public static final AddToBagLoading INSTANCE = new AddToBagLoading();

        private AddToBagLoading() {
            super(null);
        }
    }

    public static final class AddToBagSuccess extends PorterWebViewAddToBagEvent {
        public static final int $stable = 0;
        public static final AddToBagSuccess INSTANCE = new AddToBagSuccess();

        private AddToBagSuccess() {
            super(null);
        }
    }

    public static final class AddToBagErrorSelectSize extends PorterWebViewAddToBagEvent {
        public static final int $stable = 0;
        public static final AddToBagErrorSelectSize INSTANCE = new AddToBagErrorSelectSize();

        private AddToBagErrorSelectSize() {
            super(null);
        }
    }

    public static final class AddToBagErrorFailed extends PorterWebViewAddToBagEvent {
        public static final int $stable = 0;
        public static final AddToBagErrorFailed INSTANCE = new AddToBagErrorFailed();

        private AddToBagErrorFailed() {
            super(null);
        }
    }
}
