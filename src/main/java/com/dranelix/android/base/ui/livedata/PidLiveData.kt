/*
 * Fetches the SKU list for one product id and exposes it as a Resource through LiveData. Callers
 * set the id with setPid, which clears the held value. The next activation, or an explicit
 * loadData call, then requests product details for the stored country, language and id on the IO
 * dispatcher. It posts loading first, then success with the SKU list or an error.
 */
package com.dranelix.android.base.ui.livedata

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOld
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.api.client.lad.client.LadApiClient
import com.dranelix.api.client.lad.pojo.product.Sku
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PidLiveData : TransactionLiveData<Resource<List<Sku>>>() {

    @Inject
    lateinit var countryOldAppSetting: CountryOldAppSetting
    @Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting
    @Inject
    lateinit var ladApiClient: LadApiClient

    init {
        // Injection runs at construction, so the settings and client are set before onActive or
        // loadData can use them.
        NapApplication.getComponent().inject(this)
    }

    private val pidsData = HashMap<Int, List<Sku>>()

    private var pid: Int = 0

    override fun onActive() {
        super.onActive()
        loadDataIfNeeded()
    }

    private fun loadDataIfNeeded() {
        // Reloads only when nothing is held, the status is 2, or the list is empty, so a held
        // non-empty result survives reactivation.
        if (value == null || value?.status == 2 || value?.data?.isEmpty() == true) {
            loadData()
        }
    }

    fun setPid(pid: Int): PidLiveData {
        this.pid = pid
        // Clearing the value makes the next onActive reload for the new id, and returning this
        // lets a caller chain loadData.
        value = null
        return this
    }

    fun loadData(): PidLiveData {
        launch(Dispatchers.IO) {
            postValue(Resource.loading())
            try {
                val requestBuilder = ladApiClient.ladProductDetailsRequestBuilderFactory.createByPid(
                    countryOldAppSetting.get().countryIso,
                    languageOldAppSetting.get(),
                    pid
                )
                val response = requestBuilder.productDetailsData
                val productDetails = ProductDetailsOld(response, null)
                val skuList = productDetails.getDetailsData().getSkuList()
                synchronized(pidsData) { pidsData[pid] = skuList }
                postValue(Resource.success(skuList))
            } catch (exception: ApiException) {
                // Only ApiException becomes an error Resource, carrying an empty message and the
                // UNSPECIFIED code.
                postValue(Resource.error(ApiNewException("", ApiError.UNSPECIFIED)))
            }
        }
        return this
    }
}
