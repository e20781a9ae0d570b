package com.dranelix.domain.bag.extensions

import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.shippingdetails.model.ShippingMethod

/** The bag's first line, which carries the order's shipping details; null for no bag or no line. */
fun Bag?.getOrderItem(): OrderItem? = this?.orderItems?.firstOrNull()

/** The shipping method chosen for the line, or null when none is chosen. */
fun OrderItem.getShippingMethod(): ShippingMethod? = shippingMethods.firstOrNull { it.id == shippingMethodId }

/** The address the order ships to, or null. */
fun Bag?.getShippingAddress(): Address? = getOrderItem()?.shippingAddress

/** Where the order confirmation goes: the guest's email, else the shipping address's email. */
fun Bag?.getShippingEmail(): String? = this?.guestEmailAddress ?: getShippingAddress()?.email
