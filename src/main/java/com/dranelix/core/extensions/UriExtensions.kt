package com.dranelix.core.extensions

import android.net.Uri

/** The query parameters of the URI, the first value of each name; none for an opaque one (mailto:, tel:). */
fun Uri.getQueryKeyValueMap(): Map<String, String> =
    if (isHierarchical) queryParameterNames.associateWith { getQueryParameter(it).orEmpty() } else emptyMap()
