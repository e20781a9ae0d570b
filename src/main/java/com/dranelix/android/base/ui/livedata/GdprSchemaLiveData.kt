/*
 * Loads a GDPR schema on the IO dispatcher and publishes it as a Resource. Dependencies are
 * injected in init. loadData then derives a schema name from the brand, runs the request through
 * RequestManager, and posts either the schema or a generic unknown-error resource.
 */
package com.dranelix.android.base.ui.livedata

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.gdpr.getschema.GetSchemaFactory
import com.obrario.gdpr.pojo.Schema
import com.obrario.sdk.core.application.StoreInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GdprSchemaLiveData: TransactionLiveData<Resource<Schema>>() {

    @Inject lateinit var brand: Brand
    @Inject lateinit var getSchemaFactory: GetSchemaFactory
    @Inject lateinit var storeInfo: StoreInfo

    /**
     * Injection has to run here, before loadData reads the lateinit fields, or reading them would
     * throw UninitializedPropertyAccessException.
     */
    init {
        NapApplication.getComponent().inject(this)
    }

    fun loadData() = launch(Dispatchers.IO) {
        // The when is an expression with no else, so any new Brand value needs its own branch
        // here. For example, NAP with country ISO GB gives the name netaporter_GB.
        val finalBrandName = when(brand) {
            Brand.MRP -> "mrporter_" + CountryUtils.getInstance().countryIso
            Brand.TON -> storeInfo.storeId
            Brand.NAP -> "netaporter_" + CountryUtils.getInstance().countryIso
        }
        val schemaResponse = RequestManager.executeCall(getSchemaFactory.createRequest(finalBrandName), {
            postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), ApiError.UNSPECIFIED)))
        })
        // If executeCall returns null, nothing more is posted here. Unlike the captcha loader, no
        // loading state is emitted before the request.
        schemaResponse?.isSuccessfulOrElse(
            onSuccess = {
                postValue(Resource.success(it))
            },
            onError = {
                postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), ApiError.UNSPECIFIED)))
            }
        )
    }
}
