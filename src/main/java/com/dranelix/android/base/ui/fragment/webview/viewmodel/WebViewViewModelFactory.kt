/*
 * Builds WebViewViewModel instances for ViewModelProvider. The factory holds twelve dependencies:
 * network state, user, account and country settings, a page URL factory, a tracker and bag
 * settings. Each call to create makes a new view model from those same instances, so every view
 * model made by one factory shares them. ViewModelProvider calls create only when its store has no
 * instance under the requested key.
 */
package com.dranelix.android.base.ui.fragment.webview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.presenter.webview.page.WebPageUrlFactory
import com.dranelix.persistence.settings.BagContentAppSetting
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.BagPriceAppSetting
import com.dranelix.persistence.settings.BagTotalPriceAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting

class WebViewViewModelFactory(private val networkLiveData: NetworkLiveData,
                              private val userAppSetting: UserAppSetting,
                              private val accountAppSetting: AccountAppSetting,
                              private val accountLastSignedAppSetting: AccountLastSignedAppSetting,
                              private val countryNewAppSetting: CountryNewAppSetting,
                              private val urlFactory: WebPageUrlFactory,
                              private val appTracker: TrackerFacade,
                              private val countryOldAppSetting: CountryOldAppSetting,
                              private val bagTotalPriceAppSetting: BagTotalPriceAppSetting,
                              private val bagPriceAppSetting: BagPriceAppSetting,
                              private val bagCountAppSetting: BagCountAppSetting,
                              private val bagContentAppSetting: BagContentAppSetting) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked: a WebViewViewModel is returned whatever class is asked for.
     * Callers must request WebViewViewModel or a supertype, or the unchecked cast fails with
     * ClassCastException where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are passed by position, in the same order as the factory's constructor
        // parameters.
        return WebViewViewModel(networkLiveData, userAppSetting, accountAppSetting, accountLastSignedAppSetting, countryNewAppSetting,
                urlFactory, appTracker, countryOldAppSetting, bagTotalPriceAppSetting, bagPriceAppSetting,
                bagCountAppSetting, bagContentAppSetting) as T
    }
}
