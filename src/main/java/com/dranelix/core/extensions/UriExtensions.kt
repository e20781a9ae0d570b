package com.dranelix.core.extensions

import android.net.Uri

/** The query parameters of the URI, the first value of each name. */
fun Uri.getQueryKeyValueMap(): Map<String, String> =
    queryParameterNames.associateWith { getQueryParameter(it).orEmpty() }
