/*
 * Shows a bottom-sheet dialog that lists order items together with an optional tax type.
 * newInstance puts both values in the argument Bundle. onViewCreated reads them back, preferring
 * saved state over arguments, and hands them to a CheckoutItemsAdapter along with the injected
 * brand's isTon flag. While resumed, the fragment registers itself as the back-press interceptor
 * on a hosting BaseActionBarActivity, and it unregisters on pause. The dialog closes from either
 * the toolbar's close icon or the action button.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.checkout.CheckoutItemsAdapter
import com.dranelix.android.base.ui.fragment.base.BasicBaseBottomSheetDialogFragment
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.api.client.core.env.Brand
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.TaxType
import javax.inject.Inject

class CheckoutItemsFragment : BasicBaseBottomSheetDialogFragment(), OnBackPressInterceptListener {
    companion object {
        const val CHECKOUT_ITEMS_FRAGMENT_TAG = "CHECKOUT_ITEMS_FRAGMENT_TAG"

        const val ITEMS = "ITEMS"
        const val TAX_TYPE = "TAX_TYPE"

        /**
         * Both values are stored as Serializable under ITEMS and TAX_TYPE. A null type is stored
         * as null, so taxType stays null when it is read back.
         */
        fun newInstance(items: ArrayList<OrderItem>,
                        type: TaxType?) = CheckoutItemsFragment().apply {
            val arguments = Bundle()
            arguments.putSerializable(ITEMS, items)
            arguments.putSerializable(TAX_TYPE, type)
            this.arguments = arguments
        }
    }

    /**
     * This is assigned only in onViewCreated, and only when the bundle holds an ArrayList under
     * ITEMS. If neither saved state nor arguments has one, prepareRecyclerView reads it
     * uninitialised and throws.
     */
    private lateinit var items: ArrayList<OrderItem>
    private var taxType: TaxType? = null

    @Inject
    lateinit var brand: Brand

    @BindView(R.id.checkout_items_button)
    lateinit var checkoutItemsButton: ActionButton

    @BindView(R.id.checkout_items_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.checkout_items_toolbar)
    lateinit var toolbar: Toolbar

    override fun getLayoutId() = R.layout.fragment_checkout_items

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish before onViewCreated, because prepareRecyclerView reads brand.
        NapApplication.getComponent().inject(this)
    }

    override fun onPause() {
        super<BasicBaseBottomSheetDialogFragment>.onPause()
        (activity as? BaseActionBarActivity)?.clearOnBackPressIntercept(this)
    }

    override fun onResume() {
        super<BasicBaseBottomSheetDialogFragment>.onResume()
        (activity as? BaseActionBarActivity)?.let { baseActionBar ->
            if (baseActionBar.isActive()) {
                baseActionBar.setOnBackPressIntercept(this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving both values lets a recreated fragment rebuild its list from state instead of from
        // the original arguments.
        outState.putSerializable(ITEMS, items)
        outState.putSerializable(TAX_TYPE, taxType)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // requireViewById throws if the dialog has no view with this id. Switching to
            // WRAP_CONTENT lets the sheet size itself to the list.
            val bottomSheet: View = it.requireViewById(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Once laid out, expand the bottom sheet to the full height of the content
        view?.let {
            // The post runs after layout, so measuredHeight is real. Setting peekHeight to that
            // height shows the whole content while collapsed; for example, a view measured at
            // 800px gets an 800px peek.
            it.post {
                val parent = it.parent as View
                val params = (parent.layoutParams as? CoordinatorLayout.LayoutParams)
                val behavior = (params?.behavior as? BottomSheetBehavior<*>)
                behavior?.peekHeight = it.measuredHeight
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the saved bundle is non-null and wins. On first creation only the
        // arguments exist.
        val stateOrArgs = savedInstanceState ?: arguments
        if (stateOrArgs != null) {
            (stateOrArgs.getSerializable(ITEMS) as? ArrayList<OrderItem>)?.let {
                items = it
            }
            (stateOrArgs.getSerializable(TAX_TYPE) as? TaxType)?.let {
                taxType = it
            }
        }

        prepareRecyclerView(recyclerView, items, taxType)

        toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black)
        toolbar.setNavigationOnClickListener { dialog?.dismiss() }

        checkoutItemsButton.setOnClickListener { onClick() }

        AnalyticsNewUtils.trackScreen(activity, this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            (savedInstanceState.getSerializable(ITEMS) as? ArrayList<OrderItem>)?.let {
                items = it
            }
        }
    }

    private fun onClick() {
        dialog?.dismiss()
    }

    /**
     * This only logs the analytics event. It returns false in every case, so the host activity
     * receives no signal from here.
     */
    override fun onBackPressIntercept(): Boolean {
        AnalyticsNewUtils.trackEvent(context, "my bag", "checkout", "my bag", "back")
        return false
    }

    fun prepareRecyclerView(
        recyclerView: RecyclerView,
        orderItems: ArrayList<OrderItem>,
        type: TaxType?
    ) {
        // Each call builds a new adapter from the given list and type plus the brand flag.
        recyclerView.adapter = CheckoutItemsAdapter(orderItems, type, brand.isTon)
    }
}
