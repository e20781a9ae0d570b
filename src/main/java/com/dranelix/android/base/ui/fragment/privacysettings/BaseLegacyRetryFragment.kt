package com.dranelix.android.base.ui.fragment.privacysettings

import android.view.View
import android.widget.TextView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.base.SimpleViewModelFragment
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.ui.view.ActionButton

/**
 * A screen with a view model whose load can fail: its error view offers a retry while online,
 * else the error text.
 */
abstract class BaseLegacyRetryFragment<VM : BaseViewModel> : SimpleViewModelFragment<VM>() {

    abstract val viewModel: VM

    protected fun showRetryButton(retryButton: ActionButton, errorBottomTextView: TextView) {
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
}
