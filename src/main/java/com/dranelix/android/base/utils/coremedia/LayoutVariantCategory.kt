/*
 * Each constant holds its variant's text in layoutVariant, and CoreMediaCategory compares a
 * teaser's variant against that text, ignoring case, rather than against the constant's name.
 */
package com.dranelix.android.base.utils.coremedia

/**
 * The CMS layout variants of the category teasers on the categories page.
 */
enum class LayoutVariantCategory(val layoutVariant: String) {
    CATEGORY_BLANK("category-blank"),
    CATEGORY_DEFAULT("category-default"),
    CATEGORY_CUSTOM_LIST("category-custom-list"),
    /**
     * This and CATEGORY_SALE_NO_TITLE are the two variants for which
     * CoreMediaCategory.isSaleCategory answers true.
     */
    CATEGORY_SALE("category-sale"),
    CATEGORY_SALE_NO_TITLE("category-sale-no-title"),
    CATEGORY_WHATS_NEW("category-whats-new"),
    CATEGORY_EIP_PREVIEW("category-eip-preview"),
    CATEGORY_PRIVATE_EIP_SALE("category-private-eip-sale"),
    CATEGORY_PRIVATE_TOP_SPENDER_SALE("category-private-top-spender-sale"),
    CATEGORY_PRIVATE_SUBSCRIBER_SALE("category-private-subscriber-sale");
}
