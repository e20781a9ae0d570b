/*
 * Holds a single image URL as a parcelable Resource; the URL is written to and read back from a
 * Parcel as one string.
 */
package com.example.galleryview.model

import android.os.Parcel
import android.os.Parcelable

data class Image(val url: String) : Resource {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(url)

    companion object CREATOR : Parcelable.Creator<Image> {
        // If the parcel holds a null string here, the non-null assertion throws.
        override fun createFromParcel(parcel: Parcel): Image = Image(parcel.readString()!!)
        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
