package com.dranelix.analytics.constants

/**
 * The list a product was seen or chosen in, as the analytics item list name: the kind of list,
 * then what names it (search term, designer, categories, ...), joined by " - ". Parts that are
 * missing or blank are left out.
 */
sealed class ItemListName(vararg parts: String?) {

    val name: String = parts.filterNot { it.isNullOrBlank() }.joinToString(SEPARATOR)

    object Basket : ItemListName("basket")

    object Homepage : ItemListName("homepage")

    object Wishlist : ItemListName("wishlist")

    class TextSearch(searchTerm: String) : ItemListName("search", searchTerm)

    class Designers(designerNameEn: String) : ItemListName("designer", designerNameEn)

    class Category(parentCategoryLabelEn: String, categoryLabelEn: String? = null) :
        ItemListName("category", parentCategoryLabelEn, categoryLabelEn)

    class EipPreview(parentCategoryLabelEn: String, categoryLabelEn: String? = null) :
        ItemListName("eip preview", parentCategoryLabelEn, categoryLabelEn)

    class Recommendation(type: String, designerName: String, productName: String?, partNumber: String?) :
        ItemListName("recommendation", type, designerName, productName, partNumber)

    private companion object {
        const val SEPARATOR = " - "
    }
}
