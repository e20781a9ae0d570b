/*
 * Binds one shipping-method row of the checkout list: title, optional HTML description, price or
 * free label, radio state and, for the selected method only, date and time-slot spinners. Two
 * boolean resources pick the spinner mode, and time slots win over delivery days when both are on.
 * The holder keeps no selection state: the caller passes the chosen method, date and slot into
 * each bind. User actions leave through three callbacks: a row click, a date as a yyyy-MM-dd
 * string, and a time-slot spinner position.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.spinner.DeliveryDateSpinnerAdapter
import com.dranelix.android.base.ui.adapter.spinner.TimeSlotSpinnerAdapter
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.AddressUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.shippingdetails.model.ShippingMethod
import com.obrario.sdk.shippingdetails.model.ShippingTimeSlot

import java.text.SimpleDateFormat
import java.util.Date

/**
 * onSelectTimeSlot gets the spinner position, not a list index: position 0 is the blank entry
 * added during binding, so slot i of the method's list arrives as i + 1.
 */
class ShippingMethodViewHolder(itemView: View,
                               private val onShippingMethodClick: (ShippingMethod) -> Unit,
                               private val onSelectShippingDate: (String) -> Unit,
                               private val onSelectTimeSlot: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val checkoutShippingMethodTitle: TextView by bind(R.id.checkout_shipping_method_title)
    private val checkoutShippingMethodDetails: TextView by bind(R.id.checkout_shipping_method_details)
    private val checkoutShippingMethodPrice: TextView by bind(R.id.checkout_shipping_method_price)
    private val checkoutShippingMethodRadioButton: RadioButton by bind(R.id.checkout_shipping_method_check)
    private val checkoutShippingMethodShippingRestrictionMessage: View by bind(R.id.checkout_shipping_method_shipping_restriction)

    private val checkoutShippingMethodDateTitle: TextView by bind(R.id.checkout_shipping_date_title)
    private val checkoutShippingMethodDateSpinner: AppCompatSpinner by bind(R.id.checkout_shipping_date_spinner)

    private val checkoutShippingMethodTimeTitle: TextView by bind(R.id.checkout_shipping_time_title)
    private val checkoutShippingMethodTimeSpinner: AppCompatSpinner by bind(R.id.checkout_shipping_time_spinner)

    /**
     * requestedShipDate must be in DATE_FORMAT, and requestedTimeSlot is a spinner position as
     * reported by onSelectTimeSlot. Each view state is set on every pass because RecyclerView
     * reuses holders, so a row can show leftovers from another method.
     */
    fun bindViewHolder(shippingMethod: ShippingMethod,
                       selectedShippingMethod: String?,
                       requestedShipDate: String?,
                       requestedTimeSlot: Int?): View {
        itemView.apply {
            // A null or empty name falls back to a label built from the method type.
            checkoutShippingMethodTitle.text = if (shippingMethod.name.isNotNullOrEmpty()) shippingMethod.name else AddressUtils.formatShippingMethodType(shippingMethod.type)

            val details = shippingMethod.description
            if (StringUtils.isNotNullOrEmpty(details)) {
                // The description is cleaned as HTML before being rendered as styled text.
                checkoutShippingMethodDetails.text = StringUtils.fromHtml(StringUtils.cleanHtml(details, true))
                checkoutShippingMethodDetails.visibility = View.VISIBLE
            } else {
                checkoutShippingMethodDetails.visibility = View.GONE
            }

            // Cleared first so that an unavailable method, or one with no charge amount, does not
            // keep a price from a recycled row.
            checkoutShippingMethodPrice.text = ""
            if (shippingMethod.available) {
                // Re-enabled here because the unavailable branch below disables the whole row, and
                // a reused view may still be disabled.
                ViewUtils.enableDisableView(this, true)
                checkoutShippingMethodShippingRestrictionMessage.visibility = View.GONE
                checkoutShippingMethodRadioButton.visibility = View.VISIBLE
                val charge = shippingMethod.charge
                // With a null amount no price is shown. A zero amount shows the
                // free label instead of a formatted price.
                if (charge?.amount != null) {
                    checkoutShippingMethodPrice.text = when (charge.amount == 0) {
                        true -> context.getString(R.string.checkout_price_free)
                        // A null divisor becomes 1 and a null currency is resolved by getCurrency.
                        // For example, an amount of 0 shows the free string, while any other
                        // amount is formatted.
                        false -> PriceNewFormatter.formatPrice(charge.amount.orZero(), charge.divisor.orOne(), PriceNewFormatter.getCurrency(charge.currency))
                    }
                }

                // Case-insensitive, so an id of "standard" matches a selection of "STANDARD".
                val isShippingMethodSelected = shippingMethod.id.equals(selectedShippingMethod, true)
                checkoutShippingMethodRadioButton.isChecked = isShippingMethodSelected

                // The time-slot mode is checked first. The delivery-date mode below applies only
                // when this resource is false.
                if (context.resources.getBoolean(R.bool.checkout_shipping_methods_supports_time_slots)) {
                    if (isShippingMethodSelected) {
                        // apply runs even when the list is null, so `this` may be null. The `==
                        // true` test treats null the same as an empty list and hides the date
                        // views.
                        shippingMethod.availableOptions?.dates.apply {
                            if (this?.isNotEmpty() == true) {
                                checkoutShippingMethodDateTitle.visibility = View.VISIBLE
                                checkoutShippingMethodDateSpinner.visibility = View.VISIBLE

                                val deliveryDateAdapter = DeliveryDateSpinnerAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, this)
                                deliveryDateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                                checkoutShippingMethodDateSpinner.adapter = deliveryDateAdapter

                                if (requestedShipDate != null) {
                                    // SimpleDateFormat parses in the default time zone, so a match
                                    // needs the offered Date to hold exactly that day's midnight.
                                    // A string in another format throws ParseException. If several
                                    // dates match, the last one stays selected.
                                    val selectedDate = SimpleDateFormat(DATE_FORMAT).parse(requestedShipDate)
                                    this.forEachIndexed { index, date ->
                                        if (selectedDate == date) {
                                            checkoutShippingMethodDateSpinner.setSelection(index)
                                        }
                                    }
                                }

                                // Each selection is formatted back into DATE_FORMAT, so the caller
                                // can pass the same string as requestedShipDate on the next bind.
                                checkoutShippingMethodDateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                        val selectedDate = checkoutShippingMethodDateSpinner.adapter.getItem(position) as Date
                                        val dateString = SimpleDateFormat(DATE_FORMAT).format(selectedDate)
                                        onSelectShippingDate.invoke(dateString)
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {
                                    }
                                }
                            } else {
                                checkoutShippingMethodDateTitle.visibility = View.GONE
                                checkoutShippingMethodDateSpinner.visibility = View.GONE
                            }
                        }

                        shippingMethod.availableOptions?.timeSlots.apply {
                            if (this?.isNotEmpty() == true) {
                                checkoutShippingMethodTimeTitle.visibility = View.VISIBLE
                                checkoutShippingMethodTimeSpinner.visibility = View.VISIBLE

                                // The list is copied so that a blank slot can be put first. With
                                // slots [A, B] the spinner shows [blank, A, B], and choosing B
                                // reports position 2.
                                val timeSlots = this.toMutableList()
                                // Empty entry at the top of the list
                                timeSlots.add(0, ShippingTimeSlot())
                                val timeSlotSpinnerAdapter = TimeSlotSpinnerAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, timeSlots)
                                timeSlotSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                                checkoutShippingMethodTimeSpinner.adapter = timeSlotSpinnerAdapter
                                // A null requested slot gives position 0, which is the blank
                                // entry.
                                checkoutShippingMethodTimeSpinner.setSelection(requestedTimeSlot.orZero())

                                checkoutShippingMethodTimeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                        onSelectTimeSlot.invoke(position)
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {
                                    }
                                }
                            } else {
                                checkoutShippingMethodTimeTitle.visibility = View.GONE
                                checkoutShippingMethodTimeSpinner.visibility = View.GONE
                            }
                        }
                    } else {
                        // When the row is not selected, both spinners and their titles are hidden,
                        // so only the selected method shows date and time choices.
                        checkoutShippingMethodDateTitle.visibility = View.GONE
                        checkoutShippingMethodDateSpinner.visibility = View.GONE

                        checkoutShippingMethodTimeTitle.visibility = View.GONE
                        checkoutShippingMethodTimeSpinner.visibility = View.GONE
                    }
                } else if (context.resources.getBoolean(R.bool.checkout_shipping_methods_supports_delivery_dates)) {
                    if (isShippingMethodSelected) {
                        shippingMethod.availableOptions?.deliveryDays.apply {
                            if (this?.isNotEmpty() == true) {
                                checkoutShippingMethodDateTitle.visibility = View.VISIBLE
                                checkoutShippingMethodDateSpinner.visibility = View.VISIBLE

                                // map keeps the order of deliveryDays, so a spinner position is
                                // also an index into deliveryDays in the matching loop below.
                                val deliveryDateAdapter = DeliveryDateSpinnerAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, map { it.deliveryDate })
                                deliveryDateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                                checkoutShippingMethodDateSpinner.adapter = deliveryDateAdapter

                                if (requestedShipDate != null) {
                                    val selectedDate = SimpleDateFormat(DATE_FORMAT).parse(requestedShipDate)
                                    this.forEachIndexed { index, nominatedDeliveryDate ->
                                        if (selectedDate == nominatedDeliveryDate.deliveryDate) {
                                            checkoutShippingMethodDateSpinner.setSelection(index)
                                        }
                                    }
                                }

                                checkoutShippingMethodDateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                        // The adapter is cast so that getItem yields the date to
                                        // format, as in the time-slot mode.
                                        val selectedDate = (checkoutShippingMethodDateSpinner.adapter as DeliveryDateSpinnerAdapter).getItem(position)
                                        val dateString = SimpleDateFormat(DATE_FORMAT).format(selectedDate)
                                        onSelectShippingDate.invoke(dateString)
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {
                                    }
                                }
                            } else {
                                checkoutShippingMethodDateTitle.visibility = View.GONE
                                checkoutShippingMethodDateSpinner.visibility = View.GONE
                            }
                        }

                    } else {
                        // This mode sets only the date views; the time views keep whatever
                        // visibility they already had.
                        checkoutShippingMethodDateTitle.visibility = View.GONE
                        checkoutShippingMethodDateSpinner.visibility = View.GONE
                    }
                }

                // The whole row acts as the click target and passes its method to the caller; the
                // radio button itself has no listener here.
                setOnClickListener { onShippingMethodClick.invoke(shippingMethod) }
            } else {
                // The whole row is disabled for an unavailable method. INVISIBLE keeps the radio's
                // space in the layout so the row does not shift.
                ViewUtils.enableDisableView(this, false)
                checkoutShippingMethodShippingRestrictionMessage.visibility = View.VISIBLE
                checkoutShippingMethodRadioButton.visibility = View.INVISIBLE
            }
        }

        return itemView
    }

    companion object {
        /**
         * One pattern serves both parsing the requested date and formatting the chosen date, which
         * keeps the string the caller gets back parseable here.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
