/*
 * Shows one order item for return and turns the user's choice into a return line. newInstance puts
 * the item and any line saved earlier into the arguments, and onCreate reads them back.
 * onViewCreated fills in the item's names, a quantity list and the reason list; the presenter gets
 * the saved line along with the reasons. Confirming builds a line from both selections, hands it
 * to the activity and goes back.
 */
package com.dranelix.android.base.ui.fragment.orders

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ReturnOrderActivity
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.presenter.orders.ReturnOrderItemPresenter
import com.dranelix.android.base.ui.presenter.orders.ReturnOrderItemPresenter.Factory
import com.dranelix.android.base.utils.ViewType
import com.obrario.sdk.account.order.model.OrderDetailsItem
import com.obrario.sdk.account.order.model.ReturnCode
import com.obrario.sdk.account.order.request.returnorder.ReturnOrderLines
import javax.inject.Inject

/**
 * One item of a return: how many of it go back and why. Confirming stores the line in the
 * [ReturnOrderActivity] (one line per part number) and goes back to the return form.
 */
class ReturnOrderItemFragment : BaseFragment<ReturnOrderItemFragment, ReturnOrderItemPresenter, Factory>() {

    /**
     * Set by the inject call in onCreate; since the field is lateinit, reading it before that
     * throws.
     */
    @Inject
    lateinit var internalPresenterFactory: Factory

    override fun getPresenterFactory() = internalPresenterFactory

    override fun hideToolbarShadowByDefault(): Boolean = false

    override fun supportCollapsingToolbar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_return_order_item

    override fun getTitle(): String = getString(R.string.return_order_title)

    override fun getViewType(): ViewType = ViewType.RETURN_ORDER

    private var item: OrderDetailsItem? = null
    /**
     * A line stored earlier for this item, or null for a fresh return; its quantity preselects the
     * quantity spinner.
     */
    private var lines: ReturnOrderLines? = null

    /** The reasons offered, from the resources: codes and texts in the same order. */
    private val returnCodes: List<ReturnCode> by lazy {
        // zip stops at the shorter array, so with 5 codes and 4 texts only 4 reasons appear.
        resources.getStringArray(R.array.return_order_reason_codes)
            .zip(resources.getStringArray(R.array.return_order_reasons)) { code, description -> ReturnCode(code, description) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)
        // as? gives null when the argument is absent or of another type; a null item makes
        // onViewCreated return before filling any view.
        item = arguments?.getSerializable(ORDER_ITEM) as? OrderDetailsItem
        lines = arguments?.getSerializable(RETURN_LINES) as? ReturnOrderLines
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = item ?: return
        view.requireViewById<TextView>(R.id.return_order_item_designer).text = item.designerName
        view.requireViewById<TextView>(R.id.return_order_item_name).text = item.name

        // Only what was bought and not yet returned can go back.
        val quantities = (1..(item.quantity - item.returnedQuantity).coerceAtLeast(1)).toList()
        // With 3 bought and 1 returned the list is [1, 2]; with all 3 returned it is still [1].
        val quantitySpinner = view.requireViewById<Spinner>(R.id.return_order_item_quantity)
        quantitySpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, quantities)
        // indexOf gives -1 for a saved quantity no longer offered, e.g. 3 against [1, 2], and the
        // coercion then selects the first entry.
        lines?.let { quantitySpinner.setSelection(quantities.indexOf(it.quantity).coerceAtLeast(0)) }

        val reasonSpinner = view.requireViewById<Spinner>(R.id.return_order_item_reason)
        presenter.prepareSpinner(reasonSpinner, returnCodes, lines)

        view.requireViewById<Button>(R.id.return_order_item_confirm).setOnClickListener {
            // With no reason selected this is null, and the line then carries a null code.
            val reason = reasonSpinner.selectedItem as? ReturnCode
            (activity as? ReturnOrderActivity)?.apply {
                // The adapter holds only the Int list, so the selected item is one of those
                // quantities.
                insertReturnLine(ReturnOrderLines(item.partNumber, quantitySpinner.selectedItem as Int, reason?.code))
                // Runs only when the host is a ReturnOrderActivity; otherwise the tap stores
                // nothing and stays here.
                onBackPressed()
            }
        }
    }

    companion object {
        private const val ORDER_ITEM = "ORDER_ITEM"
        private const val RETURN_LINES = "RETURN_LINES"

        /**
         * Both values go under the keys that onCreate reads; lines defaults to null for an item
         * not yet in the return.
         */
        fun newInstance(item: OrderDetailsItem, lines: ReturnOrderLines? = null) = ReturnOrderItemFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ORDER_ITEM, item)
                putSerializable(RETURN_LINES, lines)
            }
        }
    }
}
