/*
 * Shows one icon for each payment method or card brand the bag accepts. The holder looks up
 * thirteen icon views. onBind hides them all, then walks the payment options and turns the
 * matching icons on. Credit card options are not shown as one icon. Instead, each accepted card
 * type goes to displayCardType, which maps the type string to a brand icon.
 */
package com.dranelix.android.base.ui.viewtag.bag

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.android.base.ui.view.extensions.bind
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.PaymentInformation

class UsablePaymentMethodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each icon is only ever set to VISIBLE after the reset in onBind. So when several options map
     * to the same icon, it simply stays shown.
     */
    private val paymentMethodPayPal: ImageView by bind(R.id.bag_other_item_paypal)
    private val paymentMethodAliPay: ImageView by bind(R.id.bag_other_item_alipay)
    private val paymentMethodPayEase: ImageView by bind(R.id.bag_other_item_payease)
    private val paymentMethodVisa: ImageView by bind(R.id.bag_other_item_visa)
    private val paymentMethodVisaElectron: ImageView by bind(R.id.bag_other_item_visa_electron)
    private val paymentMethodMastercard: ImageView by bind(R.id.bag_other_item_mastercard)
    private val paymentMethodMaestro: ImageView by bind(R.id.bag_other_item_maestro)
    private val paymentMethodAmericanExpress: ImageView by bind(R.id.bag_other_item_amex)
    private val paymentMethodJcb: ImageView by bind(R.id.bag_other_item_jcb)
    private val paymentMethodDiscover: ImageView by bind(R.id.bag_other_item_discover)
    private val paymentMethodDiners: ImageView by bind(R.id.bag_other_item_diners)
    private val paymentMethodDelta: ImageView by bind(R.id.bag_other_item_delta)
    private val paymentMethodCarteBleue: ImageView by bind(R.id.bag_other_item_carte_bleue)

    /**
     * Every icon is reset to GONE first because a recycled holder keeps the visibilities from its
     * previous bind. Without this, icons from an earlier list would stay shown. An empty
     * paymentOptions leaves all thirteen hidden.
     */
    fun onBind(paymentOptions: List<PaymentInformation>): View {
        with(paymentMethodPayPal) {
            visibility = View.GONE
        }
        with(paymentMethodAliPay) {
            visibility = View.GONE
        }
        with(paymentMethodPayEase) {
            visibility = View.GONE
        }
        paymentMethodVisa.visibility = View.GONE
        paymentMethodVisaElectron.visibility = View.GONE
        paymentMethodDiners.visibility = View.GONE
        paymentMethodDelta.visibility = View.GONE
        paymentMethodCarteBleue.visibility = View.GONE
        paymentMethodMastercard.visibility = View.GONE
        paymentMethodMaestro.visibility = View.GONE
        paymentMethodAmericanExpress.visibility = View.GONE
        paymentMethodJcb.visibility = View.GONE
        paymentMethodDiscover.visibility = View.GONE

        // Options can only turn icons on, never off, so their order and any duplicates don't
        // change the result. For example, PAYPAL followed by PAYPAL_EXPRESS shows the single
        // PayPal icon once.
        paymentOptions.forEach {
            val paymentMethod = it.paymentMethod
            val acceptedCardTypes = it.acceptedCardTypes
            when {
                // A CREDIT_CARD entry shows one icon per accepted card type. An entry with an
                // empty acceptedCardTypes list adds nothing.
                PaymentMethod.CREDIT_CARD == paymentMethod -> acceptedCardTypes.forEach { displayCardType(it.cardType) }
                PaymentMethod.PAYPAL == paymentMethod -> {
                    paymentMethodPayPal.visibility = View.VISIBLE
                }
                PaymentMethod.PAYPAL_EXPRESS == paymentMethod -> {
                    paymentMethodPayPal.visibility = View.VISIBLE
                }
                PaymentMethod.ALIPAY == paymentMethod -> paymentMethodAliPay.visibility = View.VISIBLE
                PaymentMethod.PAYEASE == paymentMethod -> paymentMethodPayEase.visibility = View.VISIBLE
                // Both PayEase variants share one icon. Any payment method not matched in this
                // when falls through and shows nothing.
                PaymentMethod.PAYEASE_INTERNATIONAL == paymentMethod -> paymentMethodPayEase.visibility = View.VISIBLE
            }
        }

        return itemView
    }

    /**
     * Converts the card type string with PaymentType.from and shows that brand's icon. Any other
     * PaymentType goes to the else branch and is ignored.
     */
    private fun displayCardType(cardType: String) {
        when (PaymentType.from(cardType)) {
            PaymentType.VISA -> paymentMethodVisa.visibility = View.VISIBLE
            PaymentType.VISA_ELECTRON -> paymentMethodVisaElectron.visibility = View.VISIBLE
            PaymentType.MASTERCARD -> paymentMethodMastercard.visibility = View.VISIBLE
            PaymentType.MAESTRO -> paymentMethodMaestro.visibility = View.VISIBLE
            PaymentType.AMERICAN_EXPRESS -> paymentMethodAmericanExpress.visibility = View.VISIBLE
            PaymentType.JCB -> paymentMethodJcb.visibility = View.VISIBLE
            PaymentType.DISCOVER -> paymentMethodDiscover.visibility = View.VISIBLE
            PaymentType.DINERS -> paymentMethodDiners.visibility = View.VISIBLE
            PaymentType.DELTA -> paymentMethodDelta.visibility = View.VISIBLE
            PaymentType.CARTE_BLEUE -> paymentMethodCarteBleue.visibility = View.VISIBLE
            else -> {
            }
        }
    }

}
