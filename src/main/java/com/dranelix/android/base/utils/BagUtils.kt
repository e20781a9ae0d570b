/*
 * Keeps the stored bag settings in step with bag changes: count, price, last-modified time and
 * payment system. It also turns delivery time slots into display labels. The instance methods
 * write through the injected app settings. The increment and reduce methods adjust the stored
 * count and stamp the time, while updateAppSettings overwrites the count and price from a full
 * Bag. The companion parses slot strings with shared SimpleDateFormat instances and reads its
 * labels from application string resources.
 */
package com.dranelix.android.base.utils

import javax.inject.Inject
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.CoreUtils
import com.dranelix.persistence.R
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.BagLastModifiedAppSetting
import com.dranelix.persistence.settings.BagPriceAppSetting
import com.dranelix.persistence.settings.PaymentSystemAppSetting
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderItem
import java.text.SimpleDateFormat
import java.util.Date

class BagUtils @Inject constructor(
        private val bagCountAppSetting: BagCountAppSetting,
        private val bagPriceAppSetting: BagPriceAppSetting,
        private val bagLastModifiedAppSetting: BagLastModifiedAppSetting,
        private val paymentSystemAppSetting: PaymentSystemAppSetting
) {

    /**
     * Adds exactly one per call, whatever quantity was added to the bag.
     */
    fun incrementBagCountAppSettings() {
        bagCountAppSetting.save(bagCountAppSetting.get() + 1)
        bagLastModifiedAppSetting.save(Date())
    }

    fun reduceBagCountAppSettings(quantity: Int) {
        var newQuantity = bagCountAppSetting.get() - quantity
        // The count is clamped at zero, so a stored 2 reduced by 5 is saved as 0.
        newQuantity = if (newQuantity <= 0) 0 else newQuantity
        bagCountAppSetting.save(newQuantity)
        bagLastModifiedAppSetting.save(Date())
    }

    fun updateAppSettings(bag: Bag, updateLastModified: Boolean = false) {
        bagCountAppSetting.save(bag.orderQuantity)
        // Example: an amount of 1999 with a divisor of 100 is saved as 19.99.
        val pricePerUnit = bag.grandTotal?.amount.orZero().toFloat() / bag.grandTotal?.divisor.orOne()
        val totalSavings = bag.totalSavings
        // Missing savings are stored as 0.
        val totalSavingsUnit = (totalSavings?.let { it.amount.toFloat() / totalSavings.divisor } ?: 0F)
        bagPriceAppSetting.save(BagPriceAppSetting.BagPrice(
                pricePerUnit, totalSavingsUnit, bag.grandTotal?.currency.orEmpty(), Date()))
        // Last-modified is only stamped when the caller asks for it, unlike the increment and
        // reduce methods, which always stamp it.
        if (updateLastModified) {
            bagLastModifiedAppSetting.save(Date())
        }
        // A bag without a payment system leaves the previously saved value in place.
        bag.paymentSystem?.let {
            paymentSystemAppSetting.save(it)
        }
    }

    companion object {
        private const val DATE_DELIMITER_H = "H"
        private const val DATE_DELIMITER_PT = "PT"
        private const val DATE_DELIMITER_T = "T"
        private const val DATE_DELIMITER_Z = "Z"
        private const val TIME_FORMAT = "HH:mm:ss"
        private const val DISPLAYABLE_TIME_FORMAT = "hh:mm aa"
        private const val TIME_SLOT_SEPARATOR = "/"

        private val timeFormat = SimpleDateFormat(TIME_FORMAT)
        /**
         * Slot times are parsed as 24-hour HH:mm:ss and shown in 12-hour form with an AM/PM
         * marker.
         */
        private val displayableTimeFormat = SimpleDateFormat(DISPLAYABLE_TIME_FORMAT)

        /** The bag's order items one a row; the SDK's order items hold no nested set items, so this is a copy. */
        @JvmStatic
        fun flattenOrderItems(orderItems: List<OrderItem>): ArrayList<OrderItem> = ArrayList(orderItems)

        fun getDisplayShippingTime(time: String, period: String): String {
            // When both parts are empty, the default label is used. Otherwise the parts are joined
            // as, for example, "T10:00:00Z" + "/" + "PT2H".
            return if (time.isEmpty() && period.isEmpty()) {
                CoreUtils.getHelper().applicationActions.applicationResources.getString(R.string.checkout_time_slot_default)
            } else {
                getDisplayTimeSlot(time + TIME_SLOT_SEPARATOR + period)
            }
        }

        /**
         * Example: for "T10:00:00Z/PT2H", the start time "10:00:00" is shown as 10:00 AM, the
         * duration is 2 hours, and the end is 12:00 PM. An unparsable start time makes parse
         * throw.
         */
        fun getDisplayTimeSlot(timeSlot: String): String {
            val startTime = timeSlot.substringAfter(DATE_DELIMITER_T).substringBefore(DATE_DELIMITER_Z)
            val startDate = timeFormat.parse(startTime)
            val startTimeLabel = displayableTimeFormat.format(startDate)
            // A missing or non-numeric hour count becomes 0, so the end label equals the start
            // label; only whole hours are read.
            val duration = timeSlot.substringAfter(DATE_DELIMITER_PT).substringBefore(DATE_DELIMITER_H).toIntOrNull() ?: 0
            val endDate = Date(startDate.time + duration * 60 * 60 * 1000)
            val endTimeLabel = displayableTimeFormat.format(endDate)
            return CoreUtils.getHelper().applicationActions.applicationResources.getString(R.string.time_slot, startTimeLabel, endTimeLabel)
        }
    }
}
