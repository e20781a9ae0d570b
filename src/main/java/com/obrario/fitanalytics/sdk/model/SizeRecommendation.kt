/*
 * Holds one product size with its fit score and two flags, passed between components as a
 * Parcelable or kept as Serializable.
 */
package com.obrario.fitanalytics.sdk.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** A size of the product and how well (0-100) it should fit the user. */
data class SizeRecommendation(
    val name: String,
    val score: Int,
    val isOutOfScale: Boolean,
    val isInStock: Boolean
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(score)
        // Booleans go into the parcel as ints, 1 for true and 0 for false, and the reader counts
        // only 1 as true. Fields are read in the order written: name, score, out-of-scale,
        // in-stock.
        parcel.writeInt(if (isOutOfScale) 1 else 0)
        parcel.writeInt(if (isInStock) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SizeRecommendation> {
            override fun createFromParcel(parcel: Parcel) =
                SizeRecommendation(parcel.readString().orEmpty(), parcel.readInt(), parcel.readInt() == 1, parcel.readInt() == 1)

            override fun newArray(size: Int): Array<SizeRecommendation?> = arrayOfNulls(size)
        }
    }
}
