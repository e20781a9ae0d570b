/*
 * Makes a wish list sort choice Parcelable by hand. writeToParcel writes the enum name, then the
 * flag as 1 or 0, and CREATOR reads them back in that same order.
 */
package com.dranelix.persistence.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A way to sort a wish list, and whether it is the chosen one.
 */
data class WishListSortOption(val sortId: WishListSortId, var isSelected: Boolean = false) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sortId.name)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WishListSortOption> {
            // A null name becomes empty, and valueOf then throws IllegalArgumentException.
            override fun createFromParcel(source: Parcel) =
                WishListSortOption(WishListSortId.valueOf(source.readString().orEmpty()), source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<WishListSortOption>(size)
        }
    }
}
