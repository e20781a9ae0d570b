package com.dranelix.domain.product

import com.dranelix.core.utils.FeatureToggleUtils
import com.obrario.sdk.product.model.Attribute
import javax.inject.Inject

/**
 * Tells the products of the shop's "considered" line (the ones whose attributes name it), which
 * get a badge and a section of their own while the feature is switched on.
 */
class ConsideredProductHelper @Inject constructor() {

    fun hasConsideredAttribute(attributes: List<Attribute>): Boolean =
        FeatureToggleUtils.enableConsidered() && attributes.any { it.identifier.equals(CONSIDERED_IDENTIFIER, ignoreCase = true) }

    private companion object {
        const val CONSIDERED_IDENTIFIER = "Considered"
    }
}
