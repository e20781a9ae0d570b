/*
 * Carries the ISO codes of the newly chosen country and of the country it replaced, and makes them
 * Parcelable so the pair can be stored in or passed through an Android Parcel.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.model

import android.os.Parcel
import android.os.Parcelable

data class ChangeCountryResult(
    val newCountryIso: String,
    val previousCountryIso: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeCountryResult> = object : Parcelable.Creator<ChangeCountryResult> {
            // Reads the two strings in the same order that writeToParcel writes them; the !!
            // throws if the parcel holds a null string at either position.
            override fun createFromParcel(source: Parcel): ChangeCountryResult {
                return ChangeCountryResult(
                    newCountryIso = source.readString()!!,
                    previousCountryIso = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChangeCountryResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(newCountryIso)
            writeString(previousCountryIso)
        }
    }
}
