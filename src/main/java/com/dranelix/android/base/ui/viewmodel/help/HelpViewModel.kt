/*
 * Exposes a fixed list of help sections and passes each page to WebPageFactory for its title and
 * URL. The country is read again from the stored setting on every access, so it is not cached
 * here.
 */
package com.dranelix.android.base.ui.viewmodel.help

import android.content.Context
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.resources.StringResource
import com.dranelix.persistence.settings.CountryNewAppSetting
import javax.inject.Inject

/**
 * The help sections and the pages they open, with the country the pages are asked for.
 */
class HelpViewModel @Inject constructor(
    private val webPageFactory: WebPageFactory,
    private val countryNewAppSetting: CountryNewAppSetting
) : BaseViewModel() {

    /**
     * This is field-injected rather than passed to the constructor, so it stays unset until the
     * injector runs. Reading it before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appTracker: TrackerFacade

    val sections: List<WebPage.WebPageType> = HELP_SECTIONS

    /**
     * Calls the setting on every read, so it follows later country changes, and it may be null.
     */
    val countryIso: String? get() = countryNewAppSetting.get()

    fun getTitle(page: WebPage): StringResource = webPageFactory.getTitle(page)

    fun getUrl(page: WebPage, context: Context): String = webPageFactory.getUrl(page, context)

    /** The sections are fixed, so there is nothing to reload. */
    override fun reloadOnReconnect() = Unit

    companion object {
        /**
         * The sections property exposes this same list, so callers receive the sections in this
         * order.
         */
        val HELP_SECTIONS = listOf(
            WebPage.WebPageType.HELP_FAQS,
            WebPage.WebPageType.HELP_SHIPPING,
            WebPage.WebPageType.HELP_RETURNS_EXCHANGES,
            WebPage.WebPageType.HELP_PAYMENT,
            WebPage.WebPageType.HELP_CONTACT_DETAILS,
            WebPage.WebPageType.TERMS_AND_CONDITIONS,
            WebPage.WebPageType.HELP_PRIVACY_POLICY,
            WebPage.WebPageType.HELP_COOKIE_POLICY,
            WebPage.WebPageType.HELP_ABOUT_US
        )
    }
}
