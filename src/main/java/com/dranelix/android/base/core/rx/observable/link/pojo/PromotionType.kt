/*
 * Maps promotion type strings to enum constants, each holding its text form. A case-insensitive
 * lookup falls back to UNKNOWN.
 */
package com.dranelix.android.base.core.rx.observable.link.pojo

enum class PromotionType(val value: String) {
    ADVERTISING("Advertising"),
    BAG("Bag"),
    CATEGORY_LIST("CategoryList"),
    CLEARANCE("Clearance"),
    CUSTOM_LIST("CustomList"),
    DESIGNER_AZ("DesignerAZ"),
    DESIGNER_LIST("DesignerList"),
    EIP_PREVIEW("EipPreview"),
    EMAIL("Email"),
    HOME("Home"),
    JOURNAL("Journal"),
    /**
     * The value contains spaces and a hyphen, so from needs the exact text "Pop-Up Sale", with
     * only case allowed to differ.
     */
    POPUP_SALE("Pop-Up Sale"),
    PORTER("Porter"),
    PRIVATE_VIEW("PrivateView"),
    PRODUCT_PAGE("ProductPage"),
    SALE("Sale"),
    STYLE_COUNCIL("StyleCouncil"),
    STYLE_COUNCIL_PLACES_BAR("StyleCouncilBar"),
    STYLE_COUNCIL_PLACES_HOTEL("StyleCouncilHotel"),
    STYLE_COUNCIL_PLACES_RESTAURANT("StyleCouncilRestaurant"),
    STYLE_COUNCIL_MEMBERS("StyleCouncilMembers"),
    STYLE_COUNCIL_PLACE("StyleCouncilPlace"),
    STYLE_COUNCIL_MEMBER("StyleCouncilMember"),
    UNKNOWN("Unknown"),
    VIDEO_LINK("VideoLink"),
    WEB_LINK("WebLink"),
    WHATS_NEW("WhatsNew"),
    WISH_LIST("WishList");

    companion object {
        /**
         * Scans the constants in declaration order. Null or unmatched text such as "bags" gives
         * UNKNOWN, while "bag" gives BAG.
         */
        fun from(text: String?): PromotionType =
            values()
                .firstOrNull { it.value.equals(text, ignoreCase = true) }
                ?: UNKNOWN
    }
}
