package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.ui.fragment.privacysettings.BaseLegacyRetryFragment
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.ApplicationUtils

/**
 * The legacy product list's base: a retrying view-model screen (layout, retry button, reload on
 * reconnect) that also asks whether the device is online before it loads or reports a page.
 */
abstract class BaseProductListOldFragment<VM : BaseViewModel> : BaseLegacyRetryFragment<VM>() {

    fun isConnected(): Boolean = ApplicationUtils.isConnected()
}
