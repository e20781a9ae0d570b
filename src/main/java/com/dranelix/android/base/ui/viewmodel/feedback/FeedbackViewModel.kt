package com.dranelix.android.base.ui.viewmodel.feedback

import android.content.Context
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.adapter.feedback.FeedbackOption
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.country.CountryManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * The feedback screen: its topics, and the locale and country the feedback e-mail reports.
 */
@HiltViewModel
class FeedbackViewModel @Inject constructor(
    private val feedbackOptionsFactory: FeedbackOptionsFactory,
    private val countryManager: CountryManager,
    private val localeManager: LocaleManager,
    private val appTracker: TrackerFacade
) : BaseViewModel() {

    fun getAllFeedbackOptions(context: Context): List<FeedbackOption> = feedbackOptionsFactory.create(context)

    fun getLocale(): Locale = localeManager.locale

    fun getCountryIso(): String = countryManager.countryIso.orEmpty()

    fun trackEvent(event: AnalyticsEvent) = appTracker.trackEvent(event)

    /** The topics are local, so there is nothing to reload. */
    override fun reloadOnReconnect() = Unit
}
