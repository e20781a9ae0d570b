/*
 * Shows the addresses passed in its arguments, with the selected one and the compared one marked.
 * When the list is empty, it shows an add prompt instead. newInstance writes the arguments, and
 * onViewCreated reads them back. The request key also decides between billing and shipping texts.
 * A pick closes the screen and reports the id to whoever is set to receive it. Adding an address
 * opens AddressFormFragment as a dialog that reports to the same target.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAddressesAdapter
import com.dranelix.android.base.ui.fragment.account.AddressFormFragment
import com.dranelix.android.base.ui.fragment.base.BasicBaseFragment
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.ui.view.ActionButton
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentMethod

/**
 * The saved addresses to ship to (or bill to) at checkout. Picking one returns its id, as the
 * fragment result of the given request key or, when the screen was opened for a result, to the
 * target fragment; the add button opens the address form.
 */
class CheckoutAddressesFragment : BasicBaseFragment() {

    companion object {
        private const val ADDRESSES = "ADDRESSES"
        private const val SELECTED_ADDRESS = "SELECTED_ADDRESS"
        private const val COMPARED_ADDRESS = "COMPARED_ADDRESS"
        private const val REQUEST_KEY = "REQUEST_KEY"
        /**
         * ADDRESS_ID is the key in the fragment-result bundle. SHIPPING_ADDRESS_ID is the Intent
         * extra for the target fragment, and it is used in billing mode too.
         */
        private const val ADDRESS_ID = "ADDRESS_ID"
        private const val SHIPPING_ADDRESS_ID = "SHIPPING_ADDRESS_ID"

        /**
         * The list is copied into an ArrayList so it can be stored as Serializable. A null
         * selection, compared address or request key is stored as null and read back as null.
         */
        fun newInstance(
            addresses: List<Address>,
            selectedAddress: Address?,
            selectedAddressToCompare: Address? = null,
            requestKey: String? = null,
            paymentMethod: PaymentMethod? = null,
        ): CheckoutAddressesFragment = CheckoutAddressesFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ADDRESSES, ArrayList(addresses))
                putSerializable(SELECTED_ADDRESS, selectedAddress)
                putSerializable(COMPARED_ADDRESS, selectedAddressToCompare)
                putString(REQUEST_KEY, requestKey)
            }
        }
    }

    @BindView(R.id.view_error)
    lateinit var emptyView: View

    @BindView(R.id.view_error_text_top)
    lateinit var errorTopText: TextView

    @BindView(R.id.view_error_text_bottom)
    lateinit var errorBottomText: TextView

    @BindView(R.id.view_error_button_bottom)
    lateinit var errorBottomButton: ActionButton

    @BindView(R.id.shipping_address_fab)
    lateinit var addAddressFab: FloatingActionButton

    @BindView(R.id.shipping_address_wrapper)
    lateinit var shippingAddressWrapper: View

    @BindView(R.id.shipping_address_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.view_loading)
    lateinit var progressBar: View

    @BindView(R.id.shipping_address_button)
    lateinit var button: ActionButton

    private var unbinder: Unbinder? = null

    override val layoutId: Int = R.layout.fragment_checkout_addresses

    override fun getViewType(): ViewType = ViewType.BAG

    override fun getTitle(): String =
        getString(if (isBilling) R.string.checkout_billing_address_title else R.string.checkout_shipping_address_title)

    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean? = null

    private val requestKey get() = arguments?.getString(REQUEST_KEY)

    /**
     * Billing mode comes from the key text. Any key containing "BILLING" gives true, and a missing
     * key gives false, which means shipping.
     */
    private val isBilling get() = requestKey?.contains("BILLING") == true

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        // requireArguments throws when no arguments were set. A missing or wrongly typed entry
        // falls back to an empty list or to null.
        val args = requireArguments()
        val addresses = args.getSerializable(ADDRESSES) as? List<Address> ?: emptyList()
        val selected = args.getSerializable(SELECTED_ADDRESS) as? Address
        val compared = args.getSerializable(COMPARED_ADDRESS) as? Address
        // In billing mode the compared address is labelled as the same as shipping. In shipping
        // mode it gets the billing-address title.
        val comparedText = getString(if (isBilling) R.string.payment_methods_same_as_shipping_address else R.string.checkout_billing_address_title)

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter receives only the ids of the selected and compared addresses, so a null
        // address marks no row.
        recyclerView.adapter = CheckoutAddressesAdapter(addresses, selected?.id, compared?.id, comparedText) { onAddressSelected(it) }
        addAddressFab.setOnClickListener { openAddressForm() }
        button.showAction(R.string.checkout_addresses_add)
        button.setOnClickListener { openAddressForm() }
        progressBar.visibility = View.GONE
        // The empty view and the list wrapper are always toggled opposite to each other. With zero
        // addresses, the error view becomes an add prompt: its lower text is hidden and its button
        // opens the form.
        val empty = addresses.isEmpty()
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        shippingAddressWrapper.visibility = if (empty) View.GONE else View.VISIBLE
        if (empty) {
            errorTopText.text = getString(R.string.checkout_addresses_add)
            errorBottomText.visibility = View.GONE
            errorBottomButton.showAction(R.string.checkout_addresses_add)
            errorBottomButton.setOnClickListener { openAddressForm() }
        }
    }

    private fun onAddressSelected(address: Address) {
        // The fragment result is posted before the back press, and the target fragment is called
        // after it. With no key and no target, a pick only closes the screen.
        requestKey?.let { activity?.supportFragmentManager?.setFragmentResult(it, bundleOf(ADDRESS_ID to address.id)) }
        activity?.onBackPressed()
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra(SHIPPING_ADDRESS_ID, address.id))
    }

    private fun openAddressForm() {
        AddressFormFragment.newInstance(atCheckout = true, isBillingAddress = isBilling).also {
            // The form reports to this screen's target when there is one, and otherwise to this
            // fragment. It passes on targetRequestCode, which is 0 when none was set.
            it.setTargetFragment(targetFragment ?: this, targetRequestCode)
            it.show(parentFragmentManager, "CHECKOUT_ADDRESS_FORM")
        }
    }

    override fun onDestroyView() {
        // The views are unbound before super, and the reference is nulled so that a later unbind
        // never reaches a cleared binding, which would throw.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }
}
