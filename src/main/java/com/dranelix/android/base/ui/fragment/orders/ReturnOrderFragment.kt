/*
 * Handles one order's return form. onCreate injects the presenter factory and reads the external
 * order id and the optional order details from the arguments. onViewCreated has the presenter fill
 * the list of items, shows the bank form when bank transfer is required and wires the confirm
 * button to presenter.submitReturn. The chosen return lines are held by ReturnOrderActivity, so
 * onResume refreshes the list and the button from that state. The public methods update the form
 * from outside: they set new details, read the typed bank fields, and switch between the loading,
 * error and content views.
 */
package com.dranelix.android.base.ui.fragment.orders

import android.os.Bundle
import android.view.View
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentReturnOrderBinding
import com.dranelix.android.base.ui.activity.ReturnOrderActivity
import com.dranelix.android.base.ui.adapter.orders.ReturnBankInfoAdapter
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.presenter.orders.ReturnOrderPresenter
import com.dranelix.android.base.ui.presenter.orders.ReturnOrderPresenter.Factory
import com.dranelix.android.base.ui.viewtag.orders.ReturnOrderBankTransferViewHolder
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.viewBinding
import com.obrario.sdk.account.order.model.OrderDetails
import javax.inject.Inject

/**
 * The return form of one order: its items to pick for return, the bank details when the order
 * was paid by bank transfer or cash on delivery, and the button that sends the return.
 */
class ReturnOrderFragment : BaseFragment<ReturnOrderFragment, ReturnOrderPresenter, Factory>() {

    @Inject
    lateinit var internalPresenterFactory: Factory

    override fun getPresenterFactory() = internalPresenterFactory

    override fun hideToolbarShadowByDefault(): Boolean = false

    override fun supportCollapsingToolbar(): Boolean = false

    /**
     * Bound from the fragment's view, so every method that touches binding needs that view to
     * exist.
     */
    val binding by viewBinding(FragmentReturnOrderBinding::bind)

    /**
     * Becomes empty when the arguments carry no id.
     */
    private var externalOrderId: String = ""

    /**
     * Stays null when newInstance received none. setOrderDetails ignores a null, so a known value
     * is never lost.
     */
    private var orderDetails: OrderDetails? = null

    override fun getLayoutId(): Int = R.layout.fragment_return_order

    override fun getTitle(): String = getString(R.string.return_order_title)

    override fun getViewType(): ViewType = ViewType.RETURN_ORDER

    companion object {
        private const val EXTERNAL_ORDER_ID_KEY = "EXTERNAL_ORDER_ID_KEY"
        private const val RETURN_ORDER_DETAILS = "RETURN_ORDER_DETAILS"

        fun newInstance(externalOrderId: String, orderDetails: OrderDetails?): ReturnOrderFragment =
            ReturnOrderFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTERNAL_ORDER_ID_KEY, externalOrderId)
                    // A null orderDetails is stored as null and read back in onCreate as null.
                    putSerializable(RETURN_ORDER_DETAILS, orderDetails)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected before init, which works from the factory, and before the arguments are read.
        NapApplication.getComponent().inject(this)
        externalOrderId = arguments?.getString(EXTERNAL_ORDER_ID_KEY) ?: ""
        // as? yields null instead of throwing when the stored value is missing or not an
        // OrderDetails.
        orderDetails = arguments?.getSerializable(RETURN_ORDER_DETAILS) as? OrderDetails
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.returnOrderConfirmButton.showAction(R.string.return_order_confirm)
        binding.returnOrderConfirmButton.setOnClickListener { presenter.submitReturn() }
        // The presenter gets the item list and the details first; after that, setOrderDetails asks
        // it whether bank transfer is required.
        presenter.prepareViews(externalOrderId, orderDetails, binding.returnOrderRecyclerView)
        setOrderDetails(orderDetails)
        toggleConfirmButton()
    }

    override fun onResume() {
        super.onResume()
        // Lines picked on the item screen are kept by the activity; show them on coming back.
        presenter.refreshAdapter()
        toggleConfirmButton()
    }

    fun setOrderDetails(orderDetails: OrderDetails?) {
        // A null keeps the current value: with details X already held, setOrderDetails(null)
        // leaves X in place.
        this.orderDetails = orderDetails ?: this.orderDetails
        val bankTransfer = presenter.isBankTransferRequired()
        // Checking the adapter means the bank form is prepared only once, however often this
        // method runs.
        if (bankTransfer && binding.returnOrderBankRecyclerView.adapter == null) {
            presenter.prepareBankDetails(binding.returnOrderBankRecyclerView)
        }
        binding.returnOrderBankRecyclerView.visibility = if (bankTransfer) View.VISIBLE else View.GONE
    }

    /**
     * The bank details typed in the form, under the names the return request takes; null while the
     * form is not on screen.
     */
    fun getBankDetails(): Map<String, String>? {
        // Only the row at BANK_DETAILS_POSITION holds the form. If that row is not laid out, for
        // example because it is scrolled off, the lookup gives null and this method returns null.
        val holder = binding.returnOrderBankRecyclerView
            .findViewHolderForAdapterPosition(ReturnBankInfoAdapter.BANK_DETAILS_POSITION) as? ReturnOrderBankTransferViewHolder
            ?: return null
        return with(holder.binding) {
            // The eight keys are always present, and an empty field gives an empty string rather
            // than a missing key.
            mapOf(
                "accountName" to returnOrderAccountName.text.toString(),
                "accountNo" to returnOrderAccountNumber.text.toString(),
                "bankCode" to returnOrderBankCode.text.toString(),
                "bankName" to returnOrderBankName.text.toString(),
                "branchCity" to returnOrderBranchCity.text.toString(),
                "branchName" to returnOrderBranchName.text.toString(),
                "sortCode" to returnOrderSortCode.text.toString(),
                "swiftCode" to returnOrderSwiftCode.text.toString()
            )
        }
    }

    /** The return can be sent once at least one item is chosen. */
    fun toggleConfirmButton() {
        // This is null when another activity hosts the fragment, and that leaves the button
        // disabled.
        val returnLines = (activity as? ReturnOrderActivity)?.returnLines
        // For example, zero lines or a null list disables the button, while one line or more
        // enables it.
        binding.returnOrderConfirmButton.isEnabled = !returnLines.isNullOrEmpty()
    }

    fun showButtonProgress() {
        binding.returnOrderConfirmButton.showLoading()
    }

    fun onOrderReturnError(message: String) {
        binding.returnOrderConfirmButton.showError(message)
    }

    override fun onLoading() {
        super.onLoading()
        binding.viewLoading.root.visibility = View.VISIBLE
        binding.viewError.root.visibility = View.GONE
    }

    /**
     * When loaded is false, the error view shows only the top message and hides the bottom line.
     */
    override fun onLoaded(loaded: Boolean) {
        super.onLoaded(loaded)
        binding.viewLoading.root.visibility = View.GONE
        if (loaded) {
            binding.viewError.root.visibility = View.GONE
        } else {
            binding.viewError.viewErrorTextTop.text = getString(R.string.order_not_available)
            binding.viewError.viewErrorTextBottom.visibility = View.GONE
            binding.viewError.root.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike onLoaded(false), this also shows the bottom line and hides the list of items.
     */
    override fun onLoadingError() {
        super.onLoadingError()
        binding.viewLoading.root.visibility = View.GONE
        binding.viewError.viewErrorTextTop.text = getString(R.string.order_not_available)
        binding.viewError.viewErrorTextBottom.text = getString(R.string.error_loading_data_bottom)
        binding.viewError.viewErrorTextBottom.visibility = View.VISIBLE
        binding.viewError.root.visibility = View.VISIBLE
        binding.returnOrderRecyclerView.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The presenter is told first, while the view and binding still exist.
        presenter.onDestroy()
        super.onDestroyView()
    }
}
