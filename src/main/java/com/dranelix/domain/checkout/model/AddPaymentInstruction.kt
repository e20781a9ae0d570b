/*
 * Holds the checkout payment choice and implements Parcelable by hand. writeToParcel writes the
 * fourteen properties in a fixed order, and CREATOR reads them back in that same order. Adding,
 * removing or reordering a property must change both together, or every later field is read from
 * the wrong slot.
 */
package com.dranelix.domain.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.obrario.sdk.account.order.model.PaymentMethod

/**
 * The payment method chosen at checkout, as the payment methods screen hands it back: the method,
 * the redirect URLs of a redirect payment, the PayPal billing agreement choices, for a card its
 * token and details, and the billing address to use.
 */
data class AddPaymentInstruction(
    val paymentMethod: PaymentMethod,
    val returnUrl: String? = null,
    val cancelUrl: String? = null,
    val saveBillingAgreementPayment: Boolean = false,
    val billingAgreement: String? = null,
    val cardToken: String? = null,
    val cardType: String? = null,
    val lastFourDigits: String? = null,
    val expireMonth: String? = null,
    val expireYear: String? = null,
    val cvvEntered: Boolean = false,
    val saveCard: Boolean = false,
    val cardHolderName: String? = null,
    val billingAddressId: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name and restored with valueOf. A name that is no longer a
        // PaymentMethod constant makes valueOf throw while reading.
        parcel.writeString(paymentMethod.name)
        parcel.writeString(returnUrl)
        parcel.writeString(cancelUrl)
        // Booleans are written as 1 or 0; the reader treats only 1 as true.
        parcel.writeInt(if (saveBillingAgreementPayment) 1 else 0)
        parcel.writeString(billingAgreement)
        parcel.writeString(cardToken)
        parcel.writeString(cardType)
        parcel.writeString(lastFourDigits)
        parcel.writeString(expireMonth)
        parcel.writeString(expireYear)
        parcel.writeInt(if (cvvEntered) 1 else 0)
        parcel.writeInt(if (saveCard) 1 else 0)
        parcel.writeString(cardHolderName)
        parcel.writeString(billingAddressId)
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddPaymentInstruction> {
            // The !! relies on writeToParcel having written a name, which it always does because
            // paymentMethod is non-null.
            override fun createFromParcel(parcel: Parcel) = AddPaymentInstruction(
                paymentMethod = PaymentMethod.valueOf(parcel.readString()!!),
                returnUrl = parcel.readString(),
                cancelUrl = parcel.readString(),
                saveBillingAgreementPayment = parcel.readInt() == 1,
                billingAgreement = parcel.readString(),
                cardToken = parcel.readString(),
                cardType = parcel.readString(),
                lastFourDigits = parcel.readString(),
                expireMonth = parcel.readString(),
                expireYear = parcel.readString(),
                cvvEntered = parcel.readInt() == 1,
                saveCard = parcel.readInt() == 1,
                cardHolderName = parcel.readString(),
                billingAddressId = parcel.readString(),
            )

            override fun newArray(size: Int): Array<AddPaymentInstruction?> = arrayOfNulls(size)
        }
    }
}
