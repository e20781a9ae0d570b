/*
 * Shows the checkout's shipping methods in a list, lets the user change the method, date, time
 * slot and signature choice through the list's adapter, and on confirm sends only the changed
 * choices back to the target fragment. The initial choices come from arguments or saved state in
 * onCreate, are saved again in onSaveInstanceState, and act as the baseline that
 * onSubmitShippingInfo compares the adapter's current values against. When no method list is
 * present, an error view with a retry button replaces the list. The back-press intercept is
 * registered in onResume and removed in onPause, so it is only active while the fragment is
 * resumed.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionSet
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.bag.ShippingMethodsAdapter
import com.dranelix.android.base.ui.fragment.base.BasicBaseFragment
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.OnFetchBagListener
import com.dranelix.android.base.utils.TransitionUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.ui.view.ActionButton
import com.obrario.sdk.shippingdetails.model.ShippingMethod
import java.util.Locale

class ShippingMethodsFragment : BasicBaseFragment(), OnBackPressInterceptListener {

    @BindView(R.id.checkout_shipping_methods_recycle_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.checkout_shipping_methods_button)
    lateinit var confirmationButton: View

    @BindView(R.id.checkout_shipping_methods_error_view)
    lateinit var errorView: View

    @BindView(R.id.view_error_text_top)
    lateinit var errorTopTextView: TextView

    @BindView(R.id.view_error_text_bottom)
    lateinit var errorBottomTextView: TextView

    @BindView(R.id.view_error_button_bottom)
    lateinit var errorButton: ActionButton

    private var onFetchBagListener: OnFetchBagListener? = null

    private var unbinder: Unbinder? = null

    /**
     * Null selects the error path in onViewCreated; because newInstance leaves out an empty list,
     * passing an empty list also ends up here as null.
     */
    private var shippingMethods: List<ShippingMethod>? = null
    /**
     * These four initial values stay null when their bundle key is absent, and null is then
     * treated as "no previous choice" in the change checks on submit.
     */
    private var shippingMethodId: String? = null
    private var shipDate: String? = null
    private var timeSlot: Int? = null
    private var signatureRequired: Boolean? = null

    /**
     * Stays null until setShippingMethods installs an adapter, so on the error path every adapter
     * value read on submit is null.
     */
    private val adapter: ShippingMethodsAdapter?
        get() {
            return recyclerView.adapter as? ShippingMethodsAdapter
        }

    override val layoutId: Int = R.layout.fragment_checkout_shipping_methods

    override fun supportCollapsingToolbar() = false

    override fun hideToolbarShadowByDefault(): Boolean? = null

    override fun getTitle(): String = getString(R.string.checkout_shipping_options_title)

    override fun getViewType(): ViewType? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Hides the list's rows when the shared-element enter transition starts and fades them in
        // when it ends; the safe cast passes null if the transition is missing or not a
        // TransitionSet.
        TransitionUtils.setTransitionActions(
                sharedElementEnterTransition as? TransitionSet,
                { TransitionUtils.setAlphaOnChildViews(recyclerView, 0f) },
                { TransitionUtils.fadeInChildViews(recyclerView) },
        )
    }

    override fun onBackPressIntercept(): Boolean {
        // Only records the back event and returns false to the activity's back handling.
        AnalyticsNewUtils.trackEvent(context, "shipping options", "checkout", "shipping options", "back")
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the creation arguments, so a recreated fragment keeps the values
        // it saved rather than the ones it was created with.
        val bundle = savedInstanceState ?: arguments
        if (bundle != null) {
            val methods = bundle.getSerializable(SHIPPING_METHODS) as? List<ShippingMethod>?
            methods?.let { shippingMethods = methods }
            if (bundle.containsKey(SHIPPING_METHOD_ID)) shippingMethodId = bundle.getString(SHIPPING_METHOD_ID)
            if (bundle.containsKey(REQUESTED_SHIPPING_DATE)) shipDate = bundle.getString(REQUESTED_SHIPPING_DATE)
            if (bundle.containsKey(REQUESTED_TIME_FRAME)) timeSlot = bundle.getInt(REQUESTED_TIME_FRAME)
            if (bundle.containsKey(SIGNATURE_REQUIRED)) signatureRequired = bundle.getBoolean(SIGNATURE_REQUIRED)
        }

        // Only a target fragment that implements OnFetchBagListener is kept; otherwise the retry
        // button just goes back without asking for a refetch.
        if (onFetchBagListener == null && targetFragment != null && targetFragment is OnFetchBagListener) {
            onFetchBagListener = targetFragment as OnFetchBagListener
        }

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onPause() {
        super.onPause()
        (activity as? BaseActionBarActivity)?.clearOnBackPressIntercept(this)
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActionBarActivity).takeIf { it.isActive() }?.setOnBackPressIntercept(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putSerializable needs a Serializable type, so the list is cast to ArrayList; this holds
        // because the list came from such a bundle or from newInstance.
        shippingMethods?.let { outState.putSerializable(SHIPPING_METHODS, it as ArrayList<ShippingMethod>) }
        shippingMethodId?.let { outState.putString(SHIPPING_METHOD_ID, it) }
        shipDate?.let { outState.putString(REQUESTED_SHIPPING_DATE, it) }
        timeSlot?.let { outState.putInt(REQUESTED_TIME_FRAME, it) }
        signatureRequired?.let { outState.putBoolean(SIGNATURE_REQUIRED, it) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        unbinder = ButterKnife.bind(this, view)

        // Holds the enter transition until the list or the error view below is set up, and
        // startPostponedEnterTransition releases it once either branch has run.
        postponeEnterTransition()

        shippingMethods?.let {
            setShippingMethods(
                    recyclerView,
                    shippingMethods as List<ShippingMethod>,
                    this.shippingMethodId,
                    this.shipDate,
                    this.timeSlot,
                    this.signatureRequired,
            )
        } ?: run {
            recyclerView.visibility = GONE
            confirmationButton.visibility = GONE

            errorView.visibility = VISIBLE
            errorTopTextView.text = getString(R.string.checkout_shipping_methods_error)
            errorBottomTextView.visibility = GONE
            errorButton.visibility = VISIBLE
            getString(R.string.try_again).apply {
                errorButton.showAction(this)
            }
            // Retry leaves this screen first and then asks the listener to fetch the bag again.
            errorButton.setOnClickListener {
                activity?.onBackPressed()
                onFetchBagListener?.onFetchBag()
            }
        }

        startPostponedEnterTransition()

        confirmationButton.setOnClickListener { onConfirm() }

        AnalyticsNewUtils.trackScreen(activity, this)
    }

    override fun onDestroyView() {
        // Releases the view bindings so that no reference to the destroyed view hierarchy is kept.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    /**
     * Runs after onViewCreated, so values read here update only the baseline fields used by later
     * submit comparisons, not the adapter that is already built. getSerializable works for the
     * String, Int and Boolean entries because their boxed types are Serializable, and only
     * non-null results overwrite a field.
     */
    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        if (bundle != null) {
            val methods = bundle.getSerializable(SHIPPING_METHODS) as? List<ShippingMethod>?
            methods?.let { shippingMethods = methods }
            val methodId = bundle.getSerializable(SHIPPING_METHOD_ID) as? String?
            methodId?.let { shippingMethodId = methodId }
            val date = bundle.getSerializable(REQUESTED_SHIPPING_DATE) as? String?
            date?.let { shipDate = date }
            val requestTimeSlot = bundle.getSerializable(REQUESTED_TIME_FRAME) as? Int?
            requestTimeSlot?.let { timeSlot = requestTimeSlot }
            val signatureRequired = bundle.getSerializable(SIGNATURE_REQUIRED) as? Boolean?
            signatureRequired?.let { this.signatureRequired = signatureRequired }
        }
    }

    private fun onConfirm() {
        onSubmitShippingInfo()
    }

    // Passes the changed selections back to the target fragment as a result.
    private fun onSubmitShippingInfo() {
        // Builds a result with one extra per changed choice. For example, if the initial id is "A"
        // and the adapter now holds "B", SHIPPING_METHOD_ID is set to "B"; if both are "A", no
        // extra is added.
        val shippingMethodsAdapter = adapter

        // The Intent only carries extras to the target fragment; its component is never started.
        val intent = Intent(context, ShippingMethodsFragment::class.java)
        val selectedShippingMethod = shippingMethods?.firstOrNull { it.id == shippingMethodsAdapter?.shippingMethodId }
        val initialShippingMethod = shippingMethods?.firstOrNull { it.id == shippingMethodId }
        shippingMethodsAdapter?.shippingMethodId?.let {
            if (initialShippingMethod?.id != it) {
                intent.putExtra(SHIPPING_METHOD_ID, it)
            }
        }

        // A requested date is sent only when the selected method offers dates or delivery days, so
        // a date left over from another method is dropped.
        if (selectedShippingMethod?.availableOptions?.dates.isNotNullOrEmpty() || selectedShippingMethod?.availableOptions?.deliveryDays.isNotNullOrEmpty()) {
            shippingMethodsAdapter?.requestedShipDate?.let {
                if (shipDate != it) {
                    intent.putExtra(REQUESTED_SHIPPING_DATE, it)
                }
            }
        }

        // Likewise, the signature choice is sent only when the selected method has
        // sign-for-delivery options.
        if (selectedShippingMethod?.signForDeliveryOptions.isNotNullOrEmpty()) {
            shippingMethodsAdapter?.signatureRequired?.let {
                if (signatureRequired != it) {
                    intent.putExtra(SIGNATURE_REQUIRED, it)
                }
            }
        }

        // Unlike the other choices, a change to null is also reported: with an initial slot of 2
        // and no slot in the adapter, the extra is set to DEFAULT_TIME_SLOT, which is 0. When both
        // values are null, nothing is added.
        if (shippingMethodsAdapter?.requestedTimeSlot != timeSlot) {
            val requestedTimeSlot = shippingMethodsAdapter?.requestedTimeSlot ?: DEFAULT_TIME_SLOT
            intent.putExtra(REQUESTED_TIME_FRAME, requestedTimeSlot)
        }

        AnalyticsNewUtils.trackEvent(context, "shipping options", "checkout", "shipping options", "proceed")

        // The fragment is popped first, and then the result is delivered by calling
        // onActivityResult on the target directly with its request code.
        activity?.onBackPressed()
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }

    private fun setShippingMethods(view: RecyclerView, shippingMethods: List<ShippingMethod>, shippingMethodId: String?, shipDate: String?, timeSlot: Int?, signatureRequired: Boolean?) {
        // The click callback looks up the adapter from the view when it runs, updates the
        // selection, and tracks the lowercased method id.
        val shippingMethodsAdapter = ShippingMethodsAdapter { selectedMethod ->
            (view.adapter as? ShippingMethodsAdapter)?.let {
                it.updateShippingMethodSelection(selectedMethod)

                AnalyticsNewUtils.trackEvent(context, "shipping options", "checkout", "shipping options", "${selectedMethod.id.lowercase(Locale.getDefault())} - select")
            }
        }

        // Seeds the adapter with the initial choices, which it then reports back through its own
        // fields on submit.
        shippingMethodsAdapter.setItems(shippingMethods, shippingMethodId, shipDate, timeSlot, signatureRequired)

        view.layoutManager = LinearLayoutManager(context)
        view.adapter = shippingMethodsAdapter
    }

    companion object {
        private const val SHIPPING_METHODS = "SHIPPING_METHODS"
        private const val SHIPPING_METHOD_ID = "SHIPPING_METHOD_ID"
        private const val REQUESTED_SHIPPING_DATE = "REQUESTED_SHIPPING_DATE"
        private const val REQUESTED_TIME_FRAME = "REQUESTED_TIME_FRAME"
        private const val SIGNATURE_REQUIRED = "SIGNATURE_REQUIRED"
        /**
         * Sent as the time slot when the adapter has none but the initial value was set.
         */
        private const val DEFAULT_TIME_SLOT = 0
        const val SHIPPING_METHODS_FRAGMENT_TAG = "SHIPPING_METHODS_FRAGMENT_TAG"

        /**
         * Null choices and an empty method list are left out of the arguments, so an empty list
         * opens the error view. A non-empty list must be an ArrayList at runtime, because it is
         * cast for putSerializable.
         */
        fun newInstance(
            shippingMethods: List<ShippingMethod>,
            shippingMethodId: String?,
            shipDate: String?,
            timeSlot: Int?,
            signatureRequired: Boolean?,
        ): ShippingMethodsFragment {
            return ShippingMethodsFragment().apply {
                arguments = Bundle().apply {
                    if (shippingMethods.isNotEmpty()) putSerializable(SHIPPING_METHODS, shippingMethods as ArrayList<ShippingMethod>)
                    if (shippingMethodId != null) putString(SHIPPING_METHOD_ID, shippingMethodId)
                    if (shipDate != null) putString(REQUESTED_SHIPPING_DATE, shipDate)
                    if (timeSlot != null) putInt(REQUESTED_TIME_FRAME, timeSlot)
                    if (signatureRequired != null) putBoolean(SIGNATURE_REQUIRED, signatureRequired)
                }
            }
        }
    }
}
