/*
 * Holds three LiveData sources: sections, stories for a category, and product cards by pid. The
 * type field records whether sections or stories were requested last, so reloadOnReconnect reloads
 * only that one. gridColumns is copied into the static InternalSectionsMapping at construction and
 * on every change. Bag and wish-list additions go to injected transaction factories.
 */
package com.dranelix.android.apps.ui.viewmodel.porter

import android.app.Application
import android.support.v4.app.Fragment

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow
import com.dranelix.android.apps.ui.livedata.PidLiveData
import com.dranelix.android.apps.ui.livedata.SectionsLiveData
import com.dranelix.android.apps.ui.livedata.StoriesLiveData
import com.dranelix.android.apps.ui.viewmodel.base.BaseViewModel
import com.dranelix.api.client.bag.pojo.BagTransactionAction
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction
import com.dranelix.porterdigital.InternalSectionsMapping

import javax.inject.Inject

import rx.Observer
import rx.Subscription

class PorterLandingViewModel(application: Application) : BaseViewModel(application) {

    enum class LiveDataType {SECTIONS, STORIES }
    private val sections: SectionsLiveData = SectionsLiveData()
    private val stories: StoriesLiveData = StoriesLiveData()
    private val pids: PidLiveData = PidLiveData()
    /**
     * Defaults to SECTIONS, so a reconnect before either getter is called reloads sections.
     */
    private var type: LiveDataType = LiveDataType.SECTIONS
    @Inject
    lateinit var bagTransactionFactory: BagTransactionOldFlow.Factory
    @Inject
    lateinit var wishListTransactionFactory: WishListTransactionOldFlow.Factory

    var gridColumns = 2
        set(value) {
            field = value
            // This is a global setting, so it affects every user of InternalSectionsMapping, not
            // just this view model.
            InternalSectionsMapping.setGridColumns(gridColumns)
        }

    init {
        NapApplication.getComponent().inject(this)
        // A property initializer does not invoke the custom setter, so the default of 2 has to be
        // pushed here explicitly.
        InternalSectionsMapping.setGridColumns(gridColumns)
    }

    fun getSections(): SectionsLiveData {
        type = LiveDataType.SECTIONS
        // Each call starts a new load but returns the same instance, so existing observers stay
        // attached.
        sections.loadData()
        return sections
    }

    fun getStoriesByCategory(category: String): StoriesLiveData {
        type = LiveDataType.STORIES
        // The stored category stays on the LiveData, so reloadOnReconnect can call loadData again
        // without passing it.
        stories.categoryId = category
        stories.loadData()
        return stories
    }

    fun getPidCardDetails(pid: Int): PidLiveData {
        // Unlike the other getters, this starts no load and leaves type unchanged, so reconnects
        // never reload pids.
        pids.pid = pid
        return pids
    }

    /**
     * The fragment is passed with the observer into the transaction's subscribe. The returned
     * Subscription lets the caller unsubscribe.
     */
    fun addToBag(productItem: ProductItem, fragment: Fragment, observer: Observer<Product>): Subscription =
            bagTransactionFactory.create(BagTransactionAction.ADD, productItem).subscribe(observer, fragment)

    fun addToWishList(productItem: ProductItem, fragment: Fragment, observer: Observer<Product>): Subscription =
            wishListTransactionFactory.create(WishListTransactionAction.ADD, productItem).subscribe(observer, fragment)

    override fun reloadOnReconnect() {
        when(this.type){
            LiveDataType.SECTIONS -> sections.loadData()
            LiveDataType.STORIES -> stories.loadData()
        }
    }
}
