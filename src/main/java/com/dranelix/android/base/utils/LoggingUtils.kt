package com.dranelix.android.base.utils

import com.obrario.core.networking.HttpLoggingLevel

object LoggingUtils {

    /**
     * Position is the id, so reordering changes every id.
     */
    private val loggingLevelsMap: List<HttpLoggingLevel> = listOf(
            HttpLoggingLevel.None,
            HttpLoggingLevel.Basic,
            HttpLoggingLevel.Headers,
            HttpLoggingLevel.Body
    )

    /**
     * Ids outside 0..3 throw IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getHttpLoggingLevel(id: Int): HttpLoggingLevel = loggingLevelsMap[id]

    /**
     * Returns -1 for a level not listed.
     */
    @JvmStatic
    fun getHttpLoggingLevelId(httpLoggingLevel: HttpLoggingLevel): Int = loggingLevelsMap.indexOf(httpLoggingLevel)
}
