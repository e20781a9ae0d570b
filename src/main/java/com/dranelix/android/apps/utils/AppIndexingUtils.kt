@file:JvmName("AppIndexingUtils")

package com.dranelix.android.apps.utils

import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.builders.Indexables
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R

private val HTTPS = "https://"
/**
 * These top-level values are read once, when the file class first loads, and need the
 * NapApplication instance to exist by then.
 */
private val BASE_URL = NapApplication.getInstance().resources.getString(R.string.host_name)
private val DESIGNER_PATH = NapApplication.getInstance().resources.getString(R.string.app_indexing_designer_relative_path)
private val INDEXING_APP_NAME = "${NapApplication.getInstance().resources.getString(R.string.app_name)} "

private val INDEXABLE_PATH = "$HTTPS$BASE_URL$DESIGNER_PATH"
private val DESIGNER_URL_KEY_SEPARATOR = "_"

fun addDesigner(designerList: Array<String>) {
    if (designerList.isNotEmpty()) {
        // Existing entries are cleared only when the array is non-empty. An empty array leaves the
        // index untouched.
        FirebaseAppIndex.getInstance().removeAll()
        for (designer in designerList.filter { it.isNotEmpty() }) {
            // For example, the key "blue_line" gets the name "<app name> blue line" and a URL that
            // ends in "blue_line".
            val indexable = Indexables.newSimple(INDEXING_APP_NAME + designer.replace(DESIGNER_URL_KEY_SEPARATOR , " "), "$INDEXABLE_PATH$designer")
            FirebaseAppIndex.getInstance().update(indexable)
        }
    }
}
