/*
 * Supplies BaseLandingActivityCallback inside each activity component by wrapping the injected
 * activity, together with session, settings, tracking, country, language, deep-link and
 * notification services, in a BaseActivityDelegate. The binding has no scope annotation, so each
 * request for the callback constructs a new delegate. The activity must implement
 * LandingActivityActions, because it is passed to the delegate through a cast.
 */
package com.dranelix.android.base.ui.activity.injection

import android.app.Activity
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.activity.base.BaseActivityDelegate
import com.dranelix.android.base.ui.activity.base.BaseLandingActivityCallback
import com.dranelix.android.base.ui.activity.base.LandingActivityActions
import com.dranelix.android.base.ui.deeplink.Handler
import com.dranelix.android.base.ui.deeplink.Provider
import com.dranelix.android.base.ui.deeplink.ProductListDeeplinkManager
import com.dranelix.android.base.ui.deeplink.ViewFactoryDeeplinkManager
import com.dranelix.android.base.ui.deeplink.interpreters.FlavourInterpreter
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.AffiliateTrackingAppSetting
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The landing activity's delegate, built for the activity Hilt injects: that activity is the
 * delegate's LandingActivityActions. The shell's own deep-link handlers are the flavour's (help
 * sections, web-view actions, sale, Porter), tried before the general pages.
 */
@Module
@InstallIn(ActivityComponent::class)
object LandingActivityModule {

    /**
     * The dependencies arrive by type from the Hilt graph and are passed to BaseActivityDelegate
     * by position. The deep-link Provider sits between skipClearEventsCacheSetting and appTracker,
     * so adding or reordering constructor parameters means matching this order. If the injected
     * Activity does not implement LandingActivityActions, the cast throws a ClassCastException
     * when the callback is requested.
     */
    @Provides
    fun provideBaseLandingActivityCallback(
        activity: Activity,
        appSessionStore: AppSessionStore,
        affiliateTrackingAppSetting: AffiliateTrackingAppSetting,
        skipClearEventsCacheSetting: SkipClearEventsCacheSetting,
        appTracker: TrackerFacade,
        countryManager: CountryManager,
        languageManager: LanguageManager,
        productListDeeplinkManager: ProductListDeeplinkManager,
        viewFactoryDeeplinkManager: ViewFactoryDeeplinkManager,
        notificationUtils: NotificationUtils
    ): BaseLandingActivityCallback = BaseActivityDelegate(
        activity as LandingActivityActions,
        appSessionStore,
        affiliateTrackingAppSetting,
        skipClearEventsCacheSetting,
        object : Provider<String, InterpreterResult<AbstractBaseFragment>> {
            // Each call returns a new one-element list, but FlavourInterpreter is referenced as a
            // single shared value, so every list holds the same handler.
            override fun getProviders(): List<Handler<String, InterpreterResult<AbstractBaseFragment>>> = listOf(FlavourInterpreter)
        },
        appTracker,
        countryManager,
        languageManager,
        productListDeeplinkManager,
        viewFactoryDeeplinkManager,
        notificationUtils
    )
}
