package com.dranelix.android.base.modularisation.trackingConsents

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.RemoteConfigUtils
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.google.gson.Gson
import com.tagcommander.lib.privacy.TCPrivacy
import com.obrario.tracking.sdk.factory.TrackingConsentsFactory
import com.obrario.tracking.sdk.factory.TrackingConsentsFactory.isConsentAlreadyGiven
import com.obrario.tracking.sdk.model.objects.TrackingConsentItem
import com.obrario.tracking.sdk.view.banner.TrackingPromptFragment
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Decides where the tracking-consent rules apply and shows the consent prompt. The countries
 * under the rules come from the remote configuration "tracking_consents_configuration" (the
 * switch "tracking_consents" turns the prompt on): opt-in countries
 * (nothing is tracked until the user accepts) and opt-out countries (tracked until the user
 * refuses), with the cookie policy address the prompt links to.
 */
@Singleton
class TrackingConsentsInitializer @Inject constructor(
    private val languageManager: LanguageManager,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val appTracker: TrackerFacade,
) {

    /** The remote configuration's form, as the server sends it. */
    private class Configuration(
        val optInEligibleCountries: List<String>? = null,
        val optOutEligibleCountries: List<String>? = null,
        val cookiePolicyUrl: String? = null,
    )

    private fun configuration(): Configuration =
        runCatching { Gson().fromJson(RemoteConfigUtils.getString(REMOTE_CONFIG_KEY, ApplicationResourceUtils.getResources().getString(R.string.tracking_consents_configuration)), Configuration::class.java) }
            .getOrNull() ?: Configuration()

    private fun country(): String? = countryNewAppSetting.get()

    private fun List<String>?.hasCountry(): Boolean {
        val country = country() ?: return false
        return this.orEmpty().any { it.isNotBlank() && it.equals(country, ignoreCase = true) }
    }

    fun isOptIn(): Boolean = configuration().optInEligibleCountries.hasCountry()

    fun isOptOut(): Boolean = configuration().optOutEligibleCountries.hasCountry()

    /** True where the country is under the consent rules, opt-in or opt-out. */
    fun isCountryEligible(): Boolean = isOptIn() || isOptOut()

    /** True in an opt-out country while the user has saved no answer yet. */
    fun isOptOutWithoutConsents(): Boolean = isOptOut() && !TCPrivacy.getInstance().hasSavedConsent()

    fun getPrivacyId(): String? = TrackingConsentsFactory.privacyUserID

    /** At start: the prompt, once, where the rules apply and the user has not answered. */
    fun initializeTrackingConsents(context: Context, fragmentManager: FragmentManager) {
        if (isCountryEligible()) showPromptFragment(context, fragmentManager, false)
    }

    /** The prompt; unless forced, only while no answer is saved and none is on screen. */
    fun showPromptFragment(context: Context, fragmentManager: FragmentManager, force: Boolean) {
        if (!force && context.isConsentAlreadyGiven()) return
        if (fragmentManager.findFragmentByTag(TrackingPromptFragment.TRACKING_PROMPT_FRAGMENT_TAG) != null) return
        val cookiePolicyUrl = configuration().cookiePolicyUrl.orEmpty()
            .replace(LANGUAGE_PLACEHOLDER, languageManager.getLanguageIsoOrDefault())
        TrackingPromptFragment.newInstance(getConsents(context), cookiePolicyUrl, isOptOut())
            .apply { setTrackingConsentsCallback { consents -> trackConsents(consents) } }
            .show(fragmentManager, TrackingPromptFragment.TRACKING_PROMPT_FRAGMENT_TAG)
    }

    /** The categories the user answers for; the technical one can't be refused. */
    private fun getConsents(context: Context): List<TrackingConsentItem> =
        TrackingConsentType.values().filter { it != TrackingConsentType.UNKNOWN }.map { type ->
            val (title, description) = when (type) {
                TrackingConsentType.PROFILING -> R.string.tracking_consent_profiling to R.string.tracking_consent_profiling_description
                TrackingConsentType.ANALYTICAL -> R.string.tracking_consent_analytical to R.string.tracking_consent_analytical_description
                TrackingConsentType.FUNCTIONAL -> R.string.tracking_consent_functional to R.string.tracking_consent_functional_description
                else -> R.string.tracking_consent_technical to R.string.tracking_consent_technical_description
            }
            TrackingConsentItem(type.id, context.getString(title), context.getString(description),
                isEssential = type == TrackingConsentType.TECHNICAL, isAccepted = type == TrackingConsentType.TECHNICAL)
        }

    /** The user's answer, for the tag manager: each category's status and the whole consent's. */
    private fun trackConsents(consents: List<TrackingConsentItem>) {
        fun status(type: TrackingConsentType): String? =
            consents.find { it.id == type.id }?.let { if (it.isAccepted) ACCEPTED else REFUSED }
        appTracker.trackEvent(
            AnalyticsEvent.UpdateCookieConsent(
                cookieProfilingStatus = status(TrackingConsentType.PROFILING),
                cookieAnalyticalStatus = status(TrackingConsentType.ANALYTICAL),
                cookieFunctionalStatus = status(TrackingConsentType.FUNCTIONAL),
                cookieTechnicalStatus = status(TrackingConsentType.TECHNICAL),
                cookieConsentStatus = if (consents.all { it.isAccepted }) ACCEPTED else REFUSED,
            )
        )
    }

    private companion object {
        const val REMOTE_CONFIG_KEY = "tracking_consents_configuration"
        const val LANGUAGE_PLACEHOLDER = "{language}"
        const val ACCEPTED = "accepted"
        const val REFUSED = "refused"
    }
}
