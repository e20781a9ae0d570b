/*
 * Shows the checkout order items in a list. The items arrive as a serializable ArrayList under the
 * ITEMS key: newInstance puts them into the arguments, onSaveState writes them back to the same
 * key, and onRestoreState reads them into the items field. Once the view is bound, onViewCreated
 * passes the recycler view and the items to the presenter, which builds the list.
 */
package com.dranelix.android.apps.ui.fragment.checkout

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import butterknife.BindView
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.fragment.base.BaseFragment
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutItemsPresenter
import com.dranelix.android.apps.utils.ViewType
import com.obrario.sdk.bag.model.OrderItem
import javax.inject.Inject

class CheckoutItemsFragment : BaseFragment<CheckoutItemsFragment, CheckoutItemsPresenter, CheckoutItemsPresenter.Factory>() {

    @Inject
    lateinit var internalPresenterFactory: CheckoutItemsPresenter.Factory

    /**
     * Assigned only in onRestoreState; if that has not run before onViewCreated reads it, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var items: ArrayList<OrderItem>

    @BindView(R.id.checkout_items_recycler_view)
    lateinit var recyclerView: RecyclerView

    override fun getPresenterFactory(): CheckoutItemsPresenter.Factory {
        return internalPresenterFactory
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_checkout_items
    }

    override fun getViewType(): ViewType? {
        return null
    }

    override fun getTitle(): String? {
        return getString(R.string.checkout_items_title)
    }

    override fun hideToolbarShadowByDefault(): Boolean? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills internalPresenterFactory, which getPresenterFactory returns; reading
        // that field before this line would throw because it is lateinit.
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.prepareRecyclerView(recyclerView, items)
    }

    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)
        // The cast is unchecked, and a bundle without ITEMS yields null, which fails the cast to a
        // non-null ArrayList with an exception.
        items = bundle.getSerializable(ITEMS) as ArrayList<OrderItem>
    }

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)
        outState.putSerializable(ITEMS, items)
    }

    override fun onLoading() {
        super.onLoading()
    }

    override fun onLoaded(hasItems: Boolean) {
        super.onLoaded(hasItems)
    }

    override fun onLoadingError() {
        super.onLoadingError()
    }

    companion object {

        const val CHECKOUT_ITEMS_FRAGMENT_TAG = "CHECKOUT_ITEMS_FRAGMENT_TAG"
        const val ITEMS = "ITEMS"

        fun newInstance(items: ArrayList<OrderItem>): CheckoutItemsFragment {
            val args = Bundle()
            // This is the same ITEMS key that onRestoreState reads and onSaveState writes, so
            // arguments and saved state share one format.
            args.putSerializable(ITEMS, items)
            val fragment = CheckoutItemsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
