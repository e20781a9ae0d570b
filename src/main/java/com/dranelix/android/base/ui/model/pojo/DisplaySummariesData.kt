package com.dranelix.android.base.ui.model.pojo

import com.obrario.sdk.product.model.Badge

/**
 * What a product card shows of a summary: badge, designer, name and the formatted prices.
 * Everything starts empty (not on sale) until a converter fills it.
 */
class DisplaySummariesData {
    var badgeKey: String = ""
    var badgeLabel: String = ""
    var brandDesigner: String = ""
    var name: String = ""
    var price: String = ""
    var wasPrice: String = ""
    var onSale: Boolean = false
    var saleDiscount: String = ""
    var saleDiscountPercent: String = ""
    /** Set by SummariesDataConverter, for the product list cell. */
    var badge: Badge? = null
    var shortDescription: String = ""
    val isOnSale: Boolean get() = onSale
}
