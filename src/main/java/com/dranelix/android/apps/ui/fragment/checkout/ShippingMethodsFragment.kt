/*
 * Fragment for the checkout step that shows the available shipping methods in a RecyclerView. The
 * method list and the optional selected method id reach the fields only through a bundle:
 * newInstance and onSaveState write them, and onRestoreState reads them back. onViewCreated passes
 * the RecyclerView, list and id to the presenter, which fills the view. The fields must be
 * restored before the view is created.
 */
package com.dranelix.android.apps.ui.fragment.checkout

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.transition.TransitionSet
import android.view.View

import butterknife.BindView

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.fragment.base.BaseFragment
import com.dranelix.android.apps.ui.presenter.checkout.ShippingMethodsPresenter
import com.dranelix.android.apps.utils.TransitionUtils
import com.dranelix.android.apps.utils.ViewType
import com.obrario.sdk.shippingdetails.model.ShippingMethod

import javax.inject.Inject

class ShippingMethodsFragment : BaseFragment<ShippingMethodsFragment, ShippingMethodsPresenter, ShippingMethodsPresenter.Factory>() {

    @Inject lateinit var internalPresenterFactory: ShippingMethodsPresenter.Factory

    @BindView(R.id.checkout_shipping_methods_recycle_view)
    @JvmField
    var methodsRecyclerView: RecyclerView? = null

    /**
     * Set only in onRestoreState; if it is still unset when onViewCreated or onSaveState reads it,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var shippingMethods: List<ShippingMethod>
    /**
     * Null means no method is preselected; in that case the id is left out of the bundle.
     */
    private var shippingMethodId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before init() so the lateinit presenter factory is already assigned;
        // reading it before injection would throw.
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition is held back until the presenter has filled the list, so the
        // shared-element animation starts with the rows in place.
        postponeEnterTransition()
        presenter.setShippingMethods(methodsRecyclerView, shippingMethods, shippingMethodId)
        startPostponedEnterTransition()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The list's children start the shared-element enter transition at alpha 0 and fade in
        // afterwards; the safe cast passes null when the transition is not a TransitionSet.
        TransitionUtils.setTransitionActions(
                sharedElementEnterTransition as? TransitionSet,
                { TransitionUtils.setAlphaOnChildViews(methodsRecyclerView, 0f) },
                { TransitionUtils.fadeInChildViews(methodsRecyclerView) })
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        // putSerializable needs a Serializable value, so the list must be an ArrayList or this
        // cast throws.
        bundle.putSerializable(SHIPPING_METHODS, shippingMethods as ArrayList)
        if (shippingMethodId != null) {
            bundle.putString(SHIPPING_METHOD_ID, shippingMethodId)
        }
    }

    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)
        shippingMethods = bundle.getSerializable(SHIPPING_METHODS) as List<ShippingMethod>
        // A missing key leaves the current id unchanged instead of resetting it to null.
        if (bundle.containsKey(SHIPPING_METHOD_ID)) {
            shippingMethodId = bundle.getString(SHIPPING_METHOD_ID)
        }
    }

    override fun getPresenterFactory(): ShippingMethodsPresenter.Factory? {
        return internalPresenterFactory
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shipping_methods
    }

    override fun getViewType(): ViewType? {
        return null
    }

    override fun getTitle(): String? {
        return getString(R.string.checkout_shipping_methods_title)
    }

    override fun hideToolbarShadowByDefault(): Boolean? {
        return null
    }

    companion object {
        const val SHIPPING_METHODS_FRAGMENT_TAG = "SHIPPING_METHODS_FRAGMENT_TAG"

        private const val SHIPPING_METHOD_ID = "SHIPPING_METHOD_ID"
        private const val SHIPPING_METHODS = "SHIPPING_METHODS"

        /**
         * The list must be an ArrayList because of the cast below; a null id simply adds no id key
         * to the arguments.
         */
        fun newInstance(shippingMethods: List<ShippingMethod>, shippingMethodId: String?): ShippingMethodsFragment {
            val bundle = Bundle()
            bundle.putSerializable(SHIPPING_METHODS, shippingMethods as ArrayList)
            if (shippingMethodId != null) {
                bundle.putString(SHIPPING_METHOD_ID, shippingMethodId)
            }

            val fragment = ShippingMethodsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
