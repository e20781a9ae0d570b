package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.bag.model.Bag

/**
 * What the bag held when checkout was opened, kept until the order is confirmed so that the
 * experiments' order and unit-purchase events can report it. Saving null removes it.
 */
@Singleton
class OptimizelyBagAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<OptimizelyBagAppSetting.OptimizelyBag?>(store, AppSetting.AppSettingKey.OPTIMIZELY_BAG, OptimizelyBag::class.java, null) {

    /** The bag's order, its number of distinct items, its total and its lines. */
    data class OptimizelyBag(
        val orderId: String,
        val totalUniqueItems: Int,
        val grandTotal: Amount?,
        val items: List<OptimizelyBagItem>
    )

    /** One bag line: the product size, how many and the line's price. */
    data class OptimizelyBagItem(val partNumber: String, val quantity: Int, val price: Amount?)

    companion object {
        fun Bag.convertToOptimizelyBag(): OptimizelyBag = OptimizelyBag(
            orderId, totalUniqueItems, grandTotal,
            orderItems.map { OptimizelyBagItem(it.partNumber, it.quantity, it.orderItemPrice) }
        )
    }
}
