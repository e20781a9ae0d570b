/*
 * Builds the ordered list of navigation drawer entries from the brand, stored user, sale and
 * account settings, session and login state, and build flags, and serves it through a view-tag
 * based adapter. The list is built once in init by loadList and stored in cachedItemList. It runs
 * from edge separator to edge separator, with a middle separator after the landing tabs. isEnabled
 * reads that same list so that separators cannot be selected. The constructor is private, so
 * callers get instances from Factory, which holds the injected dependencies and builds one adapter
 * per activity.
 */
package com.dranelix.android.base.ui.adapter.drawer

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.presenter.landing.LandingTabFragmentFactory
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem.NavigationDrawerItemType
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerViewTag
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.BooleanExtensions.orFalse
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.SaleAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import javax.inject.Inject

/**
 * Each NavigationDrawerItem is bound by NavigationDrawerViewTag. Instances come only from
 * Factory.create because the constructor is private.
 */
class NavigationDrawerAdapter<OF : Fragment, P : BasePresenter<OF>> private constructor(
        activity: BaseActionBarActivity,
        private val brand: Brand,
        private val accountAppSetting: AccountAppSetting,
        private val appSessionStore: AppSessionStore,
        private val userAppSetting: UserAppSetting,
        private val saleAppSetting: SaleAppSetting,
        private val isTablet: Boolean
) : BaseViewTagAdapter<NavigationDrawerItem>(activity, NavigationDrawerViewTag::class.java) {

    init {
        // This runs after the constructor properties are assigned, so loadList can read brand and
        // the settings. Passing whether the host is a BottomNavigationActivity hides the debug
        // bottom-tabs entry when the drawer is already inside that activity.
        cachedItemList = loadList(activity is BottomNavigationActivity)
    }

    private fun hasReservations() : Boolean {
        // A missing user setting or a null count becomes 0 through orZero, so the result is false
        // rather than an error.
        return userAppSetting.get()?.reservationCountTotal.orZero() > 0
    }

    private fun hasStoreCredit() : Boolean {
        // A missing user setting or a null flag becomes false through orFalse.
        return userAppSetting.get()?.isStoreCreditApplicable.orFalse()
    }

    /**
     * True only when the non-legacy API is active and the user is authenticated. Most account
     * entries below depend on it.
     */
    private fun isUserOnWCS() : Boolean = !LegacyApiUtils.useLegacyApi() && LoginUtils.isUserAuthenticated()

    private fun loadList(isBottomNavigation: Boolean): MutableList<NavigationDrawerItem> {
        // Both a missing setting and a false value give false. The flag controls the sale landing
        // tabs and the SALE entry below.
        val hasNewSale = saleAppSetting.exists().orFalse() && saleAppSetting.get().orFalse()

        val result: MutableList<NavigationDrawerItem> = arrayListOf()
        // Opening edge separator. It is paired with the one appended last.
        result.add(NavigationDrawerItem(NavigationDrawerItemType.SEPARATOR_EDGE))

        // Null providers are dropped. Each remaining provider becomes a primary item carrying its
        // own view type, title and icon.
        val tabFragmentProviders: List<TabFragmentProvider> = LandingTabFragmentFactory(context,
                isSale = hasNewSale)
                .getProviders(isTablet, ApplicationUtils.isDebug()).filterNotNull()

        for (provider: TabFragmentProvider in tabFragmentProviders) {
            result.add(NavigationDrawerItem(viewType = provider.viewType, title = provider.title, icon = provider.icon, isPrimary = true))
        }

        // Separates the landing tabs from the shopping and account entries.
        result.add(NavigationDrawerItem(NavigationDrawerItemType.SEPARATOR_MIDDLE))

        // The has_eip resource flag must be on in both branches. The legacy path checks the stored
        // account for null before reading its class with !!. The other path asks the session
        // store.
        val hasEipBenefits = if(LegacyApiUtils.useLegacyApi()) {
            context.resources.getBoolean(R.bool.has_eip) && accountAppSetting.get() != null && accountAppSetting.get()!!.accountClass.isEip()
        } else {
            context.resources.getBoolean(R.bool.has_eip) && appSessionStore.isEip()
        }

        // anonymousEipOverride adds the EIP entries even when the user has no benefits.
        if (hasEipBenefits || ApplicationUtils.anonymousEipOverride()) {
            // getColor returns an ARGB int, %X prints it in hex, and substring(2) drops the two
            // alpha digits. For example, 0xFFE0A526 gives "FFE0A526" and then "E0A526", which is
            // passed as a format argument into the title string.
            val colour = String.format("%X", ContextCompat.getColor(context, R.color.eip_accent)).substring(2)
            result.add(NavigationDrawerItem(viewType = ViewType.EIP_PREVIEW, icon = R.drawable.ic_tab_eip, title = context.getString(R.string.shopping_eip_preview, colour), isPrimary = true))

            // The EIP benefits entry is added only outside the legacy API. EIP preview appears in
            // both cases.
            if (!LegacyApiUtils.useLegacyApi()) {
                result.add(NavigationDrawerItem(viewType = ViewType.EIP_BENEFITS, icon = R.drawable.ic_tab_eip_benefits, title = context.getString(R.string.shopping_eip_benefits, colour), isPrimary = true))
            }
        }


        // No SALE entry for the NAP brand. France gets the alternative title string with the same
        // colour argument.
        if (hasNewSale && brand != Brand.NAP) {
            val colour = String.format("%X", ContextCompat.getColor(context, R.color.tab_sale_red)).substring(2)
            if (CountryUtils.getInstance().isCountryFrance()) {
                result.add(NavigationDrawerItem(viewType = ViewType.SALE, icon = R.drawable.ic_tab_sale, title = context.getString(R.string.shopping_sale_alternative, colour), isPrimary = true))
            } else {

                result.add(NavigationDrawerItem(viewType = ViewType.SALE, icon = R.drawable.ic_tab_sale, title = context.getString(R.string.shopping_sale, colour), isPrimary = true))
            }
        }

        if (ApplicationUtils.isDebug() && LoginUtils.isUserAuthenticated() && isUserOnWCS()) {
            result.add(NavigationDrawerItem(viewType = ViewType.ACCOUNT_COMBINED, icon = R.drawable.ic_tab_eip_benefits, title = context.getString(R.string.account_combined_title), isPrimary = true))
        }

        // Debug-only shortcut to bottom navigation, with a literal title. It is hidden under the
        // legacy API and inside BottomNavigationActivity.
        if (ApplicationUtils.isDebug() && !LegacyApiUtils.useLegacyApi() && !isBottomNavigation) {
            result.add(NavigationDrawerItem(viewType = ViewType.DEBUG_BOTTOM_TABS, icon = R.drawable.ic_staff, title = "Bottom Navigation", isPrimary = true))
        }

        // Not logged in items
        result.add(NavigationDrawerItem(viewType = ViewType.WISH_LIST, icon = R.drawable.ic_tab_wish_list, title = context.getString(R.string.account_wish_list), isPrimary = true))


        // Needs the WCS session, at least one reservation, and the reservations feature switch.
        if (isUserOnWCS() && hasReservations() && ApplicationUtils.useReservations()) {
            result.add(NavigationDrawerItem(viewType = ViewType.ACCOUNT_RESERVATIONS, title = context.getString(R.string.reservations), isPrimary = true))
        }

        // Logged in items
        if (LoginUtils.isUserAuthenticated()) {
            // Authenticated account entries are added with isPrimary false, as are all later
            // entries except the separators.
            result.add(NavigationDrawerItem(viewType = ViewType.ORDER_HISTORY, title = context.getString(R.string.account_my_orders), isPrimary = false))
            result.add(NavigationDrawerItem(viewType = ViewType.ACCOUNT_DETAILS, title = context.getString(R.string.account_my_details), isPrimary = false))
            result.add(NavigationDrawerItem(viewType = ViewType.ACCOUNT_ADDRESS_BOOK, title = context.getString(R.string.account_address_book), isPrimary = false))
        }

        if (isUserOnWCS()){
            result.add(NavigationDrawerItem(viewType = ViewType.ACCOUNT_WALLET, title = context.getString(R.string.account_wallet), isPrimary = false))
        }

        if (isUserOnWCS() && hasStoreCredit() && ApplicationUtils.useCreditHistory()) {
            result.add(NavigationDrawerItem(viewType = ViewType.CREDIT_HISTORY, title = context.getString(R.string.account_details_store_credit_title), isPrimary = false))
        }

        // Email preferences get their own entry only when the promotions checkbox is not shown and
        // the session is not in migration.
        if (isUserOnWCS() && !ApplicationUtils.showEmailPromotionsCheckbox() && !appSessionStore.isInMigration()) {
            result.add(NavigationDrawerItem(viewType = ViewType.ACCOUNT_EMAIL_PREFERENCES, title = context.getString(R.string.account_email_preferences), isPrimary = false))
        }

        if (isUserOnWCS() && ApplicationUtils.enableNewGDPR()) {
            result.add(NavigationDrawerItem(viewType = ViewType.ACCOUNT_PRIVACY_SETTINGS, title = context.getString(R.string.account_privacy_settings), isPrimary = false))
        }

        // Settings, help and feedback are added in every case, whatever the login state.
        result.add(NavigationDrawerItem(viewType = ViewType.SETTINGS, title = context.getString(R.string.settings_activity_title), isPrimary = false))
        result.add(NavigationDrawerItem(viewType = ViewType.HELP, title = context.getString(R.string.account_useful_information), isPrimary = false))
        result.add(NavigationDrawerItem(viewType = ViewType.FEEDBACK, title = context.getString(R.string.account_feedback), isPrimary = false))

        // Cross-brand links appear only with Play Services. Each link skips the current brand, so
        // a NAP build shows MRP and TON. These items use a logo drawable instead of a title.
        if (ApplicationUtils.isPlayServicesAvailable()) {
            result.add(NavigationDrawerItem(drawerItemType = NavigationDrawerItemType.SEPARATOR_MIDDLE))
            if (brand != Brand.NAP) {
                result.add(NavigationDrawerItem(viewType = ViewType.SHOP_NAP, drawable = R.drawable.ic_logo_nap, isPrimary = false))
            }
            if (brand != Brand.MRP) {
                result.add(NavigationDrawerItem(viewType = ViewType.SHOP_MRP, drawable = R.drawable.ic_logo_mrp, isPrimary = false))
            }
            if (brand != Brand.TON) {
                result.add(NavigationDrawerItem(viewType = ViewType.SHOP_TON, drawable = R.drawable.ic_logo_ton, isPrimary = false))
            }
        }

        // Closing edge separator, matching the first item.
        result.add(NavigationDrawerItem(drawerItemType = NavigationDrawerItemType.SEPARATOR_EDGE))

        return result
    }

    /**
     * position indexes cachedItemList, so it must be within the list built by loadList.
     */
    override fun isEnabled(position: Int): Boolean {
        val drawerItemType = cachedItemList[position].drawerItemType
        // Both separator types are not selectable. Every other item type is enabled.
        return drawerItemType != NavigationDrawerItemType.SEPARATOR_MIDDLE
                && drawerItemType != NavigationDrawerItemType.SEPARATOR_EDGE
    }

    /**
     * Holds the injected dependencies so that activities need to supply only themselves. The
     * caller picks the type parameters OF and P at each create call.
     */
    class Factory @Inject constructor(private val brand: Brand,
                  private val accountAppSetting: AccountAppSetting,
                  private val appSessionStore: AppSessionStore,
                  private val userAppSetting: UserAppSetting,
                  private val saleAppSetting: SaleAppSetting,
                  private val isTablet: Boolean) {

        fun <OF : Fragment, P : BasePresenter<OF>> create(activity: BaseActionBarActivity): NavigationDrawerAdapter<OF, P> =
                NavigationDrawerAdapter(activity, brand, accountAppSetting, appSessionStore, userAppSetting, saleAppSetting, isTablet)
    }
}
