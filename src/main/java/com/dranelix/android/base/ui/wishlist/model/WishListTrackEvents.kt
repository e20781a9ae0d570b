/*
 * Holds one sealed family of analytics events, each exposing a pageTitle. The first eight take
 * pageTitle in their constructor and override eventName with a fixed string. The rest take a
 * screenName, return it as pageTitle and keep the base eventName. AddToCart and ViewItemList also
 * carry analytics items, a list name and a page category.
 */
package com.dranelix.android.base.ui.wishlist.model

import com.dranelix.persistence.models.AnalyticsItem

/**
 * The wish list's analytics events, sent through WishListTracker. The custom ones carry the name
 * they are reported under.
 */
sealed class WishListTrackEvents {
    /**
     * Each subclass supplies this, either as a constructor property or as a getter that returns
     * screenName on every read.
     */
    abstract val pageTitle: String
    /**
     * Open with a default, so only the eight custom events need to override it.
     */
    open val eventName: String = ""

    /**
     * eventName sits outside the constructor, so equals, hashCode and copy see only pageTitle.
     */
    data class OpenAlerts(override val pageTitle: String) : WishListTrackEvents() {
        override val eventName = "wish_list_open_alerts"
    }
    data class OpenCloset(override val pageTitle: String) : WishListTrackEvents() {
        override val eventName = "wish_list_open_closet"
    }
    data class EditList(override val pageTitle: String) : WishListTrackEvents() {
        override val eventName = "wish_list_edit_list"
    }
    data class CreatedNewList(override val pageTitle: String) : WishListTrackEvents() {
        override val eventName = "wish_list_create_list"
    }
    data class OpenedEditList(override val pageTitle: String) : WishListTrackEvents() {
        override val eventName = "wish_list_open_edit_list"
    }
    data class OpenedToCreateNew(override val pageTitle: String) : WishListTrackEvents() {
        override val eventName = "wish_list_open_create_list"
    }
    data class CreateListNoAction(override val pageTitle: String) : WishListTrackEvents() {
        override val eventName = "wish_list_create_list_no_action"
    }
    data class EditListNoAction(override val pageTitle: String) : WishListTrackEvents() {
        override val eventName = "wish_list_edit_list_no_action"
    }

    /**
     * pageTitle is a getter, not a stored field. AlertAddToBag("Home") and AlertOpenPdp("Home")
     * both report "Home" but stay unequal because their classes differ.
     */
    data class AlertAddToBag(val screenName: String) : WishListTrackEvents() {
        override val pageTitle get() = screenName
    }
    data class AlertOpenPdp(val screenName: String) : WishListTrackEvents() {
        override val pageTitle get() = screenName
    }
    data class ClosetAddToBag(val screenName: String) : WishListTrackEvents() {
        override val pageTitle get() = screenName
    }
    data class ClosetOpenPdp(val screenName: String) : WishListTrackEvents() {
        override val pageTitle get() = screenName
    }
    data class WishListAddToBag(val screenName: String) : WishListTrackEvents() {
        override val pageTitle get() = screenName
    }
    data class WishListOpenPdp(val screenName: String) : WishListTrackEvents() {
        override val pageTitle get() = screenName
    }
    data class WishListOpenWishListDetails(val screenName: String) : WishListTrackEvents() {
        override val pageTitle get() = screenName
    }
    data class OpenWishList(val screenName: String) : WishListTrackEvents() {
        override val pageTitle get() = screenName
    }

    data class AddToCart(
        val screenName: String,
        val analyticItems: List<AnalyticsItem>,
        val listName: String,
        val pageCategory: String
    ) : WishListTrackEvents() {
        override val pageTitle get() = screenName
        /**
         * An alias that reads analyticItems on each access.
         */
        val items get() = analyticItems
    }

    data class ViewItemList(
        val screenName: String,
        val analyticItems: List<AnalyticsItem>,
        val listName: String,
        val pageCategory: String
    ) : WishListTrackEvents() {
        override val pageTitle get() = screenName
        val items get() = analyticItems
        /**
         * A second name for listName; AddToCart has no such alias.
         */
        val itemListName get() = listName
    }
}
