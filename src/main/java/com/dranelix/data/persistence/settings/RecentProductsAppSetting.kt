/*
 * Keeps a newest-first list of viewed products, capped at sixteen entries, as a serialized
 * setting. The add method reads the list through get, drops any earlier entry with the same part
 * number, puts the product at the front with the current time, and saves the trimmed list. The get
 * override deserializes with a RecentProduct type token and an empty list as default, and
 * getProducts maps the entries back to product summaries.
 */
package com.dranelix.data.persistence.settings

import com.google.gson.reflect.TypeToken
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.obrario.sdk.product.model.ProductSummary

class RecentProductsAppSetting(store: KeyValueStore) :
    AppSetting<List<*>>(
        store,
        AppSettingKey.HOMEPAGE_RECENT_PRODUCTS,
        List::class.java,
        emptyList<RecentProduct>()
    ) {

    companion object {
        private const val MAX_PRODUCTS_TO_SAVE = 16
    }

    /**
     * Add a new product to the recently viewed
     */
    fun add(value: ProductSummary) {
        val products = get()
        // If any stored element is not a RecentProduct, the whole stored list is discarded and add
        // starts from an empty list.
        val mutableProducts = if (products.all { it is RecentProduct }) {
            products
        } else {
            emptyList<RecentProduct>() }
            .filterIsInstance<RecentProduct>()
            .toMutableList()

        // Matching on partNumber moves a product that was viewed again to the front instead of
        // listing it twice.
        val productFound = mutableProducts.firstOrNull { it.product.partNumber == value.partNumber }

        if (productFound != null) {
            // Remove the product if it already exists
            mutableProducts.remove(productFound)
        }

        val viewTime = System.currentTimeMillis()
        mutableProducts.add(0, RecentProduct(value, viewTime))

        // With sixteen products already stored plus one new one, take keeps the first sixteen, so
        // the oldest entry is dropped.
        super.save(mutableProducts.take(MAX_PRODUCTS_TO_SAVE))
    }

    @Synchronized
    override fun get(): List<*> =
        super.get(object : TypeToken<List<RecentProduct>>() {}.type, ArrayList<RecentProduct>())

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getProducts(): List<ProductSummary> =
        (get() as? List<RecentProduct>)?.map { it.product } ?: emptyList()
}
