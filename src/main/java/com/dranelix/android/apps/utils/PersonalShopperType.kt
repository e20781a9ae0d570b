package com.dranelix.android.apps.utils

import kotlin.annotation.AnnotationRetention

/**
 * Source-only marker for personal shopper type values.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PersonalShopperType
