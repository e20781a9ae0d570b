/*
 * Describes one country entry in the legacy list: an index, a display name, the country ISO, a
 * Channel and a currency ISO. The entry is Parcelable, and the Channel is stored by its enum
 * constant name.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.model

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
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryLegacyListItem> = object : Parcelable.Creator<CountryLegacyListItem> {
            // Fields must be read in exactly the order writeToParcel writes them (index, name,
            // countryIso, channel, currencyIso), or the values land in the wrong properties. A
            // null string at any position throws through the !!.
            override fun createFromParcel(source: Parcel): CountryLegacyListItem {
                return CountryLegacyListItem(
                    index = source.readString()!!,
                    name = source.readString()!!,
                    countryIso = source.readString()!!,
                    channel = Channel.valueOf(source.readString()!!),
                    currencyIso = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CountryLegacyListItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(index)
            writeString(name)
            writeString(countryIso)
            // Stores the enum by its name instead of its ordinal, so reordering the Channel
            // constants does not change what is read back.
            writeString(channel.name)
            writeString(currencyIso)
        }
    }
}
