/*
 * Defines the nine Porter content categories, each giving a category key and the string resource
 * for its title. Every constant overrides getKey to read its key from the app's string resources
 * through ApplicationUtils' app context, and getTitleResource to return a resource id for display.
 * entries holds the constants in declaration order, from LATEST to VIDEO, and is built once when
 * the enum initialises.
 */
package com.dranelix.android.apps.ui.adapter.porter;

import com.dranelix.android.apps.R;
import com.dranelix.common.utils.ApplicationUtils;

import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;

public enum PorterCategory {
    /**
     * Each constant passes null to the marker constructor, which only forwards to the no-argument
     * one.
     */
    LATEST(null) {
        @Override
        public String getKey() {
            // The key is looked up again on every call rather than stored. ApplicationUtils must
            // therefore hold an app context whenever getKey runs.
            String string = ApplicationUtils.INSTANCE.getAppContext().getString(R.string.porter_digital_category_key_latest);
            return string;
        }

        @Override
        public int getTitleResource() {
            // Returns an id rather than text, so unlike getKey no context is needed here.
            return R.string.porter_digital_category_latest;
        }
    },
    FASHION(null) {
        @Override
        public String getKey() {
            String string = ApplicationUtils.INSTANCE.getAppContext().getString(R.string.porter_digital_category_key_fashion);
            return string;
        }

        @Override
        public int getTitleResource() {
            return R.string.porter_digital_category_fashion;
        }
    },
    BEAUTY(null) {
        @Override
        public String getKey() {
            String string = ApplicationUtils.INSTANCE.getAppContext().getString(R.string.porter_digital_category_key_beauty);
            return string;
        }

        @Override
        public int getTitleResource() {
            return R.string.porter_digital_category_beauty;
        }
    },
    FINE_JEWELRY_AND_WATCHES(null) {
        @Override
        public String getKey() {
            String string = ApplicationUtils.INSTANCE.getAppContext().getString(R.string.porter_digital_category_key_fine_jewelry_watches);
            return string;
        }

        @Override
        public int getTitleResource() {
            return R.string.porter_digital_fine_jewelry_and_watches;
        }
    },
    REPORTER(null) {
        @Override
        public String getKey() {
            String string = ApplicationUtils.INSTANCE.getAppContext().getString(R.string.porter_digital_category_key_reporter);
            return string;
        }

        @Override
        public int getTitleResource() {
            return R.string.porter_digital_category_reporter;
        }
    },
    COVER_STORIES(null) {
        @Override
        public String getKey() {
            String string = ApplicationUtils.INSTANCE.getAppContext().getString(R.string.porter_digital_category_key_cover_stories);
            return string;
        }

        @Override
        public int getTitleResource() {
            return R.string.porter_digital_category_cover_stories;
        }
    },
    INCREDIBLE_WOMEN(null) {
        @Override
        public String getKey() {
            String string = ApplicationUtils.INSTANCE.getAppContext().getString(R.string.porter_digital_category_key_incredible_women);
            return string;
        }

        @Override
        public int getTitleResource() {
            return R.string.porter_digital_category_incredible_women;
        }
    },
    LIFESTYLE(null) {
        @Override
        public String getKey() {
            String string = ApplicationUtils.INSTANCE.getAppContext().getString(R.string.porter_digital_category_key_lifestyle);
            return string;
        }

        @Override
        public int getTitleResource() {
            return R.string.porter_digital_category_lifestyle;
        }
    },
    VIDEO(null) {
        @Override
        public String getKey() {
            String string = ApplicationUtils.INSTANCE.getAppContext().getString(R.string.porter_digital_category_key_video);
            return string;
        }

        @Override
        public int getTitleResource() {
            return R.string.porter_digital_category_video;
        }
    };

    /**
     * Built from values() once, so callers see the constants in declaration order.
     */
    private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());

    PorterCategory(DefaultConstructorMarker marker) {
        this();
    }

    public final static EnumEntries getEntries() {
        return entries;
    }

    PorterCategory() {
    }

    /**
     * Both methods are abstract, so each new constant must supply its own key lookup and title
     * resource.
     */
    public abstract String getKey();

    public abstract int getTitleResource();
}
