/*
 * Sealed set of requests a row raises. Most are singleton objects because the request needs no
 * data; the few data classes carry what the handler needs: a brand, a phone number, an email
 * address or the switch that was toggled. Because the class is sealed, a when over SectionEvents
 * can be exhaustive, so a new event has to be handled wherever such a when exists.
 */
package com.dranelix.android.base.ui.account.landing.model

import android.widget.CompoundButton
import com.dranelix.api.client.core.env.Brand

/**
 * What a row of the account landing list asks for; the list's handler acts on it.
 */
sealed class SectionEvents

/**
 * Singletons: each object is equal only to itself, so handlers can match on it directly.
 */
object OpenSignIn : SectionEvents()
object OpenRegister : SectionEvents()
object SignOutClick : SectionEvents()
object OpenAccountDetails : SectionEvents()
object OpenAddresses : SectionEvents()
object OpenWallet : SectionEvents()
object OpenMyOrders : SectionEvents()
object OpenReservations : SectionEvents()
object OpenStoreCredit : SectionEvents()
object OpenEmailPreferences : SectionEvents()
object OpenPrivacySettings : SectionEvents()
object OpenCPRA : SectionEvents()
object OpenTrackingConsents : SectionEvents()
object OpenNotificationSettings : SectionEvents()
object OpenMessageCentre : SectionEvents()
object OpenChangeCountry : SectionEvents()
object OpenChangeLanguage : SectionEvents()
object OpenChangeApproxPrice : SectionEvents()
object OpenEipBenefits : SectionEvents()
object OpenEipDiscover : SectionEvents()
object OpenEipPreview : SectionEvents()
object OpenLoyaltyProgramme : SectionEvents()
object OpenPeoplePlanet : SectionEvents()
object OpenReflaunt : SectionEvents()
object OpenStaff : SectionEvents()
object OpenFeedback : SectionEvents()
object OpenHelp : SectionEvents()
object OpenForgottenPassword : SectionEvents()
object OpenGuestCreateReturn : SectionEvents()
object OpenGuestOrderTracking : SectionEvents()
object OpenLicences : SectionEvents()
object ShowAppVersion : SectionEvents()
object ShowUpdateAppVersion : SectionEvents()
object UpdateAppVersion : SectionEvents()
/**
 * Carries the brand whose app is to be opened.
 */
data class OpenOtherApp(val brand: Brand) : SectionEvents()
/**
 * Carries the number to dial; it is not checked here.
 */
data class CallCustomerCare(val phoneNumber: String) : SectionEvents()
/**
 * Carries the address to write to; it is not checked here.
 */
data class EmailCustomerCare(val email: String) : SectionEvents()
/**
 * Carries the toggled switch view itself rather than a Boolean, so the handler gets the view that
 * raised the event.
 */
data class HandleNotificationSwitchClick(val compoundButton: CompoundButton) : SectionEvents()

// Long clicks open the row's debug screen.
object AccountDetailsLongClick : SectionEvents()
object AddressesLongClick : SectionEvents()
object WalletLongClick : SectionEvents()
object MyOrdersLongClick : SectionEvents()
object ReservationsLongClick : SectionEvents()
object StoreCreditLongClick : SectionEvents()
object EmailPreferencesLongClick : SectionEvents()
object PrivacySettingsLongClick : SectionEvents()
object GDPRLongClick : SectionEvents()
object CPRALongClick : SectionEvents()
object NotificationLongClick : SectionEvents()
