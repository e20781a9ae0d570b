/*
 * Holds private app-indexing strings, read once from resources through the application context
 * when the object is first used.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.R
import com.dranelix.core.utils.ApplicationUtils

object AppIndexingUtils {

    private const val DESIGNER_URL_KEY_SEPARATOR = "_"
    private const val HTTPS = "https://"
    private val BASE_URL = ApplicationUtils.appContext.getString(R.string.host_name)
    private val DESIGNER_PATH = ApplicationUtils.appContext.getString(R.string.app_indexing_designer_relative_path)
    /**
     * Declared after BASE_URL and DESIGNER_PATH because properties initialise in order, and the
     * parts are joined with no separator added.
     */
    private val INDEXABLE_PATH = HTTPS + BASE_URL + DESIGNER_PATH
    private val INDEXING_APP_NAME = ApplicationUtils.appContext.getString(R.string.app_name) + " "
}
