/*
 * Builds the ordered list of help page types for the user's stored country and looks up page
 * titles through the web page factory. getHelpWebPages reads the country setting on every call, so
 * a change to the setting shows up on the next call without rebuilding the view model. The premier
 * page appears only for the country codes in premierCountries, and it always sits third, between
 * payment and shipping.
 */
package com.dranelix.android.apps.ui.viewmodel.help;

import com.dranelix.android.base.ui.presenter.webview.page.WebPage;
import com.dranelix.android.base.ui.presenter.webview.page.WebPage.WebPageType;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel;
import com.dranelix.core.resources.StringResource;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.analytics.TrackerFacade;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.CollectionsThrower;

@HiltViewModel
public final class HelpViewModel extends BaseViewModel {
    private final WebPageFactory webPageFactory;
    private final CountryNewAppSetting countryNewAppSetting;
    /**
     * Country codes that unlock the premier help page, checked with contains against the stored
     * country value.
     */
    private final List<String> premierCountries = CollectionsThrower.listOf(new String[]{"GB", "US", "IT", "HK"});

    @Inject
    public HelpViewModel(WebPageFactory webPageFactory, CountryNewAppSetting countryNewAppSetting,
                         TrackerFacade tracker) {
        super(tracker);
        this.webPageFactory = webPageFactory;
        this.countryNewAppSetting = countryNewAppSetting;
    }

    public final List<WebPageType> getHelpWebPages() {
        // The list has to accept add and addAll, because the optional premier entry and the seven
        // fixed pages are appended after it.
        ArrayList<WebPageType> pages = CollectionsThrower.arrayListOf(new WebPageType[]{WebPageType.HELP_CONTACT_DETAILS, WebPageType.HELP_PAYMENT});
        // With country "IT" the result has 10 entries: contact, payment, premier, then the seven
        // fixed pages. With "FR" the premier check fails and there are 9 entries, shipping coming
        // third.
        if (this.premierCountries.contains(this.countryNewAppSetting.get())) {
            pages.add(WebPageType.HELP_PREMIER);
        }
        pages.addAll(CollectionsThrower.listOf(new WebPageType[]{WebPageType.HELP_SHIPPING, WebPageType.HELP_RETURNS_EXCHANGES,
                                          WebPageType.HELP_FAQS, WebPageType.HELP_PRIVACY_POLICY,
                                          WebPageType.HELP_COOKIE_POLICY, WebPageType.TERMS_AND_CONDITIONS,
                                          WebPageType.HELP_ABOUT_US}));
        return pages;
    }

    /**
     * Title resolution is left entirely to the web page factory, so this view model holds no title
     * data of its own.
     */
    public final StringResource getWebPageTitle(WebPage webPage) {
        return webPageFactory.getTitle(webPage);
    }

    /**
     * Left empty: the page list is rebuilt from the setting on each getHelpWebPages call, so there
     * is nothing cached to refresh.
     */
    @Override
    public void reloadOnReconnect() {

    }
}
