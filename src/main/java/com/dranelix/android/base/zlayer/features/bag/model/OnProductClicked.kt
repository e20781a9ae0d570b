/*
 * Carries the SKU summary of a tapped product.
 */
package com.dranelix.android.base.zlayer.features.bag.model

import com.obrario.sdk.product.model.SkuSummary

data class OnProductClicked(val product: SkuSummary) : BagSectionEvent()
