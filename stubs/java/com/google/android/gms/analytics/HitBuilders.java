// Stand-in for play-services-analytics (not served by any registry): only the members the app calls.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String name, String value) {
            if (name != null) {
                params.put(name, value);
            }
            return (T) this;
        }

        /**
         * The campaign parameters of an opened address (utm_source, utm_medium, utm_campaign,
         * utm_term, utm_content, gclid) under their hit keys; an address without them adds none.
         */
        public final T setCampaignParamsFromUrl(String url) {
            if (url == null) {
                return set(null, null);
            }
            android.net.Uri uri = android.net.Uri.parse(url);
            String[][] keys = {{"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
                    {"utm_term", "&ck"}, {"utm_content", "&cc"}, {"gclid", "&gclid"}};
            for (String[] key : keys) {
                String value = uri.isHierarchical() ? uri.getQueryParameter(key[0]) : null;
                if (value != null) {
                    set(key[1], value);
                }
            }
            return set(null, null);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }
}
