package com.dranelix.domain.bag.extensions

import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.CardType
import com.obrario.sdk.bag.model.PaymentInformation

/** The card brands the bag takes; none when it takes no cards. */
fun List<PaymentInformation>.getCreditCardTypes(): List<CardType> =
    firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD }?.cardTypes.orEmpty()
