/*
 * Dagger module that supplies two presenter-layer objects: the LandingPresenter.Factory, which
 * builds one LandingPresenter per LandingFragment, and the WebPageUrlFactory. Each provider method
 * passes its injected arguments straight to a constructor, and Dagger resolves those arguments
 * from the rest of the graph.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.flow.content.ContentItemsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.base.ui.presenter.landing.LandingPresenter;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageUrlFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Session;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.Module;
import dagger.Provides;

@Module
public class FlavourPresenterModule {

    /**
     * No scope annotation is present, so each request runs this method again and yields a new
     * factory. The ConnectivityStateFlow is handed on to BasePresenter.Factory rather than kept by
     * LandingPresenter.Factory itself.
     */
    @Provides
    public LandingPresenter.Factory provideLandingPresenterFactory(ConnectivityStateFlow connectivityStateFlow,
                                                            SaleAvailableStateFlow saleAvailableStateFlow,
                                                            ContentItemsFlow.Factory contentItemsFlowFactory,
                                                            SaleAppSetting saleAppSetting) {

        return new LandingPresenter.Factory(connectivityStateFlow, saleAvailableStateFlow, contentItemsFlowFactory, saleAppSetting);
    }

    @Provides
    public WebPageUrlFactory provideWebPageUrlFactory(SessionManager sessionManager, Session session, CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting, Brand brand) {
        // Each call builds a new WebPageUrlFactory from the five bound values; none of them is
        // checked for null here.
        return new WebPageUrlFactory(sessionManager, session, countryOldAppSetting, languageOldAppSetting, brand);
    }

}
