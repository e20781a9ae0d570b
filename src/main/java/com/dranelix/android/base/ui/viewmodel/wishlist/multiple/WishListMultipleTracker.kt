/*
 * Sends wishlist analytics through the injected tracker facade. Most methods map one user action
 * to a fixed event name, category, label and action. The add-to-bag failure and the add-to-cart
 * call also carry the current country setting. The class holds no state of its own, so its methods
 * can be called in any order.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.multiple

import javax.inject.Inject
import android.app.Activity
import androidx.core.os.bundleOf
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.obrario.sdk.wishlist.model.WishListItem

class WishListMultipleTracker @Inject constructor(private val countryNewAppSetting: CountryNewAppSetting,
                              private val trackerFacade: TrackerFacade) {

    /**
     * The failure event has no item details, only the country and the app version code in its
     * bundle.
     */
    fun trackAddToBagError() {
        trackerFacade.trackCustomEvent(
            "Failed Add to Bag (Wish List)",
            bundleOf(
                "Country" to countryNewAppSetting.get(),
                "Version Code" to AppUtils.getAppVersionCode()
            )
        )
    }

    fun  trackBackPress() {
        trackerFacade.trackEvent(
            "back_from_wishlist",
            "wishlist",
            "item",
            "back"
        )
    }

    fun trackItemAddedToBag(wishListItem: WishListItem) {
        // Nothing is tracked when the item lacks a SKU summary or a price, and then both the
        // add-to-cart call and the wishlist event are skipped.
        wishListItem.skuSummary?.let { skuSummary ->
            skuSummary.price?.let {
                // The price is rebuilt from the SKU amount, converted with toInt, and the divisor
                // passed through orOne, then sent with its currency and the item's part number.
                trackerFacade.trackAddToCart(wishListItem.partNumber,
                    "Wish List",
                    countryNewAppSetting.get(),
                    PriceNewFormatter.getPriceBigDecimal(it.amount.toInt(), it.divisor.orOne(), trackerFacade),
                    it.currency)
                trackerFacade.trackEvent(
                    "add_to_bag_on_wishlist",
                    "wishlist",
                    "item",
                    "add to shopping bag"
                )
            }
        }
    }

    fun trackOnItemRemovedAnalytics() {
        trackerFacade.trackEvent(
            "remove_from_wishlist",
            "wishlist",
            "item",
            "delete"
        )
    }

    fun trackOnWhatsNewClick() {
        trackerFacade.trackEvent(
            "just_in_from_wishlist",
            "wishlist",
            "empty",
            "go to just in"
        )
    }

    /**
     * The activity, which may be null, and the screen name are passed on unchanged.
     */
    fun trackScreen(activity: Activity?, screenName: String) {
        trackerFacade.trackScreen(activity, screenName)
    }

}
