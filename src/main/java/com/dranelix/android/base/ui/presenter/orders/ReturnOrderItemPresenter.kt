/*
 * Fills one order item's return-reason spinner with the given return codes. When the existing
 * lines carry a reason code, it also preselects the matching entry. The Factory builds the
 * presenter from a fragment and the injected connectivity flow.
 */
package com.dranelix.android.base.ui.presenter.orders

import javax.inject.Inject

import android.widget.Spinner
import com.dranelix.android.base.ui.adapter.spinner.ReturnCodeSpinnerAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.orders.ReturnOrderItemFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.obrario.sdk.account.order.model.ReturnCode
import com.obrario.sdk.account.order.request.returnorder.ReturnOrderLines

class ReturnOrderItemPresenter(
    fragment: ReturnOrderItemFragment,
    connectivityStateFlow: ConnectivityStateFlow
) : BasePresenter<ReturnOrderItemFragment>(fragment, connectivityStateFlow) {

    fun prepareSpinner(returnReasonSpinner: Spinner, returnCodes: List<ReturnCode>, lines: ReturnOrderLines? = null) {
        val adapter = ReturnCodeSpinnerAdapter(
            fragment.context!!,
            android.R.layout.simple_spinner_dropdown_item,
            returnCodes
        )

        returnReasonSpinner.adapter = adapter

        // If lines or its reason code is null, no entry is selected here.
        lines?.reasonCode?.let {
            val reasonCode = it

            // The selection uses the position within returnCodes, so it lines up only if the
            // adapter shows the codes in the same order. Matching ignores case: reason "damaged"
            // matches code "DAMAGED". The loop does not stop at a match, so with duplicate codes
            // the last match is selected.
            returnCodes.forEachIndexed { index, returnCode ->
                when {
                    reasonCode.equals(returnCode.code, ignoreCase = true) -> returnReasonSpinner.setSelection(index)
                }
            }
        }
    }

    class Factory @Inject constructor(connectivityStateFlow: ConnectivityStateFlow) :
        BasePresenter.Factory<ReturnOrderItemFragment, ReturnOrderItemPresenter>(connectivityStateFlow) {
        override fun create(fragment: ReturnOrderItemFragment) =
            ReturnOrderItemPresenter(
                fragment,
                connectivityStateFlow
            )
    }
}
