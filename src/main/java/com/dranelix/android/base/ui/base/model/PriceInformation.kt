/*
 * Holds one colour's formatted prices and display flags, made Parcelable by hand so it can be
 * passed in bundles. createFromParcel must read fields in exactly the order writeToParcel writes
 * them: four flags packed in one boolean array, then price, wasPrice, discount, approximatePrice
 * and the two nested parcelables.
 */
package com.dranelix.android.base.ui.base.model

import android.os.Parcel
import android.os.Parcelable
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.Omnibus

/**
 * One colour's prices as formatted for the product page: current and former price, the discount,
 * the price in the shopper's own currency (approximatePrice) and the omnibus lowest price.
 */
data class PriceInformation(
    val isDisplayable: Boolean,
    val fromPrice: Boolean,
    val isReducedPrice: Boolean,
    val price: String,
    val wasPrice: String?,
    val discountPercent: Int,
    val approximatePrice: String,
    val isApproximatePriceCurrencyEqual: Boolean,
    val pricingInformation: PricingInformation,
    val omnibus: Omnibus?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Packs the four flags in this order. createFromParcel reads them back as indexes 0 to 3,
        // so isApproximatePriceCurrencyEqual is flags[3].
        out.writeBooleanArray(booleanArrayOf(isDisplayable, fromPrice, isReducedPrice, isApproximatePriceCurrencyEqual))
        out.writeString(price)
        // May be null. writeString records the null and readString returns it.
        out.writeString(wasPrice)
        out.writeInt(discountPercent)
        out.writeString(approximatePrice)
        out.writeParcelable(pricingInformation, flags)
        // omnibus may be null. readParcelable gives null back, while pricingInformation is
        // asserted non-null on read.
        out.writeParcelable(omnibus, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceInformation> {
            // Covers readParcelable with a class loader, which newer API levels deprecate.
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): PriceInformation {
                // The array length has to match the four flags written; readBooleanArray throws on
                // a length mismatch.
                val flags = BooleanArray(4).also { parcel.readBooleanArray(it) }
                return PriceInformation(
                    isDisplayable = flags[0],
                    fromPrice = flags[1],
                    isReducedPrice = flags[2],
                    isApproximatePriceCurrencyEqual = flags[3],
                    price = parcel.readString()!!,
                    wasPrice = parcel.readString(),
                    discountPercent = parcel.readInt(),
                    approximatePrice = parcel.readString()!!,
                    pricingInformation = parcel.readParcelable(PricingInformation::class.java.classLoader)!!,
                    omnibus = parcel.readParcelable(Omnibus::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<PriceInformation?> = arrayOfNulls(size)
        }
    }
}
