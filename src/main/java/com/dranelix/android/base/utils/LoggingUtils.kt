package com.dranelix.android.base.utils

import com.dranelix.persistence.settings.HttpLoggingAppSetting
import com.obrario.core.networking.HttpLoggingLevel

object LoggingUtils {

    /**
     * Set from the application component on first use through getInstance (Dagger injects no
     * Kotlin object's fields).
     */
    lateinit var httpLoggingAppSetting: HttpLoggingAppSetting

    val isInjected: Boolean get() = ::httpLoggingAppSetting.isInitialized

    /**
     * On when a level other than None is stored.
     */
    val isHttpLoggingEnabled: Boolean
        get() = httpLoggingAppSetting.get().let { it != null && it != getHttpLoggingLevelId(HttpLoggingLevel.None) }

    fun setHttpLoggingLevel(httpLoggingLevel: HttpLoggingLevel) {
        httpLoggingAppSetting.save(getHttpLoggingLevelId(httpLoggingLevel))
    }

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
