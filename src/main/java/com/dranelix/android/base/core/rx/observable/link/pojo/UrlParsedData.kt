package com.dranelix.android.base.core.rx.observable.link.pojo

import com.dranelix.api.client.event.pojo.PromotionType

/**
 * A shop link parsed for its list filters: the promotion page it belongs to and the path
 * arguments that name the category, designer or colour.
 */
data class UrlParsedData(
    val promotionType: PromotionType,
    val arguments: List<String>,
    val isSale: Boolean = false,
    val needsAuthentication: Boolean = false
)
