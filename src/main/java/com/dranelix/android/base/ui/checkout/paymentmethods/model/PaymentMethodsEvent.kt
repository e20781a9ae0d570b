package com.dranelix.android.base.ui.checkout.paymentmethods.model

import com.dranelix.domain.checkout.model.AddPaymentInstruction
import com.obrario.sdk.bag.model.CardType

/** What the payment methods screen is told to do. */
sealed interface PaymentMethodsEvent

/** Open the form for a new card, of one of the brands the bag takes. */
data class OpenAddCardForm(val creditCardTypes: List<CardType>) : PaymentMethodsEvent

/** Close the screen, handing back the new payment instruction when the choice changed. */
data class SetResultAndClose(val addPaymentInstruction: AddPaymentInstruction? = null) : PaymentMethodsEvent

/** Nothing to choose from: show the error view. */
object ShowErrorScreen : PaymentMethodsEvent

/** The list is built: show it. */
object ShowLoadedScreen : PaymentMethodsEvent
