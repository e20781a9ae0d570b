/*
 * Builds GDPR consent calls for a GdprRequest and publishes their progress and outcome through
 * LiveData. performRequest wraps the request in a ConsentDataSourceFactory, whose constructor
 * posts a new ConsentDataSource. That source's constructor at once posts a loading state and, on a
 * coroutine, takes one of two paths. The legacy path is keyed by a brand-and-country store id and
 * the account's consentId; the other path is keyed by the store's own id. Success and failure
 * callbacks post to the same requestState, so observers see loading and then the result of that
 * call.
 */
package com.dranelix.android.apps.ui.factory

import androidx.lifecycle.MutableLiveData
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.persistence.models.Account
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.termsandconditions.CheckConsentsRequest
import com.dranelix.android.base.ui.viewmodel.termsandconditions.GdprRequest
import com.dranelix.android.base.ui.viewmodel.termsandconditions.GetConsentRequest
import com.dranelix.android.base.ui.viewmodel.termsandconditions.GetSchemaRequest
import com.dranelix.android.base.ui.viewmodel.termsandconditions.SetConsentRequest
import com.dranelix.android.base.ui.viewmodel.termsandconditions.SetNewConsentRequest
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.api.client.core.env.Brand
import com.obrario.gdpr.checkuserconsents.CheckUserConsents
import com.obrario.gdpr.checkuserconsents.CheckUserConsentsFactory
import com.obrario.gdpr.getschema.GetSchemaRequestFactory
import com.obrario.gdpr.getuserconsents.GetUserConsentsRequestFactory
import com.obrario.gdpr.getuserconsents.error.ConsentNeededError
import com.obrario.gdpr.getuserconsents.error.GetUserConsentsErrors
import com.obrario.gdpr.pojo.Schema
import com.obrario.gdpr.pojo.UserConsentResponse
import com.obrario.gdpr.pojo.UserConsents
import com.obrario.gdpr.setnewuserconsents.SetNewUserConsentsRequest
import com.obrario.gdpr.setnewuserconsents.SetNewUserConsentsFactory
import com.obrario.gdpr.setuserconsents.SetUserConsentsRequest
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.application.StoreInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Each constructor argument is read by the inner ConsentDataSource when it builds a call.
 * userAccount supplies the consentId the legacy path needs, and brand selects its store id prefix.
 */
class UserConsentFactory(internal val schemaRequestFactory: GetSchemaRequestFactory,
                         internal val getConsentsRequestFactory: GetUserConsentsRequestFactory,
                         internal val setUserConsentsFactory: SetUserConsentsFactory,
                         internal val setNewUserConsentsFactory: SetNewUserConsentsFactory,
                         internal val checkUserConsentsFactory: CheckUserConsentsFactory,
                         internal val storeInfo: StoreInfo,
                         internal val brand: Brand,
                         internal val userAccount: AccountAppSetting
) {

    /**
     * Nothing is cached: each call builds a new factory, and so a new source, which starts its
     * network call immediately.
     */
    fun performRequest(request: GdprRequest) = ConsentDataSourceFactory(request)

    companion object {
        // Prefixes of the legacy store id; any brand other than Brand.NAP gets the second one.
        private val NAP_CONSENT_BRAND_ID = "netaporter_"
        private val MRP_CONSENT_BRAND_ID = "mrporter_"
    }

    /**
     * Exposes the created source through LiveData. Because postValue is used, observers receive
     * the source on the main thread after the constructor returns, while its call is already under
     * way.
     */
    inner class ConsentDataSourceFactory(val request: GdprRequest) {

        val sourceLiveData = MutableLiveData<ConsentDataSource>()

        init {
            sourceLiveData.postValue(ConsentDataSource(request))
        }
    }


    inner class ConsentDataSource(val request: GdprRequest) {

        val consent = MutableLiveData<String>()
        /**
         * Holds loading, then the call's outcome. Every update uses postValue, so a result posted
         * before the main thread has dispatched loading replaces it, and observers may never see
         * loading.
         */
        val requestState = MutableLiveData<Resource<UserConsentResponse>>()

        init {
            // Starting the call from init means creating a source is enough to trigger it; observe
            // requestState to see the outcome.
            performRequest()
        }

        private fun performRequest() {

            // Legacy store id: brand prefix followed by the current country ISO code
            val getLegacyStoreId: () -> String  = {
                if(brand == Brand.NAP) NAP_CONSENT_BRAND_ID + CountryUtils.getInstance().countryIso
                else         MRP_CONSENT_BRAND_ID + CountryUtils.getInstance().countryIso
            }

            // Builds a fresh exception on each call, with the localised unknown-error text; used
            // where a failure carries no better message.
            val unknownError: () -> ApiNewException = {
                val errorMessage =  NapApplication.getInstance().getString(R.string.consent_error_unknown)
                ApiNewException(errorMessage, 1)
            }

            // Used only for legacy GetConsentRequest failures. It starts from the unknown error
            // and lets handle overwrite it: ConsentNeededError yields an error carrying the schema
            // the user must consent to, and ApiError yields an error with no exception. A failure
            // matching neither keeps the unknown error.
            val errorMapper : (GetUserConsentsErrors) -> Resource<UserConsentResponse> = { errors ->
                var result: Resource<UserConsentResponse> = Resource.error(unknownError())
                errors.handle(
                        { error: ConsentNeededError ->  result = Resource.errorWithPayload(error.schema) },
                        { error: ApiError -> result = Resource.error(null) }
                )
                result
            }

            // Needs a stored account with a non-null consentId for every request except
            // GetSchemaRequest. GetSchemaRequest never uses the consentId and always takes the
            // else branch below.
            val performLegacyRequest: () -> Unit = {
                val account: Account? = userAccount.get()
                if (account?.consentId != null && request !is GetSchemaRequest) {
                    when (request) {
                        is GetConsentRequest -> {
                            // Example: with Brand.NAP and country ISO "GB", the store id is
                            // "netaporter_GB"; any other brand gives "mrporter_GB".
                            val consentsRequest = getConsentsRequestFactory.createRequest(getLegacyStoreId())
                            // The account's consentId ties the request to this user; the path
                            // taken through the check above is what the !! relies on.
                            val consentRequest = consentsRequest.userId((userAccount.get() as Account).consentId!!)
                            RequestManager.executeCall(consentRequest)
                                    .isSuccessfulOrElse(
                                            { userConsents: UserConsents ->
                                                requestState.postValue(Resource.success(userConsents))
                                            },
                                            { errors : GetUserConsentsErrors ->
                                                requestState.postValue(errorMapper(errors))
                                            })

                        }
                        is SetConsentRequest -> {
                            val consents = setUserConsentsFactory.createRequest(getLegacyStoreId())
                            // Needs a current language: a null result from getCurrentLanguage
                            // throws at the !!.
                            val consentRequest = consents
                                    .userId((userAccount.get() as Account).consentId!!)
                                    .language(LanguageUtils.getInstance().getCurrentLanguage()!!.iso)
                            // grantConsent answers a copy holding the consent, so each copy is kept
                            // and the last one is executed.
                            val grantedRequest: SetUserConsentsRequest = request.consents.entries.fold(consentRequest) { built, consent -> built.grantConsent(consent.key, consent.value) }
                            // An empty consents map still sends a request that carries only the
                            // user id and language.
                            RequestManager.executeCall(grantedRequest)
                                    .isSuccessfulOrElse({
                                        requestState.postValue(Resource.successWithoutPayload())
                                    }, {
                                        // Legacy set failures post an error with no exception,
                                        // whereas the store-id path posts the unknown error.
                                        requestState.postValue(Resource.error(null))
                                    })
                        }
                        is SetNewConsentRequest -> {
                            val consents = setNewUserConsentsFactory.createRequest(getLegacyStoreId())
                            val consentRequest = consents
                                    .userId((userAccount.get() as Account).consentId!!)
                                    .language(LanguageUtils.getInstance().getCurrentLanguage()!!.iso)
                            // Same fold as for SetConsentRequest, applied to the new-consents
                            // request type.
                            val grantedRequest: SetNewUserConsentsRequest = request.consents.entries.fold(consentRequest) { built, consent -> built.grantConsent(consent.key, consent.value) }
                            RequestManager.executeCall(grantedRequest)
                                    .isSuccessfulOrElse({
                                        requestState.postValue(Resource.successWithoutPayload())
                                    }, {
                                        requestState.postValue(Resource.error(null))
                                    })
                        }
                        is CheckConsentsRequest -> {
                            // The check call takes only the user id, with no language or consents.
                            val consents = checkUserConsentsFactory.createRequest(getLegacyStoreId())
                            val checkRequest: CheckUserConsents = consents
                                    .userId((userAccount.get() as Account).consentId!!)
                            RequestManager.executeCall(checkRequest)
                                    .isSuccessfulOrElse({ userConsents: UserConsents ->
                                        requestState.postValue(Resource.success(userConsents))
                                    }, {
                                        requestState.postValue(Resource.error(null))
                                    })
                        }
                        // GetSchemaRequest is excluded by the check above.
                        else -> {}
                    }
                } else {
                    if (request is GetSchemaRequest) {
                        // The schema fetch needs no account, so it runs even when no account or
                        // consentId is stored.
                        RequestManager.executeCall(schemaRequestFactory.createRequest(getLegacyStoreId()))
                                .isSuccessfulOrElse({ schema: Schema ->
                                    requestState.postValue(Resource.success(schema))
                                }, {
                                    requestState.postValue(Resource.error(null))
                                })
                    } else {
                        // Any other request without a consentId is recorded as a custom analytics
                        // event naming the request class, then fails with the unknown error. The
                        // account itself may be present with a null consentId, or absent, in which
                        // case the attribute is null.
                        Answers.getInstance().logCustom(CustomEvent("Failed to call ESB")
                                .putCustomAttribute("consentId", (userAccount.get() as Account?)?.consentId)
                                .putCustomAttribute("request", request.javaClass.simpleName))
                        requestState.postValue(Resource.error(unknownError()))
                    }
                };

            }

            // On this path no user id is set on any request, and every failure maps to the unknown
            // error. As a result, a ConsentNeededError schema payload is never surfaced here. A
            // request of a type not listed posts nothing after loading.
            val performWcsRequest: () -> Unit = {
                when (request) {
                    is GetConsentRequest -> {
                        // The store id comes from storeInfo rather than from brand and country.
                        RequestManager.executeCall(getConsentsRequestFactory.createRequest(storeInfo.storeId))
                                .isSuccessfulOrElse({ userConsents: UserConsents ->
                                    requestState.postValue(Resource.success(userConsents))
                                }, {
                                    requestState.postValue(Resource.error(unknownError()))
                                })

                    }
                    is SetConsentRequest -> {
                        // grantConsent answers a copy holding the consent, so each copy is kept.
                        val consentRequest: SetUserConsentsRequest = request.consents.entries.fold(setUserConsentsFactory.createRequest(storeInfo.storeId)
                                .language(LanguageUtils.getInstance().getCurrentLanguage()!!.iso)) { built, consent -> built.grantConsent(consent.key, consent.value) }
                        // An empty consents map sends a request carrying only the language.
                        RequestManager.executeCall(consentRequest)
                                .isSuccessfulOrElse({
                                    requestState.postValue(Resource.successWithoutPayload())
                                }, {
                                    requestState.postValue(Resource.error(unknownError()))
                                })
                    }
                    is SetNewConsentRequest -> {
                        // Same fold as above, applied to the new-consents request type.
                        val consentRequest: SetNewUserConsentsRequest = request.consents.entries.fold(setNewUserConsentsFactory.createRequest(storeInfo.storeId)
                                .language(LanguageUtils.getInstance().getCurrentLanguage()!!.iso)) { built, consent -> built.grantConsent(consent.key, consent.value) }
                        RequestManager.executeCall(consentRequest)
                                .isSuccessfulOrElse({
                                    requestState.postValue(Resource.successWithoutPayload())
                                }, {
                                    requestState.postValue(Resource.error(unknownError()))
                                })
                    }
                    is GetSchemaRequest -> {
                        // The schema failure here carries the unknown error, unlike the legacy
                        // schema branch, which posts an error with no exception.
                        RequestManager.executeCall(schemaRequestFactory.createRequest(storeInfo.storeId))
                                .isSuccessfulOrElse({ schema: Schema ->
                                    requestState.postValue(Resource.success(schema))
                                }, {
                                    requestState.postValue(Resource.error(unknownError()))
                                })
                    }
                    is CheckConsentsRequest -> {
                        // Unlike the legacy check, no user id is attached; the request is scoped
                        // by store id alone.
                        val checkRequest: CheckUserConsents = checkUserConsentsFactory.createRequest(storeInfo.storeId)
                        RequestManager.executeCall(checkRequest)
                                .isSuccessfulOrElse({ userConsents: UserConsents ->
                                    requestState.postValue(Resource.success(userConsents))
                                }, {
                                    requestState.postValue(Resource.error(unknownError()))
                                })
                    }
                }
            }

            // Posted before the coroutine starts, so loading is queued ahead of any result from
            // the call.
            requestState.postValue(Resource.loading())
            // GlobalScope ties the work to the process rather than to an observer's lifecycle. The
            // returned Deferred is not kept, so nothing here awaits or cancels it.
            GlobalScope.async {
                // The path is chosen on each request inside the coroutine, so a change to the
                // setting affects only sources created or started afterwards.
                if (LegacyApiUtils.useLegacyApi()) {
                    performLegacyRequest()
                } else {
                    performWcsRequest()
                }
            }

        }
    }

}
