/*
 * Shows an order list: the presenter gets the RecyclerView once the view exists and then reports
 * back through onLoading, onLoaded and onLoadingError, which switch between a loading view, the
 * list and one shared error view. That error view serves two states: empty, with a button that
 * opens the help screen, and failure, with a message chosen by the presenter's connection check.
 * Screen tracking runs on each resume.
 */
package com.dranelix.android.apps.ui.fragment.orders

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.apps.ui.presenter.orders.OrdersPresenter
import com.dranelix.android.apps.utils.AnalyticsUtilsNew
import com.dranelix.android.base.utils.ViewType

class OrdersFragment : BaseFragment<OrdersFragment, OrdersPresenter, OrdersPresenter.Factory>() {

    /** Taken from the application component in onCreate. */
    lateinit var internalPresenterFactory: OrdersPresenter.Factory

    override fun getPresenterFactory() = internalPresenterFactory

    // The layout's views, looked up by id in the fragment's view.
    private val ordersRecyclerView: RecyclerView get() = requireView().requireViewById(R.id.ordersRecyclerView)
    private val ordersLoadingView: View get() = requireView().requireViewById(R.id.ordersLoadingView)
    private val ordersErrorView: View get() = requireView().requireViewById(R.id.ordersErrorView)
    private val view_error_text_top: TextView get() = requireView().requireViewById(R.id.view_error_text_top)
    private val view_error_text_bottom: TextView get() = requireView().requireViewById(R.id.view_error_text_bottom)
    private val view_error_button_bottom: View get() = requireView().requireViewById(R.id.view_error_button_bottom)

    override fun getLayoutId() = R.layout.fragment_orders

    override fun getViewType() = ViewType.ORDER_HISTORY

    override fun getTitle() = getString(R.string.account_my_orders)

    /**
     * A top-level fragment returns false; one nested inside a parent fragment returns null instead
     * of a choice.
     */
    override fun hideToolbarShadowByDefault() = if (parentFragment == null) false else null as Boolean?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills internalPresenterFactory, which getPresenterFactory reads; reading that lateinit
        // before this throws UninitializedPropertyAccessException.
        internalPresenterFactory = NapApplication.getComponent().getOrdersPresenterFactory()
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here rather than in onCreate because the ordersRecyclerView getter needs the
        // fragment's view.
        presenter.prepareView(ordersRecyclerView)
    }

    override fun onResume() {
        super.onResume()
        // This is called on every resume, so each return to this screen is tracked again.
        AnalyticsUtilsNew.trackScreen(activity, this)

    }

    override fun onLoading() {
        super.onLoading()
        // The list's visibility is left as it was; only onLoaded and onLoadingError change it.
        ordersLoadingView.visibility = View.VISIBLE
        ordersErrorView.visibility = View.GONE
    }

    override fun onLoaded(hasItems: Boolean) {
        super.onLoaded(hasItems)

        // With no orders, the error view is reused as an empty state. onLoadingError hides the
        // button and shows the bottom text on that same view, so both visibilities must be set
        // again here.
        if(!hasItems) {
            view_error_text_top.text = getString(R.string.orders_no_orders)
            view_error_button_bottom.requireViewById<TextView>(R.id.brand_button_text).text = getString(R.string.account_useful_information)
            // The listener is set on each empty load and replaces any earlier one on the button.
            view_error_button_bottom.setOnClickListener { onEmptyViewClick() }

            view_error_button_bottom.visibility = View.VISIBLE
            view_error_text_bottom.visibility = View.GONE

            ordersErrorView.visibility = View.VISIBLE
            ordersRecyclerView.visibility = View.GONE
        } else {
            ordersErrorView.visibility = View.GONE
            ordersRecyclerView.visibility = View.VISIBLE
        }

        ordersLoadingView.visibility = View.GONE
    }

    override fun onLoadingError() {
        super.onLoadingError()
        view_error_text_top.text = getString(R.string.orders_offline)
        view_error_button_bottom.visibility = View.GONE

        // A connected device gets the generic bottom message; otherwise the other error text is
        // shown.
        if (presenter.isConnected()) {
            view_error_text_bottom.text = getString(R.string.error_loading_data_bottom_generic)
        } else {
            view_error_text_bottom.text = getString(R.string.error_loading_data_bottom)
        }
        view_error_text_bottom.visibility = View.VISIBLE

        ordersErrorView.visibility = View.VISIBLE
        ordersRecyclerView.visibility = View.GONE
        ordersLoadingView.visibility = View.GONE
    }

    private fun onEmptyViewClick() {
        // The cast fails if the fragment has no activity or its host is not a BaseActivity.
        ViewFactory.openHelpFragment(activity as BaseActivity)
    }

    companion object {
        /**
         * The arguments are an empty Bundle; nothing in this fragment reads them.
         */
        fun newInstance(): OrdersFragment {
            val bundle = Bundle()
            val fragment = OrdersFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
