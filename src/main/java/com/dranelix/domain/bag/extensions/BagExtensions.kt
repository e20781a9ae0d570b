package com.dranelix.domain.bag.extensions

import com.dranelix.android.base.utils.extensions.cvvEntered
import com.dranelix.android.base.utils.extensions.getBillingAddress
import com.dranelix.android.base.utils.extensions.getCardTypeFromPaymentMethod
import com.dranelix.android.base.utils.extensions.getPaymentInstruction
import com.dranelix.android.base.utils.extensions.getShippingAddress
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.PackagingOption
import com.obrario.sdk.bag.model.PaymentInformation

/** The bag's extensions in the form the checkout screens call them: functions of one object. */
object BagExtensions {

    fun getPaymentInstruction(bag: Bag?): PaymentInstruction? = bag.getPaymentInstruction()

    fun getBillingAddress(bag: Bag?): Address? = bag.getBillingAddress()

    fun getShippingAddress(bag: Bag?): Address? = bag.getShippingAddress()

    fun cvvEntered(bag: Bag?): Boolean = bag.cvvEntered()

    fun getCardTypeFromPaymentMethod(paymentInformation: PaymentInformation?, cardNumber: String): String =
        paymentInformation.getCardTypeFromPaymentMethod(cardNumber)

    /** The packaging the bag's items can be sent in (the first item's options); none for no bag. */
    fun getPackagingOptions(bag: Bag?): List<PackagingOption> = bag?.orderItems?.firstOrNull()?.packagingOptions.orEmpty()
}
