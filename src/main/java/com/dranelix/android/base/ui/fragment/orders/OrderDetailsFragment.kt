/*
 * Shows the details of one order in a recycler view and switches loading and error layers over it
 * as the presenter reports back through onLoading, onLoaded, onLoadingError and onCountryError.
 * onCreate injects the presenter factory and calls init. onViewCreated then passes the recycler
 * view and externalOrderId to the presenter. An activity result from the return flow reopens the
 * return form through the presenter. While resumed, the fragment registers as the activity's
 * back-press interceptor so that it can log an analytics event.
 */
package com.dranelix.android.base.ui.fragment.orders

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentOrderDetailsBinding
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.presenter.orders.OrderDetailsPresenter
import com.dranelix.android.base.ui.presenter.orders.OrderDetailsPresenter.Factory
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.core.viewBinding
import javax.inject.Inject

/**
 * Displays the order details
 */
class OrderDetailsFragment : BaseFragment<OrderDetailsFragment, OrderDetailsPresenter, Factory>(), OnBackPressInterceptListener {

    /**
     * Set by injection in onCreate; reading this lateinit field before then throws.
     */
    @Inject
    lateinit var internalPresenterFactory: Factory

    override fun getPresenterFactory() = internalPresenterFactory

    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean? {
        // Returns false when shown on its own and null when nested in a parent fragment.
        return if (parentFragment == null) false else null
    }

    /**
     * Empty until restored; it is saved and restored under EXTERNAL_ORDER_ID_KEY and handed to the
     * presenter in onViewCreated.
     */
    var externalOrderId: String = ""

    private val binding by viewBinding(FragmentOrderDetailsBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_order_details

    override fun getTitle(): String = getString(R.string.account_my_orders)

    override fun getViewType(): ViewType = ViewType.ORDER_DETAILS

    companion object {

        const val RETURN_ORDER_DETAILS_FRAGMENT_TAG = "RETURN_ORDER_DETAILS_FRAGMENT_TAG"

        const val ORDER_DETAILS_FRAGMENT_TAG = "ORDER_DETAILS_FRAGMENT_TAG"

        /**
         * Only this request code paired with ORDER_RETURN_RESULT_CODE (327 with 1) opens the
         * return form in onActivityResult; any other pair goes to super.
         */
        const val ORDER_RETURN_REQUEST_CODE = 327
        const val ORDER_RETURN_RESULT_CODE = 1

        const val EXTERNAL_ORDER_ID_KEY = "EXTERNAL_ORDER_ID_KEY"

        /**
         * Puts the id into the arguments under the same key that the saved state uses.
         */
        fun newInstance(externalOrderId: String): OrderDetailsFragment {
            val bundle = Bundle()
            val fragment = OrderDetailsFragment()
            bundle.putString(EXTERNAL_ORDER_ID_KEY, externalOrderId)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection comes before init so the lateinit factory is already set for anything init or
        // the base class reads.
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        // Overwrites the id only when the key is present; a missing key or null bundle keeps the
        // current value.
        savedInstanceState?.getString(EXTERNAL_ORDER_ID_KEY)?.let { externalOrderId ->
            this@OrderDetailsFragment.externalOrderId = externalOrderId
        }
    }

    override fun onSaveState(bundle: Bundle?) {
        super.onSaveState(bundle)
        bundle?.putString(EXTERNAL_ORDER_ID_KEY, externalOrderId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.prepareView(binding.orderRecyclerView, externalOrderId)
        AnalyticsNewUtils.trackScreen(activity, this)
    }

    override fun onLoading() {
        super.onLoading()

        binding.viewLoading.root.visibility = View.VISIBLE
        binding.viewError.root.visibility = View.GONE
    }

    override fun onLoaded(loaded: Boolean) {
        super.onLoaded(loaded)
        // An unavailable order shows only the top error line, and the list stays visible in both
        // branches, unlike in onLoadingError.
        if (!loaded) {
            binding.viewError.viewErrorTextTop.text = getString(R.string.order_not_available)
            binding.viewError.root.visibility = View.VISIBLE
            binding.viewError.viewErrorTextBottom.visibility = View.GONE
        } else {
            binding.viewError.root.visibility = View.GONE
        }

        binding.orderRecyclerView.visibility = View.VISIBLE
        binding.viewLoading.root.visibility = View.GONE
    }

    override fun onLoadingError() {
        super.onLoadingError()

        // Unlike onLoaded(false), this shows both error lines and hides the list.
        binding.viewError.viewErrorTextTop.text = getString(R.string.order_not_available)
        binding.viewError.viewErrorTextBottom.text = getString(R.string.error_loading_data_bottom)
        binding.viewError.viewErrorTextBottom.visibility = View.VISIBLE

        binding.viewError.root.visibility = View.VISIBLE
        binding.orderRecyclerView.visibility = View.GONE
        binding.viewLoading.root.visibility = View.GONE
    }

    fun onCountryError() {
        // Changes only the text; whether the bottom line shows depends on the visibility left by
        // the previous callback, for example visible after onLoadingError.
        binding.viewError.viewErrorTextBottom.text = getString(R.string.order_not_available_country)
    }

    /**
     * Opens the given url in a browser and goes back
     */
    fun openBrowser(url: String) {
        // Uri.parse does not validate the url, and startActivity throws if no activity handles
        // ACTION_VIEW, so the back press would not run.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ORDER_RETURN_REQUEST_CODE && resultCode == ORDER_RETURN_RESULT_CODE) { // order return in app result check
            presenter.openReturnForm()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        // The presenter is torn down while the view still exists, before super destroys it.
        presenter.onDestroy()

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        (activity as? BaseActionBarActivity)?.let {
            // Registration happens only for an active activity, and onPause clears it, so
            // interception covers just the resumed period.
            if (it.isActive()) {
                it.setOnBackPressIntercept(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        (activity as? BaseActionBarActivity)?.let {
            it.clearOnBackPressIntercept(this)
        }
    }

    override fun onBackPressIntercept(): Boolean {
        AnalyticsNewUtils.trackEvent(context, "back_from_my_orders", "my account", "my orders - orders detail", "back")

        // The event is logged and false is returned; nothing else happens here.
        return false
    }
}
