package com.dranelix.android.base.utils

import com.dranelix.android.base.utils.extensions.isTopLevelCategory
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.search.model.SuggestionCategory
import java.util.Locale

/**
 * A selected category is a chain: each level holds the next one as its first child. Category url
 * keys are paths ("/clothing/dresses"), each level's key extending its parent's.
 */
object CategoryUtils {

    private const val KEY_SEPARATOR = "/"

    /** The chain's levels from the top down: [women, clothing, dresses]; none for a null category. */
    @JvmStatic
    fun flattenCategory(category: Category?): List<Category> =
        generateSequence(category) { it.children.firstOrNull() }.toList()

    /** The chain made from the levels given, top first; null when there are none. */
    @JvmStatic
    fun joinCategories(categories: List<Category>): Category? =
        categories.foldRight(null as Category?) { level, child ->
            level.copy(children = listOfNotNull(child))
        }

    /** The deepest level of the chain. */
    @JvmStatic
    fun getLowestCategory(category: Category): Category = flattenCategory(category).last()

    /**
     * The keys of the levels a key is made of, top first: "/clothing/dresses" gives
     * ["/clothing", "/clothing/dresses"]. A null or empty key gives none.
     */
    @JvmStatic
    fun splitCategoryKey(categoryKey: String?): List<String> {
        val parts = categoryKey.orEmpty().split(KEY_SEPARATOR).filter { it.isNotEmpty() }
        val leading = if (categoryKey.orEmpty().startsWith(KEY_SEPARATOR)) KEY_SEPARATOR else ""
        return parts.indices.map { index -> leading + parts.subList(0, index + 1).joinToString(KEY_SEPARATOR) }
    }

    /** The key of the level above ("/clothing/dresses" gives "/clothing"); null at the top. */
    @JvmStatic
    fun getParentCategoryUrlKey(categoryKey: String?): String? =
        splitCategoryKey(categoryKey).let { keys -> keys.getOrNull(keys.size - 2) }

    /** A category suggestion's title, upper case like the other suggestions: its name, then its child category when it has one. */
    @JvmStatic
    fun getCategorySuggestionName(suggestion: SuggestionCategory): String =
        listOfNotNull(suggestion.name, suggestion.childCategory?.takeIf { it.isNotBlank() })
            .joinToString(" - ")
            .uppercase(Locale.getDefault())

    /**
     * The categories a product page lists as tags: the deepest level of each of the product's
     * category chains, once each, leaving out the named pages (sale, just in, designer, EIP).
     */
    @JvmStatic
    fun filterRelatedCategories(productDetails: ProductDetails): List<Category> =
        productDetails.categories.map { getLowestCategory(it) }
            .filter { category -> category.label.isNotBlank() && category.attributes.none { it.isTopLevelCategory() } }
            .distinctBy { it.identifier }
}
