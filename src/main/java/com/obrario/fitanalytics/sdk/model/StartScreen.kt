/*
 * Describes where the fit assistant starts, with the user and, for the two recommendation screens,
 * the product id and shop, in a form that can cross Android components as a Parcelable. Each
 * subclass writes its fields in a fixed order, and its CREATOR, built by the shared creator
 * helper, reads them back in that order. On reading, a missing user falls back to Guest, a missing
 * shop to an empty ShopInfo and a missing product id or list to empty, so a rebuilt screen holds
 * no nulls.
 */
package com.obrario.fitanalytics.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser

/** The screen the fit assistant opens on. */
sealed class StartScreen : Parcelable {
    /**
     * Every start screen carries the user, and each parcel writes it first.
     */
    abstract val fitAnalyticsUser: FitAnalyticsUser

    override fun describeContents(): Int = 0

    /** Edit the user's profile, then close. */
    data class EditProfile(override val fitAnalyticsUser: FitAnalyticsUser) : StartScreen() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(fitAnalyticsUser, flags)
        }

        companion object {
            @JvmField
            val CREATOR = creator { EditProfile(it.readUser()) }
        }
    }

    /** Show the recommendations already known; with none, ask for the profile first. */
    data class ShowRecommendations(
        override val fitAnalyticsUser: FitAnalyticsUser,
        val productId: String,
        val shopInfo: ShopInfo,
        val sizeRecommendations: List<SizeRecommendation>
    ) : StartScreen() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(fitAnalyticsUser, flags)
            parcel.writeString(productId)
            parcel.writeParcelable(shopInfo, flags)
            // The recommendations are written as a typed list and read back with
            // SizeRecommendation.CREATOR; a null list reads back as empty.
            parcel.writeTypedList(sizeRecommendations)
        }

        companion object {
            @JvmField
            val CREATOR = creator {
                ShowRecommendations(it.readUser(), it.readString().orEmpty(), it.readShopInfo(),
                    it.createTypedArrayList(SizeRecommendation.CREATOR).orEmpty())
            }
        }
    }

    /** Ask for the profile, then show the recommendations for the product. */
    data class CreateProfileAndShowRecommendations(
        override val fitAnalyticsUser: FitAnalyticsUser,
        val productId: String,
        val shopInfo: ShopInfo
    ) : StartScreen() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(fitAnalyticsUser, flags)
            parcel.writeString(productId)
            parcel.writeParcelable(shopInfo, flags)
        }

        companion object {
            @JvmField
            val CREATOR = creator { CreateProfileAndShowRecommendations(it.readUser(), it.readString().orEmpty(), it.readShopInfo()) }
        }
    }

    private companion object {
        /**
         * Inline and reified, so each subclass gets a Creator typed to itself and arrayOfNulls can
         * build an array of that exact type.
         */
        inline fun <reified T : StartScreen> creator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
            override fun createFromParcel(parcel: Parcel): T = read(parcel)
            override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
        }

        /**
         * readParcelable is given the class loader of FitAnalyticsUser so it can find the CREATOR
         * of Guest or LoggedIn.
         */
        fun Parcel.readUser(): FitAnalyticsUser =
            readParcelable(FitAnalyticsUser::class.java.classLoader) ?: FitAnalyticsUser.Guest

        fun Parcel.readShopInfo(): ShopInfo =
            readParcelable(ShopInfo::class.java.classLoader) ?: ShopInfo("", "")
    }
}
