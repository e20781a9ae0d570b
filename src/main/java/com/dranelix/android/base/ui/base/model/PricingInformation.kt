/*
 * Carries five flags for how a product's prices are shown, and passes them through a Parcel as one
 * boolean array. writeToParcel packs the flags in constructor order, and CREATOR's
 * createFromParcel reads them back by index, so both sides must keep the same order.
 */
package com.dranelix.android.base.ui.base.model

import android.os.Parcel
import android.os.Parcelable

/** Which price texts a product shows: the new price UI, omnibus price and message, private label, US labels. */
data class PricingInformation(
    val isNewPriceUIEnabled: Boolean,
    val isOmnibusEnabled: Boolean,
    val showOmnibusMessage: Boolean,
    val isPrivateLabel: Boolean,
    val isUSLabel: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeBooleanArray(booleanArrayOf(isNewPriceUIEnabled, isOmnibusEnabled, showOmnibusMessage, isPrivateLabel, isUSLabel))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PricingInformation> {
            override fun createFromParcel(parcel: Parcel): PricingInformation {
                // readBooleanArray needs an array of the length that was written, so adding a flag
                // means changing this 5, the array written above and the indexes below together.
                val flags = BooleanArray(5).also { parcel.readBooleanArray(it) }
                return PricingInformation(flags[0], flags[1], flags[2], flags[3], flags[4])
            }

            override fun newArray(size: Int): Array<PricingInformation?> = arrayOfNulls(size)
        }
    }
}
