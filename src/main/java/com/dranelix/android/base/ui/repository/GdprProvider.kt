/*
 * Turns a consent request into two live streams, one of consent values and one of request state.
 * Construction injects the consent-service factories, store info, brand and account settings. Each
 * performRequest call builds a fresh UserConsentFactory from them and switches onto the data
 * source that factory exposes. Injection must finish before performRequest runs, and the init
 * block does this during construction.
 */
package com.dranelix.android.base.ui.repository

import androidx.lifecycle.switchMap
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.android.apps.ui.factory.UserConsentFactory
import com.dranelix.android.base.ui.viewmodel.termsandconditions.GdprRequest
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.gdpr.checkuserconsents.CheckUserConsentsFactory
import com.obrario.gdpr.getschema.GetSchemaFactory
import com.obrario.gdpr.getschema.GetSchemaRequestFactory
import com.obrario.gdpr.getuserconsents.GetUserConsentsFactory
import com.obrario.gdpr.getuserconsents.GetUserConsentsRequestFactory
import com.obrario.gdpr.pojo.UserConsentResponse
import com.obrario.gdpr.setnewuserconsents.SetNewUserConsentsFactory
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory
import com.obrario.sdk.core.application.StoreInfo
import javax.inject.Inject

class GdprProvider : UserConsentRepository<String, UserConsentResponse> {

    @Inject
    lateinit var getSchemaFactory: GetSchemaFactory

    @Inject
    lateinit var getUserConsentsFactory: GetUserConsentsFactory

    @Inject
    lateinit var setUserConsentsFactory: SetUserConsentsFactory

    @Inject
    lateinit var setNewUserConsentsFactory: SetNewUserConsentsFactory

    @Inject
    lateinit var checkUserConsentsFactory: CheckUserConsentsFactory

    @Inject
    lateinit var storeInfo: StoreInfo

    @Inject
    lateinit var brand: Brand

    @Inject
    lateinit var userAccount: AccountAppSetting

    @Inject
    lateinit var countryOldAppSetting: CountryOldAppSetting

    @Inject
    lateinit var userAppSetting: UserAppSetting

    @Inject
    lateinit var appTracker: TrackerFacade

    /**
     * Builds the consent data source for the request and exposes its consent and request state as live data
     *
     * @param request the request parameters
     * @return the user consent object holding the consent and request result live data
     */
    override fun performRequest(request: GdprRequest): UserConsent<String, UserConsentResponse> {
        // The two casts assume the injected schema and user-consent factories are the
        // request-factory subtypes; any other implementation throws ClassCastException here. A new
        // factory per call means no state carries over between requests.
        val userConsentFactory = UserConsentFactory(getSchemaFactory as GetSchemaRequestFactory,
                getUserConsentsFactory as GetUserConsentsRequestFactory, setUserConsentsFactory,
                setNewUserConsentsFactory, checkUserConsentsFactory, storeInfo, brand, userAccount)

        val consentDataSourceFactory = userConsentFactory.performRequest(request)

        // switchMap re-subscribes each time sourceLiveData emits a new source, so consent follows
        // the latest source's stream and drops the replaced one; it only runs while observed.
        val consent = consentDataSourceFactory.sourceLiveData.switchMap {
            it.consent
        }

        // Same switch over the request state, so both streams track the same current source.
        val requestResult = consentDataSourceFactory.sourceLiveData.switchMap {
            it.requestState
        }

        return UserConsent(consent, requestResult)
    }

    init {
        // Fills every @Inject field from the application component during construction; reading a
        // lateinit field before this would throw.
        NapApplication.getComponent().inject(this)
    }
}
