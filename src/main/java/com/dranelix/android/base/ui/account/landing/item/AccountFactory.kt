/*
 * Builds the ordered list of rows for the account landing screen by calling one injected factory
 * per kind of row and appending the results in a fixed order. The session state from
 * sessionHandler chooses the middle block: signed-in users get the member sections, while others
 * get a single ForgottenPassword entry. The user read from userAppSetting is passed to the header,
 * reservations, store credit and sign-out factories. Optional rows come from factories that may
 * return null and are skipped when they do, so a row's position depends on which earlier rows were
 * produced. Divider rows separate the groups, and the customer care and staff groups get their
 * leading divider only when the group itself is added.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import android.content.Context
import android.os.Build
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.account.landing.model.AccountListItem
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.session.repository.SessionHandler
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.wcs.user.model.User

/**
 * Factory to build the items required to fill out the account screens list.
 */
class AccountFactory @Inject constructor(
        private val userAppSetting: UserAppSetting,
        private val authenticationFactory: AccountAuthenticationFactory,
        private val accountDefaultFactory: AccountDefaultFactory,
        private val cpraFactory: AccountCPRAFactory,
        private val eipDefaultFactory: AccountEipDefaultFactory,
        private val reservationsDefaultFactory: AccountReservationsDefaultFactory,
        private val storeCreditDefaultFactory: AccountStoreCreditDefaultFactory,
        private val emailPreferencesDefaultFactory: AccountEmailPreferencesDefaultFactory,
        private val privacySettingsDefaultFactory: AccountPrivacySettingsDefaultFactory,
        private val changeCountryFactory: AccountChangeCountryFactory,
        private val changeApproxPriceFactory: AccountChangeApproxPriceFactory,
        private val changeLanguageFactory: AccountChangeLanguageFactory,
        private val notificationSettingFactory: AccountNotificationSettingFactory,
        private val notificationToggleFactory: AccountNotificationToggleFactory,
        private val trackingComplianceFactory: AccountTrackingComplianceFactory,
        private val shopOtherFactory: AccountShopOtherFactory,
        private val versionAndLicencesFactory: AccountVersionAndLicencesFactory,
        private val signOutFactory: AccountSignOutFactory,
        private val lineDividerFactory: AccountLineDividerFactory,
        private val sessionHandler: SessionHandler,
        private val accountMessageCentreFactory: AccountMessageCentreFactory,
        private val accountPeoplePlanetFactory: AccountPeoplePlanetFactory,
        private val accountLoyaltyTierExpansionFactory: AccountLoyaltyTierExpansionFactory,
        private val accountReflauntFactory: AccountReflauntFactory,
        private val accountGuestCreateReturnFactory: AccountGuestCreateReturnFactory,
        private val accountGuestOrderTrackingFactory: AccountGuestOrderTrackingFactory,
        private val accountCustomerCareFactory: AccountCustomerCareFactory,
        private val accountStaffFactory: AccountStaffFactory,
        private val accountDebugLocaleFactory: AccountDebugLocaleFactory,
        private val brand: Brand
) : ItemFactory<Any?, Any?> {

    // Returns null when Play Services are unavailable, so no notification row appears; otherwise
    // the API level picks the factory. For example, Play Services on API 30 gives the setting
    // item, and on API 24 it gives the toggle item.
    private fun getNotificationSection(): AccountListItem? {
        return if (ApplicationUtils.isPlayServicesAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationSettingFactory.create()
            } else {
                notificationToggleFactory.create()
            }
        } else null
    }

    // listOfNotNull drops each factory result that is null, so the order below is fixed but
    // entries may be missing. The three eip-based entries always come first, and sign-out is last.
    private fun getSignedInSections(context: Context, user: User?, countryIso: String): List<AccountDefault> = listOfNotNull(
            eipDefaultFactory.create(context, SectionViewType.EipPreview, countryIso),
            eipDefaultFactory.create(context, SectionViewType.EipBenefits, countryIso),
            eipDefaultFactory.create(context, SectionViewType.LoyaltyProgramme, countryIso),
            accountDefaultFactory.create(SectionViewType.Orders),
            accountDefaultFactory.create(SectionViewType.AccountDetails),
            accountDefaultFactory.create(SectionViewType.Addresses),
            accountDefaultFactory.create(SectionViewType.Wallet),
            reservationsDefaultFactory.create(user),
            storeCreditDefaultFactory.create(user),
            emailPreferencesDefaultFactory.create(),
            privacySettingsDefaultFactory.create(),
            signOutFactory.create(user)
    )

    // countryIso feeds the eip, change-country and cpra rows and the final version flag. entity
    // may be null, which removes the customer care group and is passed as is to
    // changeCountryFactory.
    fun create(context: Context, showVersion: Boolean, entity: CountryEntity?, countryIso: String): List<AccountListItem> {
        val user = userAppSetting.get()
        val userAuthenticated = sessionHandler.isUserAuthenticated()

        // Only the signed-in branch consults user-specific factories; the signed-out branch is a
        // one-element list built from accountDefaultFactory.
        val sections = if (userAuthenticated) getSignedInSections(context, user, countryIso)
        else listOf(accountDefaultFactory.create(SectionViewType.ForgottenPassword))

        // Both rows are built before the list starts, but they are appended later, after the
        // change-language and approximate-price rows.
        val notificationSection = getNotificationSection()
        val trackingCompliance = trackingComplianceFactory.create()

        val items = arrayListOf<AccountListItem>().apply {
            // The authentication header is always the first row and receives the user even when it
            // is null, together with the authenticated flag.
            add(authenticationFactory.create(user, userAuthenticated))
            addAll(sections)
            add(lineDividerFactory.create())
            // Each optional factory follows the same pattern: a null result adds nothing and
            // leaves the following rows to shift up.
            accountMessageCentreFactory.create()?.also { add(it) }
            accountDebugLocaleFactory.create()?.also { add(it) }
            eipDefaultFactory.create(context, SectionViewType.EipDiscover, countryIso)?.also { add(it) }
            accountLoyaltyTierExpansionFactory.create()?.also { add(it) }
            accountPeoplePlanetFactory.create()?.also { add(it) }
            accountReflauntFactory.create(context)?.also { add(it) }
            accountGuestOrderTrackingFactory.create()?.also { add(it) }
            accountGuestCreateReturnFactory.create()?.also { add(it) }

            // Help and Feedback are added on every call, whatever the session state.
            add(accountDefaultFactory.create(SectionViewType.Help))
            add(accountDefaultFactory.create(SectionViewType.Feedback))
            add(changeCountryFactory.create(entity, countryIso))
            changeLanguageFactory.create()?.also { add(it) }
            changeApproxPriceFactory.create()?.also { add(it) }
            notificationSection?.also { add(it) }
            trackingCompliance?.also { add(it) }
            cpraFactory.create(countryIso)?.also { add(it) }
            add(lineDividerFactory.create())
            // shopOtherFactory returns a collection that may hold nulls, so it is filtered before
            // being appended in its own order.
            addAll(shopOtherFactory.create().filterNotNull())
            // Needs a non-null entity with at least one non-blank contact field. For example, a
            // blank email and a non-blank phone still add the divider and the customer care row.
            if (entity != null && (entity.customerCareEmail.isNotNullOrBlank() || entity.customerCarePhone.isNotNullOrBlank())) {
                add(lineDividerFactory.create())
                add(accountCustomerCareFactory.create(entity))
            }
            // The staff divider is added only inside this block, so no stray divider appears when
            // the staff factory returns null.
            accountStaffFactory.create()?.let { staff ->
                add(lineDividerFactory.create())
                add(staff)
            }
            add(lineDividerFactory.create())
            // The comparison is exact and case-sensitive, so "HK" gives true and "hk" gives false;
            // the version row is always the last item.
            val hkBuild = countryIso == HK_COUNTRY_ISO
            add(versionAndLicencesFactory.create(showVersion, hkBuild))
        }

        return items
    }

    companion object {
        private const val HK_COUNTRY_ISO = "HK"
    }
}
