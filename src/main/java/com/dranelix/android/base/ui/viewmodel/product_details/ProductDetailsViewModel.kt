/*
 * Keeps one LiveData per data kind and routes each call to it. The signed-in flag for bag and
 * wish-list calls is read from the user setting at call time. The last part number requested is
 * remembered so that a reconnect reloads only the product details.
 */
package com.dranelix.android.base.ui.viewmodel.product_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.bag.BagLiveData
import com.dranelix.android.base.ui.livedata.product_details.ProductDetailsLiveData
import com.dranelix.android.base.ui.livedata.product_details.RecommendationsLiveData
import com.dranelix.android.base.ui.livedata.wishlist.WishListLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.wcs.user.model.User
import javax.inject.Inject

/**
 * The product page of the older screen: the product, its recommendations, and the adds to bag and
 * wish list. Bag and wish list calls go over the secure call when a user is signed in.
 */
class ProductDetailsViewModel : BaseViewModel() {

    /**
     * init fills this through the application component. Every user-related member reads it, so it
     * must be set before they are called.
     */
    @Inject
    lateinit var userAppSetting: UserAppSetting

    val productDetailsLiveData = ProductDetailsLiveData()
    val bagLiveData = BagLiveData()
    val wishListLiveData = WishListLiveData()
    private val recommendationsLiveData = RecommendationsLiveData()

    /** Keeps the last recommendations after their source resets on going inactive. */
    val recommendationsMediator = MediatorLiveData<Resource<HashMap<Recommendations, List<SkuSummary>>>>()

    var displayRecommendationsButton = false

    /**
     * This stays null until getProductDetails is called, and reloadOnReconnect reads it.
     */
    private var partNumber: String? = null

    init {
        // Injection runs first, so userAppSetting is set before any getter can use it.
        NapApplication.getComponent().inject(this)
        // A null from the source is dropped, not forwarded to the mediator.
        recommendationsMediator.addSource(recommendationsLiveData) { resource ->
            if (resource != null) recommendationsMediator.value = resource
        }
    }

    val userLiveData: LiveData<User?>?
        get() = userAppSetting.liveData

    /**
     * The user counts as signed in when the stored user is not null.
     */
    private val isSignedIn: Boolean
        get() = userAppSetting.get() != null

    fun getProductDetails(partNumber: String) {
        this.partNumber = partNumber
        productDetailsLiveData.getProductDetails(partNumber)
    }

    /**
     * This does not record the part number, so a reconnect does not reload recommendations.
     */
    fun getRecommendations(recommendations: List<Recommendations>, partNumber: String, userId: String?) {
        recommendationsLiveData.getRecommendations(recommendations, partNumber, userId)
    }

    fun addItemToBag(partNumber: String) {
        // The quantity is always 1.
        bagLiveData.transaction(BagLiveData.ItemTransaction.ADD_ITEM, BagTransactionItem(partNumber, 1), isSignedIn)
    }

    fun addItemToWishList(partNumber: String) {
        // The part number is sent as a one-element set.
        wishListLiveData.transaction(WishListLiveData.WishListAction.ADD, setOf(partNumber), isSignedIn)
    }

    /**
     * Nothing is reloaded if getProductDetails has never been called.
     */
    override fun reloadOnReconnect() {
        partNumber?.let { productDetailsLiveData.getProductDetails(it) }
    }
}
