package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.reflect.TypeToken
import com.obrario.sdk.product.model.ProductSummary

/**
 * Debug builds only: the products opened from a product list, newest first, at most
 * [MAX_PRODUCTS_TO_SAVE].
 */
class RecentWCSProductsAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<List<*>>(store, AppSetting.AppSettingKey.RECENT_WCS_PRODUCTS, List::class.java, emptyList<ProductSummary>()) {

    companion object {
        private const val MAX_PRODUCTS_TO_SAVE = 16
    }

    /** Puts the product first; a product opened again moves to the front instead of repeating. */
    @Synchronized
    fun add(value: ProductSummary) {
        val products = get().filterIsInstance<ProductSummary>().toMutableList()
        products.removeAll { it.partNumber == value.partNumber }
        products.add(0, value)
        super.save(products.take(MAX_PRODUCTS_TO_SAVE))
    }

    @Synchronized
    override fun get(): List<*> =
        super.get(object : TypeToken<List<ProductSummary>>() {}.type, ArrayList<ProductSummary>())

    val products: List<ProductSummary>
        @Synchronized get() = get().filterIsInstance<ProductSummary>()
}
