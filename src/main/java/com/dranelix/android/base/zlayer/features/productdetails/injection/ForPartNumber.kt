package com.dranelix.android.base.zlayer.features.productdetails.injection

import javax.inject.Qualifier

/** The part number of the product the details screen shows. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForPartNumber
