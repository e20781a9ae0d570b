package com.dranelix.android.base.zlayer.features.productdetails.injection

import javax.inject.Qualifier

/** The title the product details screen was opened with. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForTitle
