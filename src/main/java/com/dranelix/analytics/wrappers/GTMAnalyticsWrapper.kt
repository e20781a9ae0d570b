/*
 * Builds the page, user and transaction objects for the GTMDataLayer and sends Google Analytics
 * hits. getGTMPage and getGTMUser first read the legacyApi setting. That flag decides whether each
 * field comes from the old settings and SessionManager or from the new settings, AppSessionStore
 * and CountryDao. Transaction figures are taken from a checkout bag, combined with the Amount
 * add/subtract helpers and turned into two-decimal strings by getAmountString. Every hit goes
 * through one private track method, which sends the hit to the tracker and then logs it.
 * getGTMPage is a suspend function, so it must be called from a coroutine.
 */
package com.dranelix.analytics.wrappers

import javax.inject.Inject
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.dranelix.analytics.extensions.add
import com.dranelix.analytics.extensions.getShippingTax
import com.dranelix.analytics.extensions.storeCreditAmountOrNull
import com.dranelix.analytics.extensions.subtract
import com.dranelix.analytics.logger.TrackerLogger
import com.dranelix.analytics.logger.TrackerTag
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.GTMDataLayer
import com.dranelix.analytics.PageAttributes
import com.dranelix.analytics.PageCategory
import com.dranelix.analytics.PageInfo
import com.dranelix.analytics.TransactionAttributes
import com.dranelix.analytics.models.TransactionTotal
import com.dranelix.analytics.UserAttributes
import com.dranelix.analytics.UserProfile
import com.dranelix.analytics.models.UserProfileInfo
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.orOne
import com.dranelix.core.extensions.orZero
import com.dranelix.core.extensions.toMD5
import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.android.base.core.persistence.legacy.SessionManager
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.LegacyApiAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.bag.model.TaxType
import com.obrario.sdk.account.order.model.Amount

import java.util.Locale

/**
 * Holds no state of its own except isDebug. Every value is read from the injected settings,
 * sessions and DAO at the moment of the call, so results reflect whatever those stores hold at
 * that moment.
 */
class GTMAnalyticsWrapper @Inject constructor(
        private val googleAnalytics: Tracker,
        private val languageOldAppSetting: LanguageOldAppSetting,
        private val languageNewAppSetting: LanguageNewAppSetting,
        private val countryOldAppSetting: CountryOldAppSetting,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val accountAppSetting: AccountAppSetting,
        private val userAppSetting: UserAppSetting,
        private val brand: Brand,
        private val legacyApiAppSetting: LegacyApiAppSetting,
        private val sessionManager: SessionManager,
        private val sessionStore: AppSessionStore,
        private val countryDao: CountryDao,
        private val logger: TrackerLogger
) {

    /**
     * Chooses the environment label in getGTMPage: "dev" when true and "prod" otherwise. It starts
     * false.
     */
    private var isDebug: Boolean = false

    /**
     * Divides amount by divisor as a float and formats to two decimals. For example, amount 1999
     * with divisor 100 gives 19.99, printed as "19.99".
     */
    private fun getAmountString(amount: Amount?) = String.format("%.2f", ((amount?.amount.orZero()) / (amount?.divisor.orOne()).toFloat()))

    // Each entry: ;partNumber;quantity;price;events;saleFlag|sku, entries separated by ","
    fun buildGTMBagProductString(checkout: Checkout) = checkout.bag?.orderItems?.takeIf { it.isNotEmpty() }
            ?.fold("") { products, orderItem ->
                val partNumber = orderItem.productDetails?.partNumber ?: ""
                // An item counts as on sale when the first SKU of its first colour has a
                // discountPercent above zero. Other colours and SKUs are not checked.
                val sale = orderItem.productDetails?.colours?.firstOrNull()?.skus?.firstOrNull()?.price?.discountPercent.orZero() > 0
                // Every entry ends with a product divider, and removeSuffix strips the last one,
                // so two items give "entryA,entryB". A missing or empty item list makes takeIf
                // yield null, so the whole result is null rather than an empty string.
                products + PRODUCT_VARS_DIVIDER + partNumber + PRODUCT_VARS_DIVIDER +
                        orderItem.quantity.orOne() + PRODUCT_VARS_DIVIDER + PRICE +
                        PRODUCT_VARS_DIVIDER + EVENTS +
                        PRODUCT_VARS_DIVIDER + SALE_FLAG_EVAR + "=" + (if (sale) "sale" else "full price") +
                        MULTIPLE_EVARS_DIVIDER + SKU_EVAR + "=" + partNumber + MULTIPLE_PRODUCTS_DIVIDER
            }?.removeSuffix(MULTIPLE_PRODUCTS_DIVIDER)

    /**
     * Any Throwable raised while reading settings or the DAO is caught, and the caller then gets
     * an empty GTMPage() instead of an exception.
     */
    suspend fun getGTMPage(page: AnalyticsPage) = try {
        val legacyApi = legacyApiAppSetting.get()

        // Lowercasing with Locale.ROOT keeps the output independent of the device locale.
        val language =
                if (legacyApi) {
                    languageOldAppSetting.get()?.iso?.toLowerCase(Locale.ROOT)
                } else {
                    languageNewAppSetting.get()?.iso?.toLowerCase(Locale.ROOT)
                }

        // In legacy mode the language ISO code is also used as the id. The new settings supply a
        // separate numeric languageId instead.
        val languageId =
                if (legacyApi) {
                    languageOldAppSetting.get()?.iso?.toLowerCase(Locale.ROOT)
                } else {
                    languageNewAppSetting.get()?.languageId?.toString()?.toLowerCase(Locale.ROOT)
                }

        val geoRegion =
                if (legacyApi) {
                    countryOldAppSetting.get().countryIso.toLowerCase(Locale.ROOT)
                } else {
                    countryNewAppSetting.get()?.toLowerCase(Locale.ROOT)
                }


        val pageInfo = PageInfo.Builder()
                .pageName(page.pageName.toLowerCase(Locale.ROOT))
                .environment(if (isDebug) "dev" else "prod")
                .sysEnv(page.sysEnv)
                .language(language)
                .languageId(languageId)
                .geoRegion(geoRegion)
                .variant(if (page.pageVariant.isEmpty()) "default" else page.pageVariant.toLowerCase(Locale.ROOT))
                .build()

        // In new-API mode, the currency is looked up in the country table using the stored country
        // setting as the key.
        val currencyCode =
                if (legacyApi) {
                    countryOldAppSetting.get()?.currencyIso?.toLowerCase(Locale.ROOT)
                } else {
                    countryDao.getCountryAsync(countryNewAppSetting.get())?.currencyIso?.toLowerCase(Locale.ROOT)
                }


        val region =
                if (legacyApi) {
                    countryOldAppSetting.get().channel.toString().toLowerCase(Locale.ROOT)
                } else {
                    countryNewAppSetting.get()?.toString()?.toLowerCase(Locale.ROOT)
                }

        val pageAttributes = PageAttributes.Builder()
                .businessName(brand.toString())
                .region(region)
                .currencyCode(currencyCode)
                .siteMerchandising(page.siteMerchandising)
                .build()

        // subCategory2 to subCategory4 may be null and are passed through as null. pageType,
        // primaryCategory and subCategory1 are lowercased directly.
        val pageCategory = PageCategory.Builder()
                .pageType(page.pageType.toLowerCase(Locale.ROOT))
                .primaryCategory(page.primaryCategory.toLowerCase(Locale.ROOT))
                .subCategory1(page.subCategory1.toLowerCase(Locale.ROOT))
                .subCategory2(page.subCategory2?.toLowerCase(Locale.ROOT))
                .subCategory3(page.subCategory3?.toLowerCase(Locale.ROOT))
                .subCategory4(page.subCategory4?.toLowerCase(Locale.ROOT))
                .build()

        GTMDataLayer.GTMPage(pageInfo, pageAttributes, pageCategory)
    } catch (t: Throwable) {
        GTMDataLayer.GTMPage()
    }

    /**
     * Unlike getGTMPage and getGTMUser, this method has no try/catch, so exceptions from the bag
     * extensions reach the caller.
     */
    fun getGTMTransaction(checkout: Checkout?): GTMDataLayer.GTMTransaction {

        val bag = checkout?.bag

        val totalShippingChargeWithAdjustment = bag?.totalShippingChargeWithAdjustment
        val totalShippingCharge = bag?.totalShippingCharge

        // A shipping discount exists only when the adjusted shipping charge is below the full
        // charge. It is then the difference between the two; otherwise it is null.
        val shippingDiscount =
                if (totalShippingChargeWithAdjustment?.amount.orZero() <
                        totalShippingCharge?.amount.orZero()) {
                    totalShippingCharge.subtract(totalShippingChargeWithAdjustment)
                } else null


        // Delivery method and country are taken from the first order item only. For example,
        // "STANDARD_DELIVERY" becomes "standard delivery".
        val deliveryMethod = bag?.orderItems?.firstOrNull()?.shippingMethodType?.toLowerCase(Locale.ROOT)?.replace("_", " ")
        val itemCountry = bag?.orderItems?.firstOrNull()?.shippingAddress?.country
        val currencyCode = bag?.grandTotal?.currency
        val subTotal = getAmountString(bag?.sumLineTotal)
        val shippingCost = getAmountString(totalShippingChargeWithAdjustment)
        val shippingTax = getAmountString(bag?.totalShippingTax.add(bag?.getShippingTax()))
        // Builds the adjustment from the products price plus savings, minus sales tax and minus
        // any shipping discount.
        val shippingAdjustment = getAmountString(bag?.totalProductsPrice.add(bag?.totalSavings)
                .subtract(bag?.totalSalesTax).subtract(shippingDiscount))
        // Shipping with tax is the adjusted shipping charge plus the same two tax terms used for
        // shippingTax.
        val shippingWithTax = getAmountString(totalShippingChargeWithAdjustment.add(bag?.totalShippingTax.add(bag?.getShippingTax())))

        val subTotalDDP = getAmountString(bag?.sumLineTotal.subtract(bag?.totalDdp).subtract(bag?.totalSalesTax).add(bag?.getShippingTax()))
        // The tariff and duty fees are filled in only for TaxType.DDP and are null for every other
        // tax type. The remaining amount strings are always produced.
        val ddpTariffFee = if (bag?.taxType == TaxType.DDP) getAmountString(bag?.totalSalesTax) else null
        val ddpDutyFee = if (bag?.taxType == TaxType.DDP) getAmountString(bag?.totalDdp.subtract(totalShippingChargeWithAdjustment)) else null
        val ddpTotal = getAmountString(bag?.grandTotal)
        // When store credit is present, its formatted amount is prefixed with a minus sign.
        // Otherwise the field is an empty string.
        val giftCardAmount = bag?.storeCreditAmountOrNull()?.let { "-${getAmountString(bag.storeCreditAmountOrNull())}" } ?: ""
        // The shipping discount is removed from the total savings, so totalDiscount leaves it out.
        val totalDiscount = getAmountString(bag?.totalSavings.subtract(shippingDiscount))

        val total = TransactionTotal(deliveryMethod, itemCountry, currencyCode,
                subTotal, shippingCost, shippingTax,
                shippingAdjustment, shippingWithTax, ddpTotal,
                ddpTariffFee, subTotalDDP, ddpDutyFee,
                giftCardAmount,
                totalDiscount)

        // A non-blank guest email marks the order as "guest"; any other value counts as
        // "existing".
        val guestCheckout = if (bag?.guestEmailAddress.isNotNullOrBlank()) "guest" else "existing"
        val saleOrder = if (bag?.totalSavings?.amount.orZero() > 0) "sale order" else "not sale order"
        // Tax types not listed here, and a null bag, leave additionalTax null.
        val additionalTax = when (bag?.taxType) {
            TaxType.VAT_INCLUDED -> "no additional tax"
            TaxType.DDP_INCLUDED -> "tax and duty included"
            TaxType.DDP -> "tax and duty added"
            TaxType.US_LOCAL_SALES_TAX, TaxType.US_LOCAL_ESTIMATED_TAX -> "sales tax added"
            else -> null
        }
        // Promotion codes are comma-joined. When the bag has no code list, promoCode is null.
        val promoCode = bag?.promotionCodes?.let {
            it.joinToString(",")
        }
        // Each payment method is lowercased and has its underscores replaced by spaces before the
        // methods are joined with commas.
        val paymentInstruction = bag?.paymentInstruction?.let { instructions ->
            instructions.joinToString(",") { it.paymentMethod.method.toLowerCase(Locale.ROOT).replace("_", " ") }
        }

        val attributes = TransactionAttributes(
                guestCheckout,
                saleOrder,
                additionalTax,
                promoCode,
                paymentInstruction)

        // A null checkout or orderId is sent as an empty order id.
        return GTMDataLayer.GTMTransaction(checkout?.orderId
                ?: "", total.getBundle(), attributes.getBundle())
    }

    /**
     * Any Throwable while reading settings or session state gives an empty GTMUser() instead.
     */
    fun getGTMUser(): GTMDataLayer.GTMUser {
        return try {
            val legacyApi = legacyApiAppSetting.get()

            // The profile id is the last segment of the parent customer URN
            val profileId =
                    if (legacyApi) {
                        accountAppSetting.get()?.id.toString()
                    } else {
                        userAppSetting.get()?.parentCustomerURN?.split(":")?.last()
                    }

            val email =
                    if (legacyApi) {
                        accountAppSetting.get()?.email
                    } else {
                        userAppSetting.get()?.email
                    }

            // Only the hashed email from toMD5 goes into the profile; the plain address is not
            // passed on.
            val profileInfo = UserProfileInfo.Builder().
                    profileId(profileId).emailMD5(email?.toMD5()).build()

            val profile = UserProfile.Builder().profileInfo(profileInfo).build()

            // Legacy mode asks SessionManager whether the user is signed in, while new mode asks
            // AppSessionStore. True maps to "logged in" and false to "anonymous".
            val signIn = if (
                    if (legacyApi) {
                        sessionManager.isSignedIn()
                    } else {
                        sessionStore.isUserAuthenticated()
                    }
            ) "logged in" else "anonymous"

            val accountId =
                    if (legacyApi) {
                        accountAppSetting.get()?.id.toString()
                    } else {
                        userAppSetting.get()?.userId
                    }

            // personalizationID, customerClass and customerCategory exist only in the new user
            // settings. They are always null in legacy mode.
            val personalizationID =
                    if (legacyApi) {
                        null
                    } else {
                        userAppSetting.get()?.personalizationID
                    }

            val gender =
                    if (legacyApi) {
                        accountAppSetting.get()?.gender
                    } else {
                        userAppSetting.get()?.gender
                    }

            // In new mode, segment, customerClass and customerCategory each take the name of the
            // first entry in their own segment list.
            val segment =
                    if (legacyApi) {
                        accountAppSetting.get()?.accountClass?.type
                    } else {
                        userAppSetting.get()?.customerSegments?.marketingSegments?.firstOrNull()?.customerSegmentName
                    }

            val customerClass =
                    if (legacyApi) {
                        null
                    } else {
                        userAppSetting.get()?.customerSegments?.customerLevelOfService?.firstOrNull()?.customerSegmentName
                    }

            val customerCategory =
                    if (legacyApi) {
                        null
                    } else {
                        userAppSetting.get()?.customerSegments?.customerSegments?.firstOrNull()?.customerSegmentName
                    }

            val userAttributes =
                    UserAttributes.Builder()
                            .logged(signIn)
                            .accountId(accountId)
                            .personalizationId(personalizationID)
                            .gender(gender)
                            .segment(segment)
                            .customerClass(customerClass)
                            .customerCategory(customerCategory).build()

            GTMDataLayer.GTMUser(profile, userAttributes)
        } catch (t: Throwable) {
            GTMDataLayer.GTMUser()
        }
    }

    /**
     * Builds an event hit from the three strings and routes it through the private track, which
     * sends and logs it.
     */
    fun track(category: String, action: String, label: String) {
        track(
                HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .build()
        )
    }

    /** This install's Google Analytics client id, empty while the tracker has none. */
    fun getClientId(): String = googleAnalytics.get(CLIENT_ID).orEmpty()

    /**
     * The screen name is set on the tracker before the screen-view hit is built. The hit itself
     * carries no name, so the order matters.
     */
    fun trackScreen(screenName: String) {
        googleAnalytics.setScreenName(screenName)
        track(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * setCampaignParamsFromUrl reads campaign parameters from the given URL into the screen-view
     * hit. No screen name is set here.
     */
    fun trackUri(uriValue: String) {
        track(
                HitBuilders.ScreenViewBuilder()
                        .setCampaignParamsFromUrl(uriValue)
                        .build()
        )
    }

    /**
     * Every hit is sent first and then logged under the GOOGLE_ANALYTICS tag as the map's string
     * form.
     */
    private fun track(map: Map<String, String>) {
        googleAnalytics.send(map)

        logger.log(TrackerTag.GOOGLE_ANALYTICS, "$map")
    }

    companion object {

        private const val CATEGORY = ""
        /**
         * This is the tracker key that getClientId reads.
         */
        private const val CLIENT_ID = "&cid"
        private const val EVENTS = "event20=0"
        /**
         * These three separators shape the string built by buildGTMBagProductString. The comma
         * goes between products, the semicolon between fields of one product, and the pipe between
         * the two eVar assignments.
         */
        private const val MULTIPLE_PRODUCTS_DIVIDER = ","
        private const val MULTIPLE_EVARS_DIVIDER = "|"
        private const val PRODUCT_VARS_DIVIDER = ";"
        private const val PRICE = ""
        private const val SKU_EVAR = "eVar88"
        private const val SALE_FLAG_EVAR = "eVar89"
    }
}
