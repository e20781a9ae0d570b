package com.dranelix.android.base.ui.presenter.dialog

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.dialog.ConfirmRemoveDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import javax.inject.Inject

/**
 * The presenter of the dialog that confirms removing an item: the dialog itself hands the answer
 * to its listener, so there is nothing to load or send here.
 */
class ConfirmRemoveItemDialogPresenter(fragment: ConfirmRemoveDialogFragment?, connectivityStateFlow: ConnectivityStateFlow?)
    : BasePresenter<ConfirmRemoveDialogFragment>(fragment, connectivityStateFlow) {

    class Factory @Inject
    constructor(connectivityStateFlow: ConnectivityStateFlow?)
        : BasePresenter.Factory<ConfirmRemoveDialogFragment, ConfirmRemoveItemDialogPresenter>(connectivityStateFlow) {

        override fun create(fragment: ConfirmRemoveDialogFragment?): ConfirmRemoveItemDialogPresenter {
            return ConfirmRemoveItemDialogPresenter(fragment, connectivityStateFlow)
        }
    }
}
