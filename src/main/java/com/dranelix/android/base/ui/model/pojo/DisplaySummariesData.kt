package com.dranelix.android.base.ui.model.pojo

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
}
