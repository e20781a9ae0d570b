/*
 * Lets the fit assistant's user cross Android component boundaries as a Parcelable. A guest writes
 * nothing to the parcel, and reading one always returns the single Guest object. A signed-in user
 * writes only the e-mail string; if the parcel holds null there, it is read back as an empty
 * string.
 */
package com.obrario.fitanalytics.sdk.config

import android.os.Parcel
import android.os.Parcelable

/** Who uses the fit assistant: a guest, or a signed-in user known by e-mail address. */
sealed class FitAnalyticsUser : Parcelable {

    override fun describeContents(): Int = 0

    object Guest : FitAnalyticsUser() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

        @JvmField
        val CREATOR = object : Parcelable.Creator<Guest> {
            override fun createFromParcel(parcel: Parcel): Guest = Guest
            override fun newArray(size: Int): Array<Guest?> = arrayOfNulls(size)
        }
    }

    data class LoggedIn(val email: String) : FitAnalyticsUser() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LoggedIn> {
                override fun createFromParcel(parcel: Parcel) = LoggedIn(parcel.readString().orEmpty())
                override fun newArray(size: Int): Array<LoggedIn?> = arrayOfNulls(size)
            }
        }
    }
}
