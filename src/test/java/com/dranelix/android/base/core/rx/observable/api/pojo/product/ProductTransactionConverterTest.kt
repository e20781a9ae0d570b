/*
 * Parses server items from JSON with Gson and passes them through ProductTransactionConverter's
 * three entry points: bag items, wish list items and bag transactions. The assertions check the
 * action, result, sync state and price currency given to each transaction. They also check that a
 * bag transaction is dropped when the DAO holds no matching item.
 */
package com.dranelix.android.base.core.rx.observable.api.pojo.product

import com.dranelix.api.client.bag.pojo.BagTransactionAction
import com.dranelix.api.client.bag.pojo.BagTransactionResult
import com.dranelix.api.client.bag.pojo.BasketItem
import com.dranelix.api.client.bag.pojo.BasketTransaction
import com.dranelix.api.client.wishlist.pojo.WishListItem
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction
import com.dranelix.api.client.wishlist.pojo.WishListTransactionResult
import com.dranelix.persistence.database.ormlite.dao.LocalBagTransactionDao
import com.dranelix.persistence.database.ormlite.models.ProductItem
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How the server's bag and wish list become local transactions. */
class ProductTransactionConverterTest {

    private val gson = Gson()

    @Test
    fun serverBagItemsAreSyncedAddsAndVouchersTakeTheCountryCurrency() {
        // Gson builds the items from JSON, so only the fields the converter reads need values. The
        // coat has quantity 2 and a USD price.
        val item = gson.fromJson("""{"sku":"A1","quantity":2,"summaries":{"name":"Coat","price":{"amount":12500,"divisor":100,"currency":"USD"}}}""", BasketItem::class.java)
        // The voucher is also priced in USD but is flagged as a voucher and carries voucherInfo.
        val voucher = gson.fromJson("""{"sku":"V1","quantity":1,"voucher":true,"voucherInfo":{"to":"Ann"},"summaries":{"price":{"amount":5000,"divisor":100,"currency":"USD"}}}""", BasketItem::class.java)

        // The second argument is the country's currency. The two results are destructured in the
        // order of the input items.
        val (bagItem, voucherItem) = ProductTransactionConverter.fromBagItems(listOf(item, voucher), "GBP")

        assertEquals(BagTransactionAction.ADD, bagItem.action)
        assertEquals(BagTransactionResult.PRODUCT_ADDED, bagItem.result)
        assertEquals(ProductItem.State.SYNCED, bagItem.item.state)
        assertEquals(2, bagItem.item.quantity)
        // An ordinary item keeps its own currency, USD, while the voucher's is replaced with the
        // given GBP.
        assertEquals("USD", bagItem.item.price.currency)
        assertEquals("GBP", voucherItem.item.price.currency)
        assertEquals("Ann", voucherItem.item.voucherInfo.to)
    }

    @Test
    fun onlyRemoteWishListItemsCountAsSynced() {
        val item = gson.fromJson("""{"sku":"W1","itemId":7}""", WishListItem::class.java)

        // The boolean says whether the items came from the server. The same item is converted both
        // ways.
        val remote = ProductTransactionConverter.fromWishListItems(listOf(item), true).single()
        val local = ProductTransactionConverter.fromWishListItems(listOf(item), false).single()

        assertEquals(WishListTransactionAction.ADD, remote.action)
        assertEquals(WishListTransactionResult.PRODUCT_ADDED, remote.result)
        assertEquals(ProductItem.State.SYNCED, remote.item.state)
        // itemId is carried over from the JSON's value of 7.
        assertEquals(7, remote.itemId)
        // A local item has no result yet and stays PENDING. Its quantity is 1 although the JSON
        // gives none.
        assertNull(local.result)
        assertEquals(ProductItem.State.PENDING, local.item.state)
        assertEquals(1, local.item.quantity)
    }

    @Test
    fun aServerBagTransactionWithNoStoredItemIsLeftOut() {
        // The DAO is built with a null connection source. Only getItem is overridden, and it
        // answers null for every sku.
        val dao = object : LocalBagTransactionDao(null) {
            override fun getItem(sku: String?): ProductItem? = null
        }
        val transaction = BasketTransaction().apply { sku = "A1"; action = BagTransactionAction.ADD }

        // With no stored item for A1, the converter returns an empty list.
        assertEquals(0, ProductTransactionConverter.fromBagTransactions(dao, listOf(transaction)).size)
    }
}
