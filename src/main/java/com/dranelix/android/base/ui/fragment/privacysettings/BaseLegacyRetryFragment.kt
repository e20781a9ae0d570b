package com.dranelix.android.base.ui.fragment.privacysettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.ui.view.ActionButton

/**
 * A screen with a view model whose load can fail: it shows a retry button while connected and
 * reloads by itself when the connection comes back before a load has completed. Once the view
 * exists, [setup] prepares the views and [observeState] starts following the view model.
 */
abstract class BaseLegacyRetryFragment<VM : BaseViewModel> : AbstractBaseFragment() {

    protected abstract val layoutRes: Int
    abstract val viewModel: VM

    /** Cleared by onLoading and onLoadingError, set by onLoaded. */
    private var loaded = false

    override fun supportCollapsingToolbar(): Boolean = true

    override fun hideToolbarShadowByDefault(): Boolean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        observeState()
    }

    open fun setup() {}

    open fun observeState() {
        viewModel.isConnected.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == true && !loaded) {
                viewModel.reloadOnReconnect()
            }
        }
    }

    open fun onLoading() {
        loaded = false
    }

    open fun onLoaded(loaded: Boolean) {
        this.loaded = true
    }

    open fun onLoadingError() {
        loaded = false
    }

    /** The retry button while connected (and the refresh button is enabled), else the error text. */
    fun showRetryButton(retryButton: ActionButton, errorBottomTextView: TextView) {
        if (viewModel.isConnected.value == true && ApplicationUtils.showLandingTabsRefreshButton()) {
            retryButton.setOnClickListener { viewModel.reloadOnReconnect() }
            retryButton.visibility = View.VISIBLE
            errorBottomTextView.visibility = View.GONE
        } else {
            retryButton.visibility = View.GONE
            errorBottomTextView.visibility = View.VISIBLE
        }
    }
}
