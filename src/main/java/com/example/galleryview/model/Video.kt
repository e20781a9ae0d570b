/*
 * Holds a video URL and its thumbnail URL as a parcelable Resource, written to a Parcel as two
 * strings.
 */
package com.example.galleryview.model

import android.os.Parcel
import android.os.Parcelable

data class Video(
        val url: String,
        val thumbnail: String
) : Resource {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        /**
         * Reads url and then thumbnail, the same order writeToParcel writes them; a null string in
         * either position throws.
         */
        override fun createFromParcel(parcel: Parcel): Video = Video(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
