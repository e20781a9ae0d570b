/*
 * Declares, as one sealed hierarchy, every kind of event the app reports. Each subclass is a plain
 * holder of values with no behaviour of its own. A subclass overrides, through its constructor,
 * only the page fields it carries, and any other page field reads the base's null. Several
 * subclasses take a value under one name and expose it under another, e.g. listName becomes
 * itemListName and campaignID becomes messageId. None is a data class or an object, so two events
 * are equal only when they are the same instance. A when used as an expression over an event must
 * name every subclass, so adding one requires a new branch in each such when.
 */
package com.dranelix.analytics.models

import android.net.Uri
import android.os.Bundle
import com.dranelix.analytics.models.language.ChangeLanguageParams
import com.dranelix.analytics.models.messaging.CopyPromoCodeFromInAppMessageParams
import com.dranelix.analytics.models.messaging.OpenInAppMessageParams
import com.dranelix.analytics.models.messaging.RejectInAppMessageParams
import com.dranelix.analytics.models.messaging.ViewInAppMessageParams
import com.dranelix.analytics.models.navigation.SelectNavMenuParams
import com.dranelix.analytics.models.product.SelectPDPColourParams
import com.dranelix.analytics.models.product.SelectShopWhatsNewButtonParams
import com.dranelix.analytics.models.product.ViewPDPImageParams
import com.dranelix.analytics.models.search.SearchParams
import com.dranelix.persistence.models.AnalyticsItem
import java.math.BigDecimal

/**
 * What the app reports to the trackers. Every event may tell the page it happened on (screen
 * name, page type, title and categories), which the trackers add to the event's own parameters.
 */
sealed class AnalyticsEvent {
    /**
     * Each page field is null unless a subclass overrides it with a constructor parameter.
     * Subclasses that list no page fields, such as AppInstall, the push events and the
     * message-centre events, report null for all of them.
     */
    open val screenName: String? = null
    open val pageType: String? = null
    open val pageTitle: String? = null
    open val pageCategory: String? = null
    /**
     * Only ScreenView, Login and SignUp override pageCategory2, and only ScreenView overrides
     * pageCategory3. In every other subclass these read null.
     */
    open val pageCategory2: String? = null
    open val pageCategory3: String? = null
    open val pageCategory4: String? = null

    // Shop: products, bag and checkout

    class AddToCart(
        val items: List<AnalyticsItem>,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
        val productCategory: String? = null,
        val productSizes: String? = null,
        val productStyles: String? = null,
    ) : AnalyticsEvent()

    /**
     * ctaPosition is a nullable String with no default, so each caller must pass it, even as null.
     * A CTAPosition goes in by its name.
     */
    class AddToWishList(
        val items: List<AnalyticsItem>,
        val ctaPosition: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Unlike AddToCart, this event carries the bag's currency and value. Both are required and
     * come before ctaPosition, so a positional call passes items, currency, value, then
     * ctaPosition.
     */
    class RemoveFromCart(
        val items: List<AnalyticsItem>,
        val currency: String,
        val value: BigDecimal,
        val ctaPosition: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Here and in BeginCheckout, currency comes before value, while the checkout-step events below
     * take value first. The two types differ, so swapping them positionally fails to compile.
     */
    class ViewCart(
        val items: List<AnalyticsItem>,
        val currency: String,
        val value: BigDecimal,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same fields and order as ViewCart; only the class tells the two events apart.
     */
    class BeginCheckout(
        val items: List<AnalyticsItem>,
        val currency: String,
        val value: BigDecimal,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /** A checkout step with what the bag holds, how it is paid and the promotion code used. */
    class AddPackagingGifting(
        val items: List<AnalyticsItem>,
        val value: BigDecimal,
        val currency: String,
        val paymentType: String,
        val coupon: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same fields and order as AddPackagingGifting: value, then currency. paymentType and coupon
     * are non-null, so a caller with no coupon must still pass a String, such as the result of
     * notAvailableIfEmptyOrNull().
     */
    class AddPaymentInfo(
        val items: List<AnalyticsItem>,
        val value: BigDecimal,
        val currency: String,
        val paymentType: String,
        val coupon: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same shape as AddPaymentInfo; only the class separates the checkout steps.
     */
    class AddShippingAddress(
        val items: List<AnalyticsItem>,
        val value: BigDecimal,
        val currency: String,
        val paymentType: String,
        val coupon: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same shape again, with value first; a positional call that writes currency first will not
     * compile.
     */
    class AddShippingInfo(
        val items: List<AnalyticsItem>,
        val value: BigDecimal,
        val currency: String,
        val paymentType: String,
        val coupon: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Only items, currency, value and transactionId have no default, and transactionId may still
     * be null. isNativeCheckout defaults to true, so a purchase that is not native must pass false
     * explicitly. The nullable flags preferredShipping and shippingSelection stay null when
     * omitted, which is not the same as false.
     */
    class Purchase(
        val items: List<AnalyticsItem>,
        val currency: String,
        val value: BigDecimal,
        val transactionId: String?,
        val coupon: String? = null,
        val tax: BigDecimal? = null,
        val shipping: BigDecimal? = null,
        val shippingMethod: String? = null,
        val isNativeCheckout: Boolean = true,
        val checkoutStep: String? = null,
        val shippingTier: String? = null,
        val cartId: String? = null,
        val paymentType: String? = null,
        val preferredShipping: Boolean? = null,
        val shippingSelection: Boolean? = null,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * The apply, submit, remove and reject promo events share this shape. promoCode is nullable
     * but has no default, so each caller must pass it.
     */
    class ApplyPromoCodeEvent(
        val promoCode: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Identical to ApplyPromoCodeEvent except for the class.
     */
    class SubmitPromoCodeEvent(
        val promoCode: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Identical to ApplyPromoCodeEvent except for the class.
     */
    class RemovePromoCodeEvent(
        val promoCode: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * The only promo event with errorMessage. The message is nullable, so a rejection can be
     * reported without a reason.
     */
    class RejectPromoCodeEvent(
        val promoCode: String?,
        val errorMessage: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Carries only three page fields; the class alone says what happened, and pageCategory reads
     * null.
     */
    class CloseCart(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Page fields only, like CloseCart.
     */
    class SelectCartIcon(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    // Product lists, product pages and search

    class ViewItemList(
        val items: List<AnalyticsItem>,
        listName: String?,
        val position: Int? = null,
        val positionOffset: Int? = null,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        val listId: String? = null,
        val listItemId: String? = null,
        val listItemName: String? = null,
        /** The list's category and subcategory, where the list has them. */
        val category: String? = null,
        val productSubCategory: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent() {
        // Stores the constructor's listName. An ItemListName's name fits here, and null leaves the
        // list unnamed.
        val itemListName: String? = listName
    }

    /**
     * The parameter is named item but takes a list. A named call writes item = listOf(...), while
     * readers use items.
     */
    class ViewItem(
        item: List<AnalyticsItem>,
        val currency: String?,
        val value: BigDecimal,
        listName: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        val categoryPath: String? = null,
        override val pageCategory: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent() {
        /**
         * Exposes the item parameter under the plural name.
         */
        val items: List<AnalyticsItem> = item
        /**
         * Same renaming as ViewItemList: the event takes listName and exposes itemListName.
         */
        val itemListName: String? = listName
    }

    /**
     * Unlike ViewItem, this holds one item rather than a list and has no currency or value.
     */
    class SelectItem(
        val item: AnalyticsItem,
        listName: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        val categoryPath: String? = null,
        override val pageCategory: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent() {
        /**
         * The chosen item's list name, taken from listName; it may be null.
         */
        val itemListName: String? = listName
    }

    /**
     * name is required and has no default, while content may be null; item is one product, not a
     * list.
     */
    class ProductRecommendationsEvent(
        val name: String,
        val content: String?,
        val item: AnalyticsItem,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * The event's own values come in one typed params object; only the page fields sit beside it.
     */
    class SelectPDPColour(
        val params: SelectPDPColourParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same pattern as SelectPDPColour, with its own params type.
     */
    class ViewPDPImage(
        val params: ViewPDPImageParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Every product field is a non-null String with no default, so a size with no local or
     * international label still needs some String from the caller.
     */
    class SelectSize(
        val id: String,
        val name: String,
        val brand: String,
        val sizeLocal: String,
        val sizeIntl: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /** The size guide of a product: its brand, name and part number. */
    class OpenSizeGuide(
        val brand: String,
        name: String,
        partNumber: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent() {
        /**
         * The name parameter is exposed as productName.
         */
        val productName: String = name
        /**
         * The partNumber parameter is exposed as productId, so readers of the event get the part
         * number as the id.
         */
        val productId: String = partNumber
    }

    /**
     * All three share fields are nullable with no default, so each caller passes them, even when a
     * value is unknown.
     */
    class ShareEvent(
        val method: String?,
        val itemId: String?,
        val contentType: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * The search's details come in SearchParams; only the page fields sit beside it.
     */
    class Search(
        val params: SearchParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Takes no pageTitle, so it reads the base's null; categoryPath is its only own field and
     * defaults to null.
     */
    class StartSearch(
        override val screenName: String? = null,
        override val pageType: String? = null,
        val categoryPath: String? = null,
    ) : AnalyticsEvent()

    /**
     * Like StartSearch, it has no pageTitle. query defaults to null.
     */
    class ClearSearch(
        override val screenName: String? = null,
        override val pageType: String? = null,
        val query: String? = null,
    ) : AnalyticsEvent()

    /**
     * Page fields only.
     */
    class SelectFilterMenu(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Page fields only; the class alone marks that the filters were closed.
     */
    class CloseFilters(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * This and the three filter events after it each hold an AnalyticsParams plus the page fields.
     * Only the class separates choosing an option, updating, submitting and clearing all.
     */
    class SelectFilterOption(
        val params: AnalyticsParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same shape as SelectFilterOption.
     */
    class UpdateFilter(
        val params: AnalyticsParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same shape as SelectFilterOption.
     */
    class SubmitFilters(
        val params: AnalyticsParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same shape as SelectFilterOption.
     */
    class ClearAllFilters(
        val params: AnalyticsParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Shares the AnalyticsParams shape of the filter events.
     */
    class SelectDesigner(
        val params: AnalyticsParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Takes typed params, unlike the AnalyticsParams events above it.
     */
    class SelectShopWhatsNewButton(
        val params: SelectShopWhatsNewButtonParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    // Favourite designers

    class AddFavouriteDesignersEvent(
        val productBrand: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * The designer is named itemBrand here but productBrand in AddFavouriteDesignersEvent. Both
     * are nullable with no default.
     */
    class RemoveFavouriteDesignersEvent(
        val itemBrand: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * numberOfFavourites is a String, not an Int, so the caller formats the count, e.g. 3 passed
     * as "3".
     */
    class ShopYourFavouriteDesignersCtaEvent(
        val numberOfFavourites: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * This event and the favourite-designer events after it carry only three page fields, so
     * pageCategory reads null.
     */
    class BeginSelectionOfFavouriteDesignersEvent(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class DismissSelectionOfFavouriteDesignersEvent(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class ViewOnboardingFavouriteDesignersEvent(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class SelectOnboardingFavouriteDesignersEvent(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class DismissOnboardingFavouriteDesignersEvent(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class SelectSeeAllFavouriteDesignersCtaEvent(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class SelectYourFavouriteDesignersCtaEvent(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    // Wish lists

    class OpenWishList(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    /**
     * This and the other wish-list, alerts and closet events carry four page fields, including
     * pageCategory, and nothing else.
     */
    class CloseWishList(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    class WishListOpenPdp(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    class WishListOpenWishListDetails(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    class WishListAddToBag(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same four page fields; the class alone marks the alerts view.
     */
    class ViewAlerts(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    class AlertsOpenPdp(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    class AlertsAddToBag(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same four page fields; the class alone marks the closet view.
     */
    class ViewCloset(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    class ClosetOpenPdp(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    class ClosetAddToBag(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    // Screens, navigation and content

    class ScreenView(
        val screenClass: String? = null,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        val categoryPath: String? = null,
        override val pageCategory: String? = null,
        override val pageCategory2: String? = null,
        override val pageCategory3: String? = null,
        /** The screen's own name where screenName holds the page's name; sent as page_screen_name. */
        val pageScreenName: String? = null,
    ) : AnalyticsEvent()

    /**
     * Takes no arguments and overrides nothing, so every page field is null.
     */
    class AppInstall : AnalyticsEvent()

    /**
     * Carries only screenName and pageType, so pageTitle reads null.
     */
    class AppLoad(
        override val screenName: String? = null,
        override val pageType: String? = null,
    ) : AnalyticsEvent()

    /**
     * Both flags default to false, so a plain tab tap needs only navElement.
     */
    class BottomNavigationEvent(
        val navElement: String,
        val isAccountMenu: Boolean = false,
        val hasNewMessageCentreMessages: Boolean = false,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Its values come in typed params beside the page fields.
     */
    class SelectNavMenu(
        val params: SelectNavMenuParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * label is nullable but has no default, so each caller must pass it, even as null.
     */
    class SelectNavigationOptionEvent(
        val label: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * The title parameter becomes the pageTitle override below, so a named call writes title = and
     * not pageTitle =.
     */
    class SelectGenderToggle(
        val gender: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        title: String? = null,
    ) : AnalyticsEvent() {
        // Overrides the base pageTitle with the title parameter.
        override val pageTitle: String? = title
    }

    /** A homepage banner chosen: the promotion (id, name) and the creative (name, slot). */
    class SelectHomepageBannerEvent(
        itemId: String,
        itemName: String,
        positionName: String,
        creativeId: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent() {
        /**
         * The banner's ids map onto the promotion fields: itemId becomes promotionId, and itemName
         * becomes promotionName.
         */
        val promotionId: String = itemId
        val promotionName: String = itemName
        /**
         * positionName becomes creativeSlot.
         */
        val creativeSlot: String = positionName
        val creativeName: String = creativeId
    }

    /**
     * The params list is stored as items, so promotions are read through the same name the product
     * events use.
     */
    class ViewPromotionEvent(
        params: List<AnalyticsPromotionParams>,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent() {
        /**
         * The promotions as given; an empty list stays empty.
         */
        val items: List<AnalyticsPromotionParams> = params
    }

    /**
     * Takes a single promotion, exposed as item.
     */
    class SelectPromotionEvent(
        params: AnalyticsPromotionParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent() {
        val item: AnalyticsPromotionParams = params
    }

    /**
     * Both the article id and the article name are required.
     */
    class SelectArticle(
        val articleId: String,
        val articleName: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    // Account, settings and consent

    class Login(
        val method: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
        override val pageCategory2: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same shape as Login; method is required and both category fields are optional.
     */
    class SignUp(
        val method: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
        override val pageCategory2: String? = null,
    ) : AnalyticsEvent()

    /**
     * Page fields only.
     */
    class Logout(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * accountMenuOption is required and has no default.
     */
    class SelectAccountOption(
        val accountMenuOption: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Page fields only.
     */
    class SelectLoginOption(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class SelectForgotPassword(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class SelectLoyaltyDiscoverMore(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class OpenAddresses(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class OpenEmailPreferences(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    class OpenLanguageChange(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * The page fields come in the order pageTitle, pageType, screenName, the reverse of the other
     * events. Positional arguments after params therefore land in different fields, and because
     * all three are String?, a swap still compiles.
     */
    class ChangeLanguage(
        val params: ChangeLanguageParams,
        override val pageTitle: String? = null,
        override val pageType: String? = null,
        override val screenName: String? = null,
    ) : AnalyticsEvent()

    /**
     * Page fields only.
     */
    class SelectShippingLocation(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Its values come in AnalyticsParams, the same shape as the filter events.
     */
    class ShippingLocationChanged(
        val params: AnalyticsParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /** The country screen's outcome, reported under [name], with the error met, if any. */
    class CountrySelectorEvent(
        val name: String,
        val errorMessage: String? = null,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Page fields only.
     */
    class SelectCookiePolicy(
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /** The consent given for each kind of cookie, and the consent as a whole. */
    class UpdateCookieConsent(
        val cookieProfilingStatus: String?,
        val cookieAnalyticalStatus: String?,
        val cookieFunctionalStatus: String?,
        val cookieTechnicalStatus: String?,
        val cookieConsentStatus: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    // Notifications, deep links and messages

    class PushNotificationAcceptEvent(
        val category: String,
        val subCategory: String,
        val name: String,
        val description: String,
    ) : AnalyticsEvent()

    /**
     * Same four required Strings as PushNotificationAcceptEvent and no page fields, so every page
     * field is null.
     */
    class PushNotificationDeclineEvent(
        val category: String,
        val subCategory: String,
        val name: String,
        val description: String,
    ) : AnalyticsEvent()

    /** A push notification opened: its campaign's source, medium and name. */
    class OpenNotification(
        val source: String,
        val medium: String,
        val campaign: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /** An abandoned-basket push opened: its campaign, what it was and the link it opened. */
    class OpenAbbaNotification(
        val source: String,
        val medium: String,
        val campaign: String,
        val componentId: String,
        val data1: String,
        val data2: String,
        val data3: String,
        val deeplinkUrl: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /** An abandoned-basket push dismissed: what it was and the link it held. */
    class DismissAbbaNotification(
        val componentId: String,
        val data1: String,
        val data2: String,
        val data3: String,
        val deeplinkUrl: String,
    ) : AnalyticsEvent()

    /** The app opened by a link: its campaign's source, medium and name, ad click id and URL. */
    class OpenDeeplink(
        val source: String,
        val medium: String,
        val campaign: String,
        val gclid: String,
        val url: String,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /** The address the app was opened with; its campaign parameters go with the event. */
    class UriEvent(
        val uri: Uri,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * The in-app message events hold only their typed params and no page fields.
     */
    class ViewInAppMessage(val params: ViewInAppMessageParams) : AnalyticsEvent()

    class OpenInAppMessage(val params: OpenInAppMessageParams) : AnalyticsEvent()

    class RejectInAppMessage(val params: RejectInAppMessageParams) : AnalyticsEvent()

    class CopyPromoCodeFromInAppMessage(val params: CopyPromoCodeFromInAppMessageParams) : AnalyticsEvent()

    /**
     * numberOfNewMessages is an Int, unlike the String count in
     * ShopYourFavouriteDesignersCtaEvent.
     */
    class MessageCentreOpenPageEvent(val numberOfNewMessages: Int) : AnalyticsEvent()

    /**
     * errorMessage is nullable with no default, so each caller passes it, even as null.
     */
    class MessageCentreErrorOpeningPageEvent(val errorMessage: String?) : AnalyticsEvent()

    /**
     * campaignID is exposed as messageId, so the message is identified by that number. messageName
     * may be null.
     */
    class MessageCentreSelectMessageEvent(val messageName: String?, campaignID: Int) : AnalyticsEvent() {
        // The campaignID parameter, exposed as messageId.
        val messageId: Int = campaignID
    }

    /**
     * Same shape as MessageCentreSelectMessageEvent; only the class tells the gesture apart.
     */
    class MessageCentreSwipeMessageEvent(val messageName: String?, campaignID: Int) : AnalyticsEvent() {
        val messageId: Int = campaignID
    }

    /**
     * Same shape as MessageCentreSelectMessageEvent; only the class tells the gesture apart.
     */
    class MessageCentreCancelSwipeMessageEvent(val messageName: String?, campaignID: Int) : AnalyticsEvent() {
        val messageId: Int = campaignID
    }

    /**
     * Same shape as MessageCentreSelectMessageEvent; only the class tells the gesture apart.
     */
    class MessageCentreDeleteMessageEvent(val messageName: String?, campaignID: Int) : AnalyticsEvent() {
        val messageId: Int = campaignID
    }

    // Experiments

    class OptimizelyEvent(
        val optimizelyEvent: com.dranelix.analytics.optimizely.OptimizelyEvent,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /** The variation an experiment's flag decided, with its variables. */
    class OptimizelyDecisionEvent(
        val flagKey: String,
        val ruleKey: String?,
        val variationKey: String?,
        val variables: Map<String, Any?> = emptyMap(),
    ) : AnalyticsEvent()

    // Free-form events, logs and errors

    /** An event named by the caller, with its own parameters. */
    class CustomEvent(
        val eventName: String,
        val bundle: Bundle? = null,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
        override val pageCategory: String? = null,
    ) : AnalyticsEvent()

    /** An event in the event/category/action/label form of the tag manager. */
    class CustomGAEvent(
        val eventName: String,
        val category: String,
        val action: String?,
        val label: String?,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /**
     * Its values come in AnalyticsParams beside the page fields, the same shape as the filter
     * events.
     */
    class ErrorSystem(
        val params: AnalyticsParams,
        override val screenName: String? = null,
        override val pageType: String? = null,
        override val pageTitle: String? = null,
    ) : AnalyticsEvent()

    /** A line for the crash reports. */
    class LogEvent(val message: String) : AnalyticsEvent()

    /** A failure the app survived, for the crash reports. */
    class NonFatalEvent(val throwable: Throwable) : AnalyticsEvent()
}
