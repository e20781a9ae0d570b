package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.reflect.TypeToken
import com.obrario.sdk.product.model.ProductSummary

/**
 * The products the user viewed last, newest first, at most [MAX_PRODUCTS_TO_SAVE].
 */
class RecentProductsAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<List<*>>(store, AppSetting.AppSettingKey.HOMEPAGE_RECENT_PRODUCTS, List::class.java, emptyList<RecentProduct>()) {

    /** A product the user viewed and when, in milliseconds. */
    data class RecentProduct(val product: ProductSummary, val viewTime: Long)

    companion object {
        private const val MAX_PRODUCTS_TO_SAVE = 16
    }

    /** Puts the product first; a product viewed again moves to the front instead of repeating. */
    @Synchronized
    fun add(value: ProductSummary) {
        val products = get().filterIsInstance<RecentProduct>().toMutableList()
        products.removeAll { it.product.partNumber == value.partNumber }
        products.add(0, RecentProduct(value, System.currentTimeMillis()))
        super.save(products.take(MAX_PRODUCTS_TO_SAVE))
    }

    @Synchronized
    override fun get(): List<*> =
        super.get(object : TypeToken<List<RecentProduct>>() {}.type, ArrayList<RecentProduct>())

    val products: List<ProductSummary>
        @Synchronized get() = get().filterIsInstance<RecentProduct>().map { it.product }
}
