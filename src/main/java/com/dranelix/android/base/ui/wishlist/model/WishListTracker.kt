/*
 * Turns wish-list UI actions into analytics events and passes each one to the injected
 * TrackerFacade. The entry point track switches on the WishListTrackEvents subtype. It builds one
 * or two AnalyticsEvent objects from the event's own fields plus the page type and screen name
 * that the caller passes in. trackScreen sends a plain screen view instead. Most branches stamp
 * the fixed WishList page category, but the add-to-cart and item-list branches forward the
 * category carried by the event. The class keeps no state besides the facade, so its methods can
 * be called in any order.
 */
package com.dranelix.android.base.ui.wishlist.model

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageCategories
import com.dranelix.analytics.models.AnalyticsEvent
import javax.inject.Inject

/**
 * The facade is the only field, so one instance carries no data from one call to the next and can
 * serve several screens.
 */
class WishListTracker @Inject constructor(private val trackerFacade: TrackerFacade) {

    /**
     * pageType and screenName are copied unchanged into every event built here, while pageTitle is
     * read from the event object in every branch.
     */
    fun track(
        event: WishListTrackEvents,
        pageType: String,
        screenName: String
    ) {

        // The branches form three groups. Custom events tell actions apart through their bundle
        // parameters. Dedicated AnalyticsEvent types carry only page context. The commerce events
        // also carry product items.
        when (event) {
            is WishListTrackEvents.OpenAlerts -> {
                // One tap on alerts records two events in sequence: first this custom event, which
                // tags the option as alert and the button position as top, then the dedicated
                // alerts view event below.
                trackerFacade.trackEvent(
                    AnalyticsEvent.CustomEvent(
                        eventName = event.eventName,
                        bundle = bundleOf(
                            "mwl_option" to "alert",
                            "button_position" to "top"
                        ),
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = event.pageTitle,
                        pageCategory = PageCategories.WishList.name
                    )
                )
                // Follows the custom event for the same action and carries no bundle, only page
                // context.
                trackerFacade.trackEvent(
                    AnalyticsEvent.ViewAlerts(
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = event.pageTitle,
                        pageCategory = PageCategories.WishList.name
                    )
                )
            }
            is WishListTrackEvents.OpenCloset -> {
                // Mirrors the alerts branch. Only the mwl_option value (closet) and the event type
                // sent second differ.
                trackerFacade.trackEvent(
                    AnalyticsEvent.CustomEvent(
                        eventName = event.eventName,
                        bundle = bundleOf(
                            "mwl_option" to "closet",
                            "button_position" to "top"
                        ),
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = event.pageTitle,
                        pageCategory = PageCategories.WishList.name
                    )
                )
                // Second of the two closet events, sent after the custom event just as in the
                // alerts branch.
                trackerFacade.trackEvent(
                    AnalyticsEvent.ViewCloset(
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = event.pageTitle,
                        pageCategory = PageCategories.WishList.name
                    )
                )
            }
            is WishListTrackEvents.EditList -> {
                // The EditList and CreatedNewList branches use the same mwl_visibility key and
                // differ only in its value: visible here, non_visible in the next branch.
                trackerFacade.trackEvent(
                    AnalyticsEvent.CustomEvent(
                        eventName = event.eventName,
                        bundle = bundleOf(
                            "mwl_visibility" to "visible"
                        ),
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = event.pageTitle,
                        pageCategory = PageCategories.WishList.name
                    )
                )
            }
            is WishListTrackEvents.CreatedNewList -> {
                // Same shape as the edit branch, with mwl_visibility set to non_visible.
                trackerFacade.trackEvent(
                    AnalyticsEvent.CustomEvent(
                        eventName = event.eventName,
                        bundle = bundleOf(
                            "mwl_visibility" to "non_visible"
                        ),
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = event.pageTitle,
                        pageCategory = PageCategories.WishList.name
                    )
                )
            }
            is WishListTrackEvents.OpenedEditList,
            is WishListTrackEvents.OpenedToCreateNew,
            is WishListTrackEvents.CreateListNoAction,
            is WishListTrackEvents.EditListNoAction -> {
                // These four subtypes carry no extra parameters, so Bundle.EMPTY is passed. The
                // events they produce differ only in eventName and pageTitle, both taken from the
                // event.
                trackerFacade.trackEvent(
                    AnalyticsEvent.CustomEvent(
                        eventName = event.eventName,
                        bundle = Bundle.EMPTY,
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = event.pageTitle,
                        pageCategory = PageCategories.WishList.name
                    )
                )
            }

            is WishListTrackEvents.AlertAddToBag -> trackerFacade.trackEvent(
                AnalyticsEvent.AlertsAddToBag(
                    screenName = screenName,
                    pageType = pageType,
                    pageTitle = event.pageTitle,
                    pageCategory = PageCategories.WishList.name
                )
            )
            is WishListTrackEvents.AlertOpenPdp -> trackerFacade.trackEvent(
                AnalyticsEvent.AlertsOpenPdp(
                    screenName = screenName,
                    pageType = pageType,
                    pageTitle = event.pageTitle,
                    pageCategory = PageCategories.WishList.name
                )
            )

            is WishListTrackEvents.ClosetAddToBag -> trackerFacade.trackEvent(
                AnalyticsEvent.ClosetAddToBag(
                    screenName = screenName,
                    pageType = pageType,
                    pageTitle = event.pageTitle,
                    pageCategory = PageCategories.WishList.name
                )
            )
            is WishListTrackEvents.ClosetOpenPdp -> trackerFacade.trackEvent(
                AnalyticsEvent.ClosetOpenPdp(
                    screenName = screenName,
                    pageType = pageType,
                    pageTitle = event.pageTitle,
                    pageCategory = PageCategories.WishList.name
                )
            )

            is WishListTrackEvents.WishListAddToBag -> trackerFacade.trackEvent(
                AnalyticsEvent.WishListAddToBag(
                    screenName = screenName,
                    pageType = pageType,
                    pageTitle = event.pageTitle,
                    pageCategory = PageCategories.WishList.name
                )
            )
            is WishListTrackEvents.WishListOpenPdp -> trackerFacade.trackEvent(
                AnalyticsEvent.WishListOpenPdp(
                    screenName = screenName,
                    pageType = pageType,
                    pageTitle = event.pageTitle,
                    pageCategory = PageCategories.WishList.name
                )
            )
            is WishListTrackEvents.WishListOpenWishListDetails -> trackerFacade.trackEvent(
                AnalyticsEvent.WishListOpenWishListDetails(
                    screenName = screenName,
                    pageType = pageType,
                    pageTitle = event.pageTitle,
                    pageCategory = PageCategories.WishList.name
                )
            )
            is WishListTrackEvents.OpenWishList -> trackerFacade.trackEvent(
                AnalyticsEvent.OpenWishList(
                    screenName = screenName,
                    pageType = pageType,
                    pageTitle = event.pageTitle,
                    pageCategory = PageCategories.WishList.name
                )
            )

            is WishListTrackEvents.AddToCart -> {
                // The items list must be non-empty, because first() throws NoSuchElementException
                // on an empty list. The three product fields are read from the first item only,
                // and a null field is sent as an empty string. For example, two items whose first
                // has category null send productSizes as "".
                trackerFacade.trackEvent(
                    AnalyticsEvent.AddToCart(
                        items = event.items,
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = event.pageTitle,
                        pageCategory = event.pageCategory,
                        productCategory = event.items.first().name ?: "",
                        productSizes = event.items.first().category ?: "",
                        productStyles = event.items.first().category2 ?: ""
                    )
                )
            }
            is WishListTrackEvents.ViewItemList -> {
                // The list name comes from the event. category and productSubCategory are sent as
                // empty strings, and the page category is the event's own rather than WishList.
                trackerFacade.trackEvent(
                    AnalyticsEvent.ViewItemList(
                        items = event.items,
                        listName = event.itemListName,
                        category = "",
                        productSubCategory = "",
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = event.pageTitle,
                        pageCategory = event.pageCategory
                    )
                )
            }
        }
    }

    /**
     * Independent of track. It sends one screen view with the caller's three values and the fixed
     * WishList page category.
     */
    fun trackScreen(screenName: String, pageType: String, pageTitle: String) {
        trackerFacade.trackEvent(
            AnalyticsEvent.ScreenView(
                screenName = screenName,
                pageType = pageType,
                pageTitle = pageTitle,
                pageCategory = PageCategories.WishList.name
            )
        )
    }
}
