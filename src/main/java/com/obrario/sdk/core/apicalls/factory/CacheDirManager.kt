package com.obrario.sdk.core.apicalls.factory

import java.io.File

/** Where a client keeps its HTTP cache; null for no cache. */
interface CacheDirManager {
    fun getCacheDir(): File?
}
