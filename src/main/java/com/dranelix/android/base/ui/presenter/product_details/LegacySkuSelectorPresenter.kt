/*
 * Presenter for the legacy SKU selector fragment that adds nothing beyond BasePresenter, together
 * with an injectable factory.
 */
package com.dranelix.android.base.ui.presenter.product_details

import javax.inject.Inject

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.product_details.LegacySkuSelectorFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter

class LegacySkuSelectorPresenter(fragment: LegacySkuSelectorFragment, connectivityStateFlow: ConnectivityStateFlow) : BasePresenter<LegacySkuSelectorFragment>(fragment, connectivityStateFlow) {

    /**
     * Receives the connectivity flow through injection, and create passes that same flow to every
     * presenter it builds.
     */
    class Factory @Inject constructor(connectivityStateFlow: ConnectivityStateFlow) :
            BasePresenter.Factory<LegacySkuSelectorFragment, LegacySkuSelectorPresenter>(connectivityStateFlow) {
        override fun create(fragment: LegacySkuSelectorFragment) = LegacySkuSelectorPresenter(fragment, connectivityStateFlow)
    }

}
