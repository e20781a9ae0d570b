package com.dranelix.domain.bag.extensions

import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.CardType

/** The card brand of [paymentType] among those the bag takes (with its code's pattern), or null. */
fun getCardType(bag: Bag, paymentType: PaymentType): CardType? =
    bag.paymentInformation.getCreditCardTypes().firstOrNull { PaymentType.from(it.type) == paymentType }

/** Cards are checked against their billing address, which must then be in the shipping country. */
fun PaymentMethod?.shouldFilterBillingAddressesByCountry(): Boolean = this == PaymentMethod.CREDIT_CARD
