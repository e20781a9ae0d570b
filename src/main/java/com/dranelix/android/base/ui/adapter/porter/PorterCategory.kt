/*
 * Maps each Porter category to a string resource id for its display title and to a key string that
 * is looked up in the app's resources. Each constant overrides the two abstract properties in its
 * own body. The key getter reads ApplicationUtils.appContext on every access, so the key follows
 * the current resource configuration. It also needs that context to be set before any key is read.
 * The declaration order sets each constant's ordinal and the order that values() returns.
 */
package com.dranelix.android.base.ui.adapter.porter

import com.dranelix.android.base.R
import com.dranelix.core.utils.ApplicationUtils

enum class PorterCategory {
    LATEST {
        override val titleResource: Int = R.string.porter_digital_category_latest
        // The key is a getter, not a stored value: it is resolved again on every read and never
        // cached. The same pattern repeats for every constant below.
        override val key: String
            get() = ApplicationUtils.appContext.getString(R.string.porter_digital_category_key_latest)
    },
    FASHION {
        override val titleResource: Int = R.string.porter_digital_category_fashion
        override val key: String
            get() = ApplicationUtils.appContext.getString(R.string.porter_digital_category_key_fashion)
    },
    BEAUTY {
        override val titleResource: Int = R.string.porter_digital_category_beauty
        override val key: String
            get() = ApplicationUtils.appContext.getString(R.string.porter_digital_category_key_beauty)
    },
    FINE_JEWELRY_AND_WATCHES {
        override val titleResource: Int = R.string.porter_digital_fine_jewelry_and_watches
        override val key: String
            get() = ApplicationUtils.appContext.getString(R.string.porter_digital_category_key_fine_jewelry_watches)
    },
    REPORTER {
        override val titleResource: Int = R.string.porter_digital_category_reporter
        override val key: String
            get() = ApplicationUtils.appContext.getString(R.string.porter_digital_category_key_reporter)
    },
    COVER_STORIES {
        override val titleResource: Int = R.string.porter_digital_category_cover_stories
        override val key: String
            get() = ApplicationUtils.appContext.getString(R.string.porter_digital_category_key_cover_stories)
    },
    INCREDIBLE_WOMEN {
        override val titleResource: Int = R.string.porter_digital_category_incredible_women
        override val key: String
            get() = ApplicationUtils.appContext.getString(R.string.porter_digital_category_key_incredible_women)
    },
    LIFESTYLE {
        override val titleResource: Int = R.string.porter_digital_category_lifestyle
        override val key: String
            get() = ApplicationUtils.appContext.getString(R.string.porter_digital_category_key_lifestyle)
    },
    VIDEO {
        override val titleResource: Int = R.string.porter_digital_category_video
        override val key: String
            get() = ApplicationUtils.appContext.getString(R.string.porter_digital_category_key_video)
    };

    /**
     * A string resource id meant for the user-facing label. Callers resolve it through a Context
     * themselves.
     */
    abstract val titleResource: Int
    /**
     * A string read from the app's resources. Callers compare it or send it on, for example as the
     * selected-category value.
     */
    abstract val key: String
}
