/*
 * Builds its dialog in onCreateDialog as an AlertDialog around an inflated binding, and
 * onCreateView returns null so that no second view is made. Continue trims the typed number; if
 * the result is not empty, the presenter is asked for the order. The outcome arrives through
 * onSuccess, onExpiredReturn or onError, and each of them hides the progress first. Success opens
 * the return screen with the order's external id and details and then dismisses the dialog. The
 * other two outcomes write a message into the error text and leave the dialog open.
 */
package com.dranelix.android.base.ui.fragment.orders

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogReturnOrderBinding
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.presenter.orders.ReturnOrderDialogPresenter
import com.obrario.sdk.account.order.model.OrderDetails
import javax.inject.Inject

/**
 * Asks a guest for the number of the order to return, loads the order and, when it can still be
 * returned, opens the return screen with it.
 */
class ReturnOrderDialogFragment :
    BaseDialogFragment<ReturnOrderDialogFragment, ReturnOrderDialogPresenter, ReturnOrderDialogPresenter.Factory>() {

    @Inject
    lateinit var internalPresenterFactory: ReturnOrderDialogPresenter.Factory

    private lateinit var binding: FragmentDialogReturnOrderBinding

    /**
     * Injection comes before init, so internalPresenterFactory is already set when init runs;
     * reading that lateinit any earlier would throw.
     */
    init {
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun getPresenterFactory() = internalPresenterFactory

    override fun getLayoutId(): Int = R.layout.fragment_dialog_return_order

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // binding is only created here, so onContinueClicked, the progress methods and showError
        // all depend on onCreateDialog having run first.
        binding = FragmentDialogReturnOrderBinding.inflate(requireActivity().layoutInflater)
        alertDialog = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.return_order_title)
            .setView(binding.root)
            .setPositiveButton(R.string.return_order_dialog_continue, null)
            .setNegativeButton(R.string.button_cancel, null)
            .create()
        // The continue button is wired once shown, so a missing number keeps the dialog open.
        alertDialog.setOnShowListener {
            // getButton is reached only from the show listener, because before the dialog is shown
            // the positive button may not exist yet.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onContinueClicked() }
        }
        return alertDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    private fun onContinueClicked() {
        // For example, "  12345 " becomes "12345", while a field holding only spaces becomes empty
        // and shows the missing-number error.
        val orderNumber = binding.returnOrderDialogOrderNumber.text.toString().trim()
        if (orderNumber.isEmpty()) {
            showError(getString(R.string.return_order_dialog_missing_number))
        } else {
            // An error left from an earlier try is hidden before the new request starts.
            binding.returnOrderDialogError.visibility = View.GONE
            presenter.getOrderDetails(orderNumber)
        }
    }

    override fun showProgress() {
        onProgressStart()
        binding.returnOrderDialogProgress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        onProgressFinish()
        binding.returnOrderDialogProgress.visibility = View.GONE
    }

    fun onSuccess(orderDetails: OrderDetails) {
        hideProgress()
        ViewFactory.ReturnOrder.show(requireActivity(), orderDetails.externalOrderID, orderDetails)
        dismiss()
    }

    fun onExpiredReturn() {
        hideProgress()
        showError(getString(R.string.return_order_dialog_expired))
    }

    fun onError() {
        hideProgress()
        showError(getString(R.string.order_not_available))
    }

    private fun showError(message: String) {
        binding.returnOrderDialogError.text = message
        binding.returnOrderDialogError.visibility = View.VISIBLE
    }

    companion object {
        fun newInstance() = ReturnOrderDialogFragment()
    }
}
