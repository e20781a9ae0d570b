/*
 * Shows the details of one order in a RecyclerView filled by a presenter, keyed by an external
 * order id. newInstance puts the id into the arguments. onSaveState and onRestoreState carry the
 * externalOrderId field through the saved state under the same key. The loading, loaded and error
 * callbacks look up their views by id on each call and switch the loading view, the error view and
 * the list on and off. A matching activity result sends the user to the presenter's return form.
 */
package com.dranelix.android.apps.ui.fragment.orders

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.fragment.base.BaseFragment
import com.dranelix.android.apps.ui.presenter.orders.OrderDetailsPresenter
import com.dranelix.android.apps.ui.view.VerticalSpaceItemDecoration
import com.dranelix.android.apps.utils.ViewType

import javax.inject.Inject

class OrderDetailsFragment : BaseFragment<OrderDetailsFragment, OrderDetailsPresenter, OrderDetailsPresenter.Factory>() {

    companion object {
        const val ORDER_DETAILS_FRAGMENT_TAG = "ORDER_DETAILS_FRAGMENT_TAG"
        /**
         * Request and result codes checked together in onActivityResult; only request 327 with
         * result 1 opens the return form.
         */
        const val ORDER_RETURN_REQUEST_CODE = 327
        const val ORDER_RETURN_RESULT_CODE = 1
        const val EXTERNAL_ORDER_ID_KEY = "EXTERNAL_ORDER_ID_KEY"

        /**
         * Stores the id under EXTERNAL_ORDER_ID_KEY, the same key onSaveState and onRestoreState
         * use.
         */
        fun newInstance(externalOrderId: String) = OrderDetailsFragment().apply {

            arguments = Bundle().apply {
                putString(EXTERNAL_ORDER_ID_KEY, externalOrderId)
            }
        }
    }

    @Inject
    lateinit var internalPresenterFactory: OrderDetailsPresenter.Factory

    /**
     * In this class only onRestoreState assigns it; the value it holds when onViewCreated runs is
     * what the presenter receives.
     */
    var externalOrderId = ""

    override fun getPresenterFactory() = internalPresenterFactory

    override fun getLayoutId() = R.layout.fragment_order_details

    override fun getViewType() = ViewType.ORDER_DETAILS

    override fun getTitle(): String? = getString(R.string.account_my_orders)

    override fun hideToolbarShadowByDefault() = if (parentFragment == null) false else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before init() so the lateinit factory is set before getPresenterFactory
        // can be called.
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById(R.id.orderRecyclerView) as RecyclerView).addItemDecoration(VerticalSpaceItemDecoration(resources.getDimension(R.dimen.standard_single_margin)))
        // The list first gets vertical spacing sized by standard_single_margin, then goes to the
        // presenter with the current order id.
        presenter.prepareView(view.findViewById(R.id.orderRecyclerView) as RecyclerView, externalOrderId)
    }

    override fun onSaveState(outState: Bundle?) {
        super.onSaveState(outState)
        // The safe call skips the write when the bundle is null.
        outState?.putString(EXTERNAL_ORDER_ID_KEY, externalOrderId)
    }

    override fun onRestoreState(outState: Bundle?) {
        super.onRestoreState(outState)
        // The elvis return leaves externalOrderId unchanged when the bundle is null or has no
        // saved id.
        val savedOrderId = outState?.getString(EXTERNAL_ORDER_ID_KEY) ?: return
        externalOrderId = savedOrderId
    }

    override fun onLoading() {
        super.onLoading()
        // view!! throws if the fragment has no view, so these callbacks must run only while the
        // view exists.
        view!!.findViewById(R.id.orderLoadingView).visibility = View.VISIBLE
        view!!.findViewById(R.id.orderErrorView).visibility = View.GONE
    }

    override fun onLoaded(hasItems: Boolean) {
        super.onLoaded(hasItems)

        // An empty result reuses the error layout with the top text only; the bottom text is
        // hidden, unlike in onLoadingError.
        if (!hasItems) {
            (view!!.findViewById(R.id.view_error_text_top) as TextView).text = getString(R.string.order_not_available)
            view!!.findViewById(R.id.orderErrorView).visibility = View.VISIBLE
            (view!!.findViewById(R.id.view_error_text_bottom) as TextView).visibility = View.GONE
        } else {
            view!!.findViewById(R.id.orderErrorView).visibility = View.GONE
        }

        (view!!.findViewById(R.id.orderRecyclerView) as RecyclerView).visibility = View.VISIBLE
        // In both branches the list is made visible and the loading indicator is hidden.
        view!!.findViewById(R.id.orderLoadingView).visibility = View.GONE
    }

    /**
     * A failed load hides the list and shows both error texts, the bottom one with the generic
     * loading-error message.
     */
    override fun onLoadingError() {
        super.onLoadingError()
        (view!!.findViewById(R.id.view_error_text_top) as TextView).text = getString(R.string.order_not_available)
        (view!!.findViewById(R.id.view_error_text_bottom) as TextView).text = getString(R.string.error_loading_data_bottom)
        (view!!.findViewById(R.id.view_error_text_bottom) as TextView).visibility = View.VISIBLE
        view!!.findViewById(R.id.orderErrorView).visibility = View.VISIBLE
        (view!!.findViewById(R.id.orderRecyclerView) as RecyclerView).visibility = View.GONE
        view!!.findViewById(R.id.orderLoadingView).visibility = View.GONE
    }

    /**
     * Only replaces the bottom error text and leaves its visibility as it is, so it shows only if
     * an earlier onLoadingError made it visible.
     */
    fun onCountryError() {
        (view!!.findViewById(R.id.view_error_text_bottom) as TextView).text = getString(R.string.order_not_available_country)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both codes must match; any other pair goes to the superclass.
        if (requestCode == ORDER_RETURN_REQUEST_CODE && resultCode == ORDER_RETURN_RESULT_CODE) {
            presenter.openReturnForm()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
