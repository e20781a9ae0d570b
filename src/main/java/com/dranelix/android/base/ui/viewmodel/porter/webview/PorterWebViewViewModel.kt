/*
 * Turns interpreter results from a web page into LiveData events for the screen.
 * onInterpreterResult is the entry point: it sends fragment opens and share requests to the
 * navigation stream, and it hands web add-to-bag and add-to-wishlist links to a transaction flow
 * whose progress and outcome are posted as events. Reconnection posts a refresh event. Transaction
 * subscriptions are pooled in one composite subscription, which is released when the view model is
 * cleared.
 */
package com.dranelix.android.base.ui.viewmodel.porter.webview

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.CMSUrlUtils
import com.dranelix.android.base.utils.PorterUtils
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.api.client.bag.pojo.BagTransactionAction
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction
import com.dranelix.core.RxUtils
import rx.Observer
import rx.subscriptions.CompositeSubscription

class PorterWebViewViewModel(
        networkLiveData: NetworkLiveData,
        private val bagTransactionFlowFactory: BagTransactionOldFlow.Factory,
        private val wishListTransactionFlowFactory: WishListTransactionOldFlow.Factory)
    : BaseViewModel() {

    /**
     * Assigned anew on every add-to-bag request, just before it is passed to subscribe. Being
     * lateinit, it has no value until the first request.
     */
    private lateinit var addToBagObserver: Observer<Product>
    private lateinit var addToWishListObserver: Observer<Product>

    /**
     * Neither set nor read in this class, so a caller must assign it before reading it or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var page: WebPage

    override var isConnectedLiveData: NetworkLiveData = networkLiveData

    private val _navigationLiveData: SingleLiveEvent<PorterWebViewNavigation> = SingleLiveEvent()
    private val _eventLiveData: SingleLiveEvent<PorterWebViewEvent> = SingleLiveEvent()
    private val _addToBagEventsLiveData = SingleLiveEvent<PorterWebViewAddToBagEvent>()
    private val _addToWishListEventsLiveData = SingleLiveEvent<PorterWebViewAddToWishListEvent>()

    /**
     * Holds every bag and wishlist transaction subscription so that onCleared can cancel them all
     * at once.
     */
    private val subscriptions = CompositeSubscription()

    private fun addToBag(url: String, fragment: Fragment) {
        val uri = Uri.parse(url)
        // PorterUtils decides which of the three callbacks runs. The first receives the parsed
        // product item and starts an ADD transaction. The second reports that a size must be
        // selected, and the third reports a general failure.
        PorterUtils.onAddToIntercept(uri, { productItem ->
            _addToBagEventsLiveData.postValue(PorterWebViewAddToBagEvent.AddToBagLoading)
            addToBagObserver = RxUtils.getObserver { product -> onBagTransactionFinished(product) }
            // The fragment goes along with the observer to the flow's subscribe, and the returned
            // subscription is kept so it can be cancelled in onCleared.
            subscriptions.add(bagTransactionFlowFactory.create(BagTransactionAction.ADD, productItem).subscribe(addToBagObserver, fragment))

        }, {
            _addToBagEventsLiveData.postValue(PorterWebViewAddToBagEvent.AddToBagErrorSelectSize)

        }, {
            _addToBagEventsLiveData.postValue(PorterWebViewAddToBagEvent.AddToBagErrorFailed)
        })
    }

    private fun addToWishList(url: String, fragment: Fragment) {
        val uri = Uri.parse(url)
        // Same three-callback pattern as addToBag, but it starts a wishlist ADD transaction and
        // posts wishlist events.
        PorterUtils.onAddToIntercept(uri, { productItem ->
            _addToWishListEventsLiveData.postValue(PorterWebViewAddToWishListEvent.AddToWishListLoading)
            addToWishListObserver = RxUtils.getObserver { product -> onWishListTransactionFinished(product) }
            subscriptions.add(wishListTransactionFlowFactory.create(WishListTransactionAction.ADD, productItem).subscribe(addToWishListObserver, fragment))

        }, {
            _addToWishListEventsLiveData.postValue(PorterWebViewAddToWishListEvent.AddToWishListErrorSelectSize)

        }, {
            _addToWishListEventsLiveData.postValue(PorterWebViewAddToWishListEvent.AddToWishListErrorFailed)
        })
    }

    private fun onBagTransactionFinished(product: Product) {
        // Success only when the returned product lists no failed transactions. A single failure
        // turns the whole result into AddToBagErrorFailed.
        if (product.failedTransactions.isEmpty()) {
            _addToBagEventsLiveData.postValue(PorterWebViewAddToBagEvent.AddToBagSuccess)
        } else {
            _addToBagEventsLiveData.postValue(PorterWebViewAddToBagEvent.AddToBagErrorFailed)
        }
    }

    private fun onWishListTransactionFinished(product: Product) {
        if (product.failedTransactions.isEmpty()) {
            _addToWishListEventsLiveData.postValue(PorterWebViewAddToWishListEvent.AddToWishListSuccess)
        } else {
            _addToWishListEventsLiveData.postValue(PorterWebViewAddToWishListEvent.AddToWishListErrorFailed)
        }
    }

    private fun shareUrl(url: String) {
        // The URL is encoded before parsing so its query can be split into parameters, and each
        // value is decoded afterwards.
        val uri = Uri.parse(CMSUrlUtils.encodeShareUrl(url))
        val params = UrlUtils.getQueryParams(uri.query)
        // Each parameter is read as an array and only its first entry is used, so a missing key or
        // an empty array passes null to the decoder.
        val title = CMSUrlUtils.decodeShareUrl((params["title"] as Array<String>?)?.getOrNull(0))
        val shareUrl = CMSUrlUtils.decodeShareUrl((params["url"] as Array<String>?)?.getOrNull(0))
        val image = CMSUrlUtils.getShareImageUrl((params["image"] as Array<String>?)?.getOrNull(0), shareUrl.contains("share://article"))

        // setValue must run on the main thread. A null image becomes an empty string.
        _navigationLiveData.value = PorterWebViewNavigation.Share(title, shareUrl, image?: "")
    }

    fun getAddToBagEventLiveData(): LiveData<PorterWebViewAddToBagEvent> {
        return _addToBagEventsLiveData
    }

    fun getAddToWishListEventLiveData(): LiveData<PorterWebViewAddToWishListEvent> {
        return _addToWishListEventsLiveData
    }

    fun getEventLiveData(): LiveData<PorterWebViewEvent> {
        return _eventLiveData
    }

    fun getNavigationLiveData(): LiveData<PorterWebViewNavigation> {
        return _navigationLiveData
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any transaction still running, so its completion callback no longer posts
        // events.
        subscriptions.unsubscribe()
    }

    /**
     * isInnerFragment picks OpenFragmentFromRedirect over OpenFragment. Both cast result.value,
     * which throws if it is not an AbstractBaseFragment.
     */
    fun onInterpreterResult(result: InterpreterResult<out AbstractBaseFragment>, fragment: Fragment, isInnerFragment: Boolean = false) {
        when (result) {
            is InterpreterResult.FragmentResult -> {
                if (isInnerFragment) {
                    _navigationLiveData.value = PorterWebViewNavigation.OpenFragmentFromRedirect(result.value as AbstractBaseFragment)
                } else {
                    _navigationLiveData.value = PorterWebViewNavigation.OpenFragment(result.value as AbstractBaseFragment)
                }
            }

            is InterpreterResult.ActionShareUrlResult -> {shareUrl(result.url)}

            is InterpreterResult.ActionWebAddToBag -> {addToBag(result.url, fragment)}

            is InterpreterResult.ActionWebAddToWishList -> {addToWishList(result.url, fragment)}

            is InterpreterResult.UnresolvedResult -> {
                // Unresolved results are ignored
            }

        }
    }

    override fun reloadOnReconnect() {
        // Asks the screen to reload once connectivity returns.
        _eventLiveData.value = PorterWebViewEvent.Refresh
    }

}
