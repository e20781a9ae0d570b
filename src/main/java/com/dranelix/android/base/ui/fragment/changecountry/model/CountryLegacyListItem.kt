/*
 * Holds one row of the legacy country list and makes it Parcelable so it can travel through a
 * Bundle. writeToParcel writes five strings, and the private constructor reads them back in
 * exactly that order, so reordering either side breaks restoring. The channel is written as its
 * enum name and restored with Channel.valueOf, which throws if the name no longer exists. Each
 * readString()!! throws if a null string was read.
 */
package com.dranelix.android.base.ui.fragment.changecountry.model

import android.os.Parcel
import android.os.Parcelable

import com.dranelix.api.client.core.env.Channel

data class CountryLegacyListItem(
        val index: String,
        val name: String,
        val countryIso: String,
        val channel: Channel,
        val currencyIso: String
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them: index, name, countryIso, channel,
     * currencyIso.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            Channel.valueOf(parcel.readString()!!),
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(index)
        parcel.writeString(name)
        parcel.writeString(countryIso)
        parcel.writeString(channel.name)
        parcel.writeString(currencyIso)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryLegacyListItem> {

        override fun createFromParcel(parcel: Parcel): CountryLegacyListItem {
            return CountryLegacyListItem(parcel)
        }

        override fun newArray(size: Int): Array<CountryLegacyListItem?> {
            return arrayOfNulls(size)
        }
    }
}
