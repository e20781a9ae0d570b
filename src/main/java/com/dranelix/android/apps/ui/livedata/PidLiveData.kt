/*
 * Exposes the SKU list of one product, chosen by an integer pid, as observable Resource state. A
 * caller sets the pid with setPid, which clears the current value. Loading then starts when
 * loadData is chained or when an observer becomes active. Each load runs in a coroutine that posts
 * loading, then either success with the fetched SKUs or an error.
 */
package com.dranelix.android.apps.ui.livedata

import android.arch.lifecycle.LiveData
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.core.api.ApiNewException
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOld
import com.dranelix.android.apps.ui.model.Resource
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.api.client.lad.client.LadApiClient
import com.dranelix.api.client.lad.pojo.product.Sku
import javax.inject.Inject
import kotlinx.coroutines.experimental.async

class PidLiveData : LiveData<Resource<List<Sku>>>() {

    private val pidsData = HashMap<Int, List<Sku>>()
    /**
     * Defaults to 0, so a load before setPid requests pid 0.
     */
    private var pid: Int = 0

    @Inject
    lateinit var countryOldAppSetting: CountryOldAppSetting

    @Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting

    @Inject
    lateinit var ladApiClient: LadApiClient

    init {
        // Injection runs in the constructor, so the lateinit settings and client are set before
        // any load reads them.
        NapApplication.getComponent().inject(this)
    }

    override fun onActive() {
        super.onActive()
        loadDataIfNeeded()
    }

    /**
     * Loads the data if there is no value yet, the current value has status 2,
     * or the loaded list is empty.
     */
    private fun loadDataIfNeeded() {
        if (value == null || value?.status == 2 || value?.data?.isEmpty() == true) {
            loadData()
        }
    }

    fun setPid(pid: Int): PidLiveData {
        this.pid = pid
        // Clearing the value makes the next onActive call reload for the new pid.
        value = null
        return this
    }

    fun loadData(): PidLiveData {
        async {
            // postValue is used because this block runs off the main thread.
            postValue(Resource.loading())

            try {
                val productDetails = ProductDetailsOld(ladApiClient.ladProductDetailsRequestBuilderFactory.createByPid(countryOldAppSetting.get().countryIso, languageOldAppSetting.get(), pid).productDetailsData, null)
                // The map is locked because loads for different pids may run at the same time.
                synchronized(pidsData) { pidsData.put(pid, productDetails.detailsData.skuList) }
                postValue(Resource.success(productDetails.detailsData.skuList))
            } catch (apiException: ApiException) {
                postValue(Resource.error(ApiNewException("", 1)))
            }
        }
        return this
    }

}
