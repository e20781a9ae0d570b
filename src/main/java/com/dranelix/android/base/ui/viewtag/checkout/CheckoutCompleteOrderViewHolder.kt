/*
 * Binds the order-completion row of the checkout list: the complete-order button, the DDU notice
 * and consent checkbox, a warning about a changed ship date, a returns line and an underlined
 * privacy-policy link. The public onBind first maps the checkout status onto the button's spinner
 * and enabled state, then the private onBind fills the rest of the row. The ship-date warning
 * appears through two posted runnables kept in fields, so a later bind that hides the warning can
 * cancel them.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.graphics.Paint
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.view.OnShowButtonProgress
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.ui.view.ActionButton
import java.text.SimpleDateFormat

/**
 * Each callback fires from a listener set during bind: completeOrder on a button tap, always with
 * two nulls, and onDduChecked with the checkbox's new state.
 */
class CheckoutCompleteOrderViewHolder(
        itemView: View,
        private val completeOrder: (String?, String?) -> Unit,
        private val onDduChecked: (Boolean) -> Unit,
        private val onPrivacyPolicyClicked: () -> Unit)
    : RecyclerView.ViewHolder(itemView), OnShowButtonProgress {

    companion object {
        /** Inflates the purchase row; the callbacks are those of the constructor. */
        fun fromParent(parent: ViewGroup,
                       onClick: (String?, String?) -> Unit,
                       onCheckedChanged: (Boolean) -> Unit,
                       onPrivacyPolicyClick: () -> Unit) = CheckoutCompleteOrderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_complete_order_item, parent, false),
                onClick, onCheckedChanged, onPrivacyPolicyClick)

        /**
         * Pattern the incoming ship date string is parsed with, year-month-day.
         */
        private const val WCS_DATE_FORMAT = "yyyy-MM-dd"
        /**
         * Display pattern for the warning: two-digit day and abbreviated month name, in the
         * default locale since no Locale is passed.
         */
        private const val DATE_FORMAT = "dd MMM"
    }

    private val dduInformationWrapper by bind<View>(R.id.checkout_ddu_information)
    private val dduInfoView by bind<MessageView>(R.id.info_message_view)
    private val dduCheckbox by bind<CheckBox>(R.id.ddu_check_box)
    private val invalidShipDateMessage by bind<MessageView>(R.id.checkout_invalid_ship_date_message)

    private val completeOrderButton by bind<ActionButton>(R.id.checkout_button_complete_order)
    private val returnsAndContact by bind<TextView>(R.id.checkout_easy_returns)
    private val privacyPolicy by bind<TextView>(R.id.checkout_privacy_policy_link)

    /**
     * Hold the two posted ship-date runnables so the hide branch of formatInvalidShipDateMessage
     * can remove them from the button's queue; null when nothing is scheduled.
     */
    private var pendingShipDateTask: Runnable? = null
    private var pendingShipDateReveal: Runnable? = null

    fun onBind(dduCountry: Boolean = false,
               dduConsentRequired: Boolean = false,
               hasUserAccepted: Boolean = false,
               shippingMethodDescription: String? = null,
               newShipDate: String? = null,
               showInvalidShipDateMessage: Boolean = false,
               orderEnabled: Boolean, status: CheckoutAdapter.Companion.Status) {
        // PageLoading, PageLoadFailed, SectionLoading, Hazmat and EmptyBag stop the spinner and
        // disable the button whatever orderEnabled says; the success statuses and
        // SectionLoadingFailed let orderEnabled decide.
        when(status) {
            is CheckoutAdapter.Companion.Status.PageLoading, is CheckoutAdapter.Companion.Status.PageLoadFailed,
            is CheckoutAdapter.Companion.Status.SectionLoading, is CheckoutAdapter.Companion.Status.Hazmat, is CheckoutAdapter.Companion.Status.EmptyBag -> {
                showProgress(false)
                enable(false)
            }
            is CheckoutAdapter.Companion.Status.PageLoadSuccess, is CheckoutAdapter.Companion.Status.SectionLoadingFailed,
            is CheckoutAdapter.Companion.Status.SectionLoadingSuccess -> {
                showProgress(false)
                enable(orderEnabled)
            }
            is CheckoutAdapter.Companion.Status.CheckoutLoading -> {
                // CheckoutLoading only starts the spinner and leaves the enabled state as the last
                // bind set it.
                showProgress(true)
            }
            is CheckoutAdapter.Companion.Status.CheckoutFailed -> {
                // On CheckoutFailed a message goes to the button's error display; without one the
                // spinner is just stopped. The enabled state is untouched in both cases.
                status.errorMessage?.let { showError(it) } ?: showProgress(false)
            }
        }

        // Row contents are refreshed on every bind whatever the status; the returned View is not
        // used here.
        onBind(dduCountry, dduConsentRequired, hasUserAccepted, shippingMethodDescription, newShipDate,
                showInvalidShipDateMessage)
    }

    private fun onBind(dduCountry: Boolean = false,
                       dduConsentRequired: Boolean = false,
                       hasUserAccepted: Boolean = false,
                       shippingMethodDescription: String? = null,
                       newShipDate: String? = null,
                       showInvalidShipDateMessage: Boolean = false) : View {
        val root = itemView

        formatDdu(dduCountry, dduConsentRequired, hasUserAccepted)
        formatInvalidShipDateMessage(showInvalidShipDateMessage, shippingMethodDescription, newShipDate)
        // The callback receives the current country's return window: 0 hides the line, while any
        // other value, for example 30, is substituted into the returns-and-contact string and the
        // line is shown.
        CountryUtils.getInstance().getCurrentCountryReturnWindow {
            if (it == 0) {
                returnsAndContact.visibility = View.GONE
            } else {
                returnsAndContact.text = String.format(root.context.getString(R.string.checkout_misc_message_returns_and_contact), it)
                returnsAndContact.visibility = View.VISIBLE
            }
        }

        // Underline the privacy policy link
        privacyPolicy.paintFlags = (privacyPolicy.paintFlags) or Paint.UNDERLINE_TEXT_FLAG
        privacyPolicy.setOnClickListener { onPrivacyPolicyClicked.invoke() }

        return root
    }

    override fun enable(enabled: Boolean) {
        completeOrderButton.isEnabled = enabled
    }

    override fun showProgress(loading: Boolean) {
        completeOrderButton.showLoading(loading)
    }

    override fun showError(error: String) {
        completeOrderButton.showError(error)
    }

    /**
     * With dduCountry false only the wrapper is hidden, and the inner notice and checkbox keep
     * whatever state they had; with consent required the checkbox is restored from
     * hasUserAccepted.
     */
    private fun formatDdu(dduCountry: Boolean, dduConsentRequired: Boolean, hasUserAccepted: Boolean) {
        if (dduCountry) {
            dduInformationWrapper.visibility = View.VISIBLE
            dduInfoView.visibility = View.VISIBLE
            dduInfoView.setText(dduInformationWrapper.context.getString(R.string.checkout_ddu_info))

            if (dduConsentRequired) {
                dduCheckbox.visibility = View.VISIBLE
                dduCheckbox.isChecked = hasUserAccepted
                dduCheckbox.setOnCheckedChangeListener { _, isChecked -> onDduChecked.invoke(isChecked) }
            } else {
                dduCheckbox.visibility = View.GONE
            }
        } else {
            dduInformationWrapper.visibility = View.GONE
        }

        completeOrderButton.setOnClickListener { completeOrder.invoke(null, null) }
    }

    private fun formatInvalidShipDateMessage(showInvalidShipDateMessage: Boolean,
                                             shippingMethodDescription: String? = null,
                                             newShipDate: String? = null) {
        // The warning is shown only when the flag is set and a new ship date exists; either one
        // missing runs the hide branch.
        if (showInvalidShipDateMessage && newShipDate != null) {
            completeOrderButton.post(object : Runnable {
                override fun run() {
                    // Starting a delayed transition on the button's parent animates the space the
                    // message takes once it is INVISIBLE; INVISIBLE rather than VISIBLE keeps the
                    // message blank while the layout moves.
                    TransitionManager.beginDelayedTransition(completeOrderButton.parent as ViewGroup)
                    invalidShipDateMessage.visibility = View.INVISIBLE

                    // Reveal the message once the transition animation has had time to run
                    completeOrderButton.postDelayed(object : Runnable {
                        override fun run() {
                            invalidShipDateMessage.visibility = View.VISIBLE
                        }
                    }.also { pendingShipDateReveal = it }, completeOrderButton.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())

                    // The parsed date is reformatted from year-month-day to day plus short month
                    // name. It is then placed with the shipping method description into the
                    // warning text before the delayed reveal fires.
                    val onlineDateFormat = SimpleDateFormat(WCS_DATE_FORMAT)
                    val displayDateFormat = SimpleDateFormat(DATE_FORMAT)
                    val newDeliveryDate = onlineDateFormat.parse(newShipDate)

                    invalidShipDateMessage.setText(String.format(invalidShipDateMessage.context.getString(
                            R.string.checkout_invalid_shipping_date), shippingMethodDescription,
                            displayDateFormat.format(newDeliveryDate)))
                }
            }.also { pendingShipDateTask = it })
        } else {
            // Cancelling both runnables stops a warning scheduled by an earlier bind of this
            // recycled holder from appearing after the row was rebound without it.
            pendingShipDateTask?.let { completeOrderButton.removeCallbacks(it) }
            pendingShipDateReveal?.let { completeOrderButton.removeCallbacks(it) }
            pendingShipDateTask = null
            pendingShipDateReveal = null
            invalidShipDateMessage.visibility = View.GONE
        }
    }
}
