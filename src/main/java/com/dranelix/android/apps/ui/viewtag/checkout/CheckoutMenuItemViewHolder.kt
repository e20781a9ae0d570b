/*
 * Binds one row of the checkout menu list to one of four steps: shipping address, shipping method,
 * payment method or billing address. Each step has its own bind method. Each bind method first
 * checks isUpdating: if it is set, showProgressBar hides the row's content behind a spinner and
 * nothing else changes; otherwise the method sets the row's transition name, title, stage icon and
 * description. Rows that take an isEnabled flag get a foreground from ViewUtils and the
 * bag_item_background colour when enabled, or no foreground and the disabled_light colour when
 * not. Address and card text are built here by generateAddress and generatePayment, while
 * shipping-method and location text come from StringUtils.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.PaymentType
import com.dranelix.android.apps.utils.StringUtils
import com.dranelix.android.apps.utils.ViewUtils
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.shippingdetails.model.ShippingMethod
import com.obrario.wcs.wallet.model.WalletItem

class CheckoutMenuItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * Separator placed between the lines of an address or card description, so the description
     * view shows each part on its own line.
     */
    private val NEW_LINE = "\n"

    /**
     * Outer container whose foreground and background colour mark the row as tappable or disabled;
     * it also carries the row's transition name.
     */
    private val menuItemWrapper: FrameLayout = itemView.findViewById(R.id.checkout_menu_item_wrapper)
    /**
     * Shows the tick drawable once the step has a value, or the step's own stage drawable while it
     * is still open.
     */
    private val stageView: ImageView = itemView.findViewById(R.id.checkout_menu_item_stage)
    /**
     * Brand icon used only by the payment row; every other bind hides it.
     */
    private val imageView: ImageView = itemView.findViewById(R.id.checkout_menu_item_image)
    private val titleView: TextView = itemView.findViewById(R.id.checkout_menu_item_title)
    private val descriptionView: TextView = itemView.findViewById(R.id.checkout_menu_item_description)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.checkout_menu_item_progress)

    /**
     * Shipping address is the only step without an isEnabled flag, so this row always gets the
     * active foreground and background.
     */
    fun onBindShippingAddress(shippingAddress: Address?, isUpdating: Boolean) {
        if (isUpdating) {
            showProgressBar()
        } else {
            val context = itemView.context

            // Names the wrapper from a string resource so a shared-element transition can match
            // this row; each bind method uses its own name.
            ViewCompat.setTransitionName(menuItemWrapper, context.getString(R.string.checkout_shipping_address_transition))

            // The spinner and brand icon are cleared on every non-updating bind, because a
            // recycled holder may still show them from an earlier bind.
            progressBar.visibility = View.GONE
            imageView.visibility = View.GONE

            titleView.setText(R.string.checkout_title_address_shipping)

            // A null address keeps the step open, showing the stage drawable and a prompt instead
            // of address text.
            if (shippingAddress != null) {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                descriptionView.text = generateAddress(shippingAddress)
            } else {
                stageView.setImageResource(R.drawable.ic_checkout_one)
                descriptionView.setText(R.string.checkout_description_address_shipping)
            }

            stageView.visibility = View.VISIBLE

            menuItemWrapper.foreground = ViewUtils.getForegroundResource(context)
            menuItemWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.bag_item_background))
        }
    }

    fun onBindShippingMethod(shippingMethod: ShippingMethod?, isEnabled: Boolean, isUpdating: Boolean) {
        if (isUpdating) {
            showProgressBar()
        } else {
            val context = itemView.context

            ViewCompat.setTransitionName(menuItemWrapper, context.getString(R.string.checkout_shipping_method_transition))

            progressBar.visibility = View.GONE
            imageView.visibility = View.GONE

            titleView.setText(R.string.checkout_shipping_methods_title)

            // A disabled row shows the same drawable and prompt as an empty enabled one, whatever
            // shippingMethod holds, but it loses its foreground and takes the disabled_light
            // colour.
            if (isEnabled) {
                if (shippingMethod != null) {
                    stageView.setImageResource(R.drawable.ic_checkout_tick)
                    descriptionView.text = StringUtils.getShippingMethod(shippingMethod)
                } else {
                    stageView.setImageResource(R.drawable.ic_checkout_two)
                    descriptionView.setText(R.string.checkout_description_method_shipping)
                }

                menuItemWrapper.foreground = ViewUtils.getForegroundResource(context)
                menuItemWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.bag_item_background))
            } else {
                stageView.setImageResource(R.drawable.ic_checkout_two)
                descriptionView.setText(R.string.checkout_description_method_shipping)

                menuItemWrapper.foreground = null
                menuItemWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.disabled_light))
            }

            stageView.visibility = View.VISIBLE
        }
    }

    /**
     * walletItem takes precedence over paymentMethod: a saved card is shown even when
     * paymentMethod is also set, and only a null walletItem lets setPaymentMethod choose the text
     * and icon.
     */
    fun onBindPaymentMethod(walletItem: WalletItem?, paymentMethod: PaymentMethod?, isEnabled: Boolean, isUpdating: Boolean) {
        if (isUpdating) {
            showProgressBar()
        } else {
            val context = itemView.context

            ViewCompat.setTransitionName(menuItemWrapper, context.getString(R.string.checkout_payment_method_transition))

            // imageView is not reset here because every branch below sets its visibility itself.
            progressBar.visibility = View.GONE

            titleView.setText(R.string.checkout_payment_methods_title)

            if (isEnabled) {
                if (walletItem != null) {
                    stageView.setImageResource(R.drawable.ic_checkout_tick)
                    descriptionView.text = generatePayment(walletItem)
                    // The card's type selects the brand icon through PaymentType.
                    imageView.setImageResource(PaymentType.getPaymentTypeIcon(walletItem.card.type))
                    imageView.visibility = View.VISIBLE
                } else {
                    setPaymentMethod(paymentMethod, context)
                }

                menuItemWrapper.foreground = ViewUtils.getForegroundResource(context)
                menuItemWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.bag_item_background))
            } else {
                stageView.setImageResource(R.drawable.ic_checkout_three)
                descriptionView.setText(R.string.checkout_description_method_payment)
                imageView.visibility = View.GONE

                menuItemWrapper.foreground = null
                menuItemWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.disabled_light))
            }

            stageView.visibility = View.VISIBLE
        }
    }

    fun onBindBillingAddress(billingAddress: Address?, isEnabled: Boolean, isUpdating: Boolean) {
        if (isUpdating) {
            showProgressBar()
        } else {
            val context = itemView.context

            ViewCompat.setTransitionName(menuItemWrapper, context.getString(R.string.checkout_billing_address_transition))

            progressBar.visibility = View.GONE
            imageView.visibility = View.GONE

            titleView.setText(R.string.checkout_title_address_billing)

            // Same enabled/disabled split as the shipping-method row, using the billing drawable
            // and prompt.
            if (isEnabled) {
                if (billingAddress != null) {
                    stageView.setImageResource(R.drawable.ic_checkout_tick)
                    descriptionView.text = generateAddress(billingAddress)
                } else {
                    stageView.setImageResource(R.drawable.ic_checkout_four)
                    descriptionView.setText(R.string.checkout_description_address_billing)
                }

                menuItemWrapper.foreground = ViewUtils.getForegroundResource(context)
                menuItemWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.bag_item_background))
            } else {
                stageView.setImageResource(R.drawable.ic_checkout_four)
                descriptionView.setText(R.string.checkout_description_address_billing)

                menuItemWrapper.foreground = null
                menuItemWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.disabled_light))
            }

            stageView.visibility = View.VISIBLE
        }
    }

    /**
     * Called by every bind method when isUpdating is set. It hides the stage, image, title and
     * description and drops the foreground, so the row shows only the spinner and no pressed
     * state.
     */
    private fun showProgressBar() {
        stageView.visibility = View.GONE
        imageView.visibility = View.GONE
        titleView.visibility = View.GONE
        descriptionView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        menuItemWrapper.foreground = null
    }

    /**
     * Joins the non-empty address lines with newlines, then always adds a newline and the location
     * details from StringUtils. Example: the lines "1 Main St", "" and "Unit 2" give "1 Main
     * St\nUnit 2\n" followed by the location text.
     */
    private fun generateAddress(address: Address): String {
        val addressBuilder = StringBuilder()
        var isEmpty: Boolean
        for (addressLine in address.addressLine) {
            isEmpty = addressLine.isNullOrEmpty()

            if (!isEmpty) {
                // A newline goes before every kept line except the first, so null or empty lines
                // never leave blank lines between the kept ones.
                val isNotFirst = addressBuilder.length != 0
                if (isNotFirst) {
                    addressBuilder.append(NEW_LINE)
                }

                addressBuilder.append(addressLine)
            }
        }

        addressBuilder.append(NEW_LINE)
        addressBuilder.append(StringUtils.getLocationDetails(address))

        return addressBuilder.toString()
    }

    /**
     * Builds three lines: the last four digits followed by month/year expiry, then the holder's
     * first and last name, then the holder's address.
     */
    private fun generatePayment(walletItem: WalletItem): String {
        val walletItemBuilder = StringBuilder()
        walletItemBuilder.append(walletItem.card.lastFourDigits).append(" ")
            .append(walletItem.card.expireMonth).append("/").append(walletItem.card.expireYear)

        walletItemBuilder.append(NEW_LINE)
        walletItemBuilder.append(walletItem.cardHolder.firstName).append(" ").append(walletItem.cardHolder.lastName)

        walletItemBuilder.append(NEW_LINE)
        walletItemBuilder.append(walletItem.cardHolder.address)

        // A null or empty postal code adds nothing, so the last line ends with the address.
        val isEmpty = walletItem.cardHolder.postalCode.isNullOrEmpty()
        if (!isEmpty) {
            walletItemBuilder.append(" ").append(walletItem.cardHolder.postalCode)
        }

        return walletItemBuilder.toString()
    }

    /**
     * Sets the stage, description and icon from the order's payment method. PayPal Express shares
     * the PayPal text and icon, and international PayEase shares PayEase's. A null or unlisted
     * method falls to else.
     */
    private fun setPaymentMethod(paymentMethod: PaymentMethod?, context: Context) {
        // Stays true unless the else branch runs, which triggers the reset below.
        var isPaymentMethodSet = true

        when (paymentMethod) {
            PaymentMethod.COD -> {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                descriptionView.text = context.getString(R.string.payment_method_cod)
                imageView.setImageResource(PaymentType.getPaymentTypeIcon(PaymentMethod.COD.method))
                imageView.visibility = View.VISIBLE
            }

            PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS -> {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                descriptionView.text = context.getString(R.string.payment_method_paypal)
                imageView.setImageResource(PaymentType.getPaymentTypeIcon(PaymentMethod.PAYPAL.method))
                imageView.visibility = View.VISIBLE
            }

            PaymentMethod.PAYEASE, PaymentMethod.PAYEASE_INTERNATIONAL -> {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                descriptionView.text = context.getString(R.string.payment_method_payease)
                imageView.setImageResource(PaymentType.getPaymentTypeIcon(PaymentMethod.PAYEASE.method))
                imageView.visibility = View.VISIBLE
            }

            PaymentMethod.ALIPAY -> {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                descriptionView.text = context.getString(R.string.payment_method_alipay)
                imageView.setImageResource(PaymentType.getPaymentTypeIcon(PaymentMethod.ALIPAY.method))
                imageView.visibility = View.VISIBLE
            }

            else -> isPaymentMethodSet = false
        }

        // An unmatched method leaves the step open: stage drawable, payment prompt and no brand
        // icon.
        if (!isPaymentMethodSet) {
            stageView.setImageResource(R.drawable.ic_checkout_three)
            descriptionView.setText(R.string.checkout_description_method_payment)
            imageView.visibility = View.GONE
        }
    }
}
