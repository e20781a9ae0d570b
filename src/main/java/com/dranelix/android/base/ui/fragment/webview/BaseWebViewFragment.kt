package com.dranelix.android.base.ui.fragment.webview

import com.dranelix.analytics.AnalyticsWebInterface
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager
import com.dranelix.persistence.environment.EnvironmentManager
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.session.WcsCookieManager
import com.dranelix.persistence.settings.AffiliateTrackingAppSetting
import javax.inject.Inject

/**
 * A screen showing a page of the shop in a web view: what every such screen is injected with (the
 * session cookies of both sites, the page's analytics bridge, the environment and the session).
 */
abstract class BaseWebViewFragment : AbstractBaseFragment() {

    @Inject
    lateinit var legacyCookieManager: LegacyCookieManager

    @Inject
    lateinit var wcsCookieManager: WcsCookieManager

    @Inject
    lateinit var analyticsWebInterface: AnalyticsWebInterface

    @Inject
    lateinit var affiliateTrackingAppSetting: AffiliateTrackingAppSetting

    @Inject
    lateinit var environmentManager: EnvironmentManager

    @Inject
    lateinit var appSessionStore: AppSessionStore

    @Inject
    lateinit var appTracker: TrackerFacade
}
