/*
 * Holds an omnibus display state, a preformatted price and an optional discount, and carries them
 * through an Android Parcel. writeToParcel and CREATOR must keep the same order: state by enum
 * name, price, then the discount marker and value.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.os.Parcel
import android.os.Parcelable

data class Omnibus(
    val state: OmnibusState,
    val price: String,
    val discount: Int?
) : Parcelable {

    /**
     * Null, zero and negative discounts all count as none; a discount of 15 gives true.
     */
    fun hasDiscount(): Boolean {
        return discount?.let { it > 0 } ?: false
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Omnibus> {
            override fun createFromParcel(parcel: Parcel): Omnibus = Omnibus(
                state = OmnibusState.valueOf(parcel.readString()!!),
                price = parcel.readString()!!,
                // A leading 0 marks a missing discount, otherwise the value follows
                discount = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )

            override fun newArray(size: Int): Array<Omnibus?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(state.name)
        out.writeString(price)
        // The let block writes the marker 1 before the outer call writes the discount, so 20 goes
        // out as 1 then 20, and null goes out as a single 0.
        out.writeInt(discount?.let { out.writeInt(1); discount } ?: 0)
    }
}
