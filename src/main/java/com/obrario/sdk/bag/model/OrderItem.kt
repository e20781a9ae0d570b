/*
 * Models one bag line: the product size, quantity, prices, optional reservation, chosen shipping
 * method and address, the shipping methods and packaging it may use, and the ProductDetails to
 * show. The order-history package has a class of the same name, so code using both must import one
 * by its full name or an alias.
 */
package com.obrario.sdk.bag.model

import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.shippingdetails.model.ShippingMethod
import java.io.Serializable

/** One line of the bag: a product size, its quantity, the product it belongs to, and where and how it ships. */
data class OrderItem(
    val orderItemId: String = "",
    val partNumber: String = "",
    val quantity: Int = 0,
    val imageTemplate: String? = null,
    val imageViews: List<String> = emptyList(),
    val unitPrice: Amount? = null,
    val orderItemPrice: Amount? = null,
    val reservationId: String? = null,
    val shippingMethodId: String? = null,
    val shippingMethodType: String? = null,
    val shippingAddress: Address? = null,
    val productDetails: ProductDetails? = null,
    val shippingMethods: List<ShippingMethod> = emptyList(),
    val requestedShipDate: String? = null,
    val signatureRequired: Boolean? = null,
    val packagingOptions: List<PackagingOption> = emptyList()
) : Serializable {
    /**
     * This value pins the serialized form of the lines a Bag holds; change it only together with
     * an incompatible field change.
     */
    companion object {
        private const val serialVersionUID = -2284371101523490371L
    }
}
