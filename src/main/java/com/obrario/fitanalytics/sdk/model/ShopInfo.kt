/*
 * Carries the shop's language, country and optional size system across Android components as a
 * Parcelable, writing and reading the three strings in the same order.
 */
package com.obrario.fitanalytics.sdk.model

import android.os.Parcel
import android.os.Parcelable

/** The shop the product is sold in: its language, country and size system. */
data class ShopInfo(
    val shopLanguage: String,
    val shopCountry: String,
    val shopSizingSystem: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shopLanguage)
        parcel.writeString(shopCountry)
        parcel.writeString(shopSizingSystem)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopInfo> {
            // A null language or country read from the parcel becomes an empty string, while a
            // null size system stays null.
            override fun createFromParcel(parcel: Parcel) =
                ShopInfo(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString())

            override fun newArray(size: Int): Array<ShopInfo?> = arrayOfNulls(size)
        }
    }
}
