/*
 * Backs the Porter landing screen with three live-data sources: sections, stories, and a single
 * product card by pid. It remembers whether sections or stories were requested last, so a
 * reconnect reloads only that list. Adding to the bag or wish list is delegated to flow factories,
 * which the init block injects before any method can run. The grid column count is copied into a
 * static on InternalSectionsMapping, so every user of that mapping shares it.
 */
package com.dranelix.android.base.ui.viewmodel.porter

import androidx.fragment.app.Fragment

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow
import com.dranelix.android.base.ui.livedata.PidLiveData
import com.dranelix.android.base.ui.livedata.SectionsLiveData
import com.dranelix.android.base.ui.livedata.StoriesLiveData
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.api.client.bag.pojo.BagTransactionAction
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction
import com.dranelix.persistence.database.ormlite.models.ProductItem
import com.dranelix.porterdigital.InternalSectionsMapping
import rx.Observer
import rx.Subscription
import javax.inject.Inject

class PorterLandingViewModel : BaseViewModel() {

    val sections = SectionsLiveData()
    val stories = StoriesLiveData()
    val pids = PidLiveData()

    /**
     * Starts as SECTIONS, so a reconnect before any explicit load reloads sections.
     */
    private var type: LiveDataType = LiveDataType.SECTIONS
    @Inject lateinit var bagTransactionFactory: BagTransactionOldFlow.Factory
    @Inject lateinit var wishListTransactionFactory: WishListTransactionOldFlow.Factory

    /**
     * Property initializers skip custom setters, so the default 2 reaches InternalSectionsMapping
     * only through the init block.
     */
    var gridColumns = 2
        set(value) {
            field = value
            InternalSectionsMapping.gridColumns = value
        }

    /**
     * Injection must finish before addToBag or addToWishList touch the lateinit factories.
     */
    init {
        NapApplication.getComponent().inject(this)
        InternalSectionsMapping.gridColumns = gridColumns
    }

    /**
     * Builds an ADD bag transaction and subscribes the observer with the fragment, returning the
     * Subscription so the caller can cancel it.
     */
    fun addToBag(productItem: ProductItem, fragment: Fragment, observer: Observer<Product>): Subscription =
            bagTransactionFactory.create(BagTransactionAction.ADD, productItem).subscribe(observer, fragment)

    fun addToWishList(productItem: ProductItem, fragment: Fragment, observer: Observer<Product>): Subscription =
            wishListTransactionFactory.create(WishListTransactionAction.ADD, productItem).subscribe(observer, fragment)

    /**
     * Does not change type, so a reconnect never reloads the pid card.
     */
    fun loadPidCardDetails(pid: Int) {
        pids.setPid(pid).loadData()
    }

    fun loadSections() {
        type = LiveDataType.SECTIONS
        sections.loadData()
    }

    /**
     * Records STORIES and sets the category before loading, so both this load and any reconnect
     * reload use that category.
     */
    fun loadStoriesByCategory(category: String) {
        type = LiveDataType.STORIES
        stories.setCategoryId(category)
        stories.loadData()
    }

    /**
     * Called by the base class on reconnect, this reloads sections or stories based on the last
     * call to loadSections or loadStoriesByCategory.
     */
    override fun reloadOnReconnect() {
        when(type) {
            LiveDataType.SECTIONS -> sections.loadData()
            LiveDataType.STORIES -> stories.loadData()
            else -> {}
        }
    }

    enum class LiveDataType {
        SECTIONS,
        STORIES
    }
}
