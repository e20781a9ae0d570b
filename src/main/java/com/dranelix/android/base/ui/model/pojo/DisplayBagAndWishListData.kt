package com.dranelix.android.base.ui.model.pojo

/**
 * What a bag or wish-list row shows of a stored item: name, designer, badge, size, quantity and
 * the formatted prices. Everything starts empty (not on sale) until the converter fills it.
 */
class DisplayBagAndWishListData {
    var name: String = ""
    var designerName: String = ""
    var description: String = ""
    var colour: String = ""
    var badgeKey: String = ""
    var badgeLabel: String = ""
    var displaySize: String = ""
    var quantity: String = ""
    var price: String = ""
    var wasPrice: String = ""
    var discount: String = ""
    var discountPercent: String = ""
    var onSale: Boolean = false
}
