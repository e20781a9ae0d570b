/*
 * Base for fragments backed by an AndroidX ViewModel: a subclass calls one init overload to obtain
 * the view model and start observing its isConnected LiveData, while onCreateView inflates
 * getLayoutId and binds views. Connection changes flow into onConnectionStateChanged, which weighs
 * the previous offline flag against the dataLoaded flag that onLoading, onLoaded and
 * onLoadingError maintain.
 */
package com.dranelix.android.base.ui.fragment.base

import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.ui.view.ActionButton

/**
 * A screen with a view model: the layout is bound with ButterKnife, and coming back online
 * reloads a load that did not finish.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel> : AbstractBaseFragment() {

    lateinit var viewModel: VM
        protected set

    private var unbinder: Unbinder? = null
    var rootView: View? = null
        private set

    /**
     * Holds whether the last reported state was offline; it starts false, so a first connected
     * event never triggers a reload.
     */
    private var wasOffline: Boolean = false

    private var dataLoaded = false

    protected abstract fun getLayoutId(): Int


    protected fun init(viewModelClass: Class<VM>) {
        viewModel = ViewModelProvider(this).get(viewModelClass)
        observeConnection()
    }

    /** The view model made here is kept and also handed to [onCreated]. */
    protected fun init(viewModelClass: Class<VM>, onCreated: (VM) -> Unit) {
        viewModel = ViewModelProvider(this).get(viewModelClass)
        onCreated(viewModel)
        observeConnection()
    }

    /**
     * For a view model built with arguments: the factory makes it.
     */
    protected fun init(viewModelClass: Class<VM>, factory: ViewModelProvider.Factory) {
        viewModel = ViewModelProvider(this, factory).get(viewModelClass)
        observeConnection()
    }

    private fun observeConnection() {
        // Null values are skipped, and with the fragment as owner delivery stops once the fragment
        // is destroyed.
        viewModel.isConnected.observe(this, Observer { isConnected -> if (isConnected != null) onConnectionStateChanged(isConnected) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent the root element's layout parameters from the XML are not applied.
        rootView = inflater.inflate(getLayoutId(), null)
        unbinder = ButterKnife.bind(this, rootView!!)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        if (unbinder != null) {
            unbinder?.unbind()
        }
    }

    fun onConnectionStateChanged(isConnected: Boolean) {
        // Remote configuration is fetched again only when online and this fragment is the
        // activity's current one, so fragments not in front don't fetch.
        if (isConnected && activity is BaseActionBarActivity) {
            val baseActionBarActivity = activity as BaseActionBarActivity

            if (baseActionBarActivity.currentFragment === this) {
                baseActionBarActivity.getRemoteConfiguration()
            }
        }

        // Example: offline (wasOffline true), load failed (dataLoaded false), then connected gives
        // reloadOnReconnect; if onLoaded ran meanwhile, no reload happens.
        if (wasOffline && !dataLoaded) {
            viewModel.reloadOnReconnect()
        }

        // Set last, so the check above compares against the previous state.
        wasOffline = !isConnected
    }

    open fun onLoading() {
        dataLoaded = false
    }

    open fun onLoaded(hasItems: Boolean) {
        dataLoaded = true
    }

    open fun onLoadingError() {
        dataLoaded = false
    }

    fun showRetryButton(retryButton: ActionButton, errorBottomTextView: TextView) {
        // The retry button shows only when online and the app setting allows it; otherwise the
        // error text is shown in its place.
        if (viewModel.isConnected.value == true && ApplicationUtils.showLandingTabsRefreshButton()) {
            retryButton.showAction(R.string.try_again)
            retryButton.setOnClickListener { viewModel.reloadOnReconnect() }
            retryButton.visibility = View.VISIBLE
            errorBottomTextView.visibility = View.GONE
        } else {
            retryButton.visibility = View.GONE
            errorBottomTextView.visibility = View.VISIBLE
        }
    }

    fun isConnected(): Boolean = ApplicationUtils.isConnected()
}
