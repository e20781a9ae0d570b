/*
 * Shows a horizontal row of product summaries in a bottom sheet, built from a list passed in the
 * fragment's arguments. A factory copies the list into an ArrayList under one key. onViewCreated
 * binds the toolbar and list, reads the list back and hands it to the adapter with a tap handler.
 * A tap asks the host activity, when it implements ActionBarActivityCallbacks, to open that
 * product's details, and then closes the sheet. unbinder carries the view binding from
 * onViewCreated to onDestroyView.
 */
package com.dranelix.android.base.ui.fragment.product_details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.adapter.product_recommendations.ProductDetailsRecommendationsAdapter
import com.dranelix.android.base.ui.fragment.base.BaseBottomSheetDialogFragment
import com.dranelix.android.base.utils.Recommendations
import com.obrario.sdk.product.model.SkuSummary

/**
 * A product's recommendations as a bottom sheet; a tap opens that product and closes the sheet.
 */
class ProductDetailsRecommendationsFragment : BaseBottomSheetDialogFragment() {

    @BindView(R.id.product_details_recommendations_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.product_details_recommendations_recycler_view)
    lateinit var recyclerView: RecyclerView

    private var unbinder: Unbinder? = null

    override val layoutId: Int = R.layout.fragment_product_details_recommendations

    /**
     * toolbar is bound only in onViewCreated, so a read before that returns an empty string
     * instead of throwing for an uninitialized property. A toolbar with no title also gives an
     * empty string.
     */
    override val title: String
        get() = if (::toolbar.isInitialized) toolbar.title?.toString().orEmpty() else ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before the lines below, because they read the lateinit recyclerView.
        unbinder = ButterKnife.bind(this, view)
        // The as? cast gives null when there are no arguments or no list under the key. The
        // element type is not checked.
        @Suppress("UNCHECKED_CAST")
        val recommendations = arguments?.getSerializable(RECOMMENDATIONS) as? ArrayList<SkuSummary>
        recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // If the host activity does not implement ActionBarActivityCallbacks, nothing is opened,
        // but the sheet is still dismissed.
        recyclerView.adapter = ProductDetailsRecommendationsAdapter(recommendations) { recommendation ->
            (activity as? ActionBarActivityCallbacks)?.navigateToDetailsFragment(recommendation.partNumber)
            dismiss()
        }
    }

    override fun onDestroyView() {
        // The null check and the reset mean the binding is unbound at most once, because its
        // unbind throws on a repeat call.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The one key that newInstance writes and onViewCreated reads.
         */
        private const val RECOMMENDATIONS = "RECOMMENDATIONS"

        @JvmStatic
        fun newInstance(recommendations: List<SkuSummary>) = ProductDetailsRecommendationsFragment().apply {
            // Bundle values must be Serializable, so the list is copied into an ArrayList rather
            // than stored as a List.
            arguments = Bundle().apply { putSerializable(RECOMMENDATIONS, ArrayList(recommendations)) }
        }

        /**
         * The product page's form: which list was opened and how the page shows prices. The sheet
         * shows the list's products; its rows format their own prices.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(
            recommendations: Recommendations,
            skuList: List<SkuSummary>,
            countryIso: String?,
            isNewPriceUIEnabled: Boolean,
            isOmnibusEnabled: Boolean
        ) = newInstance(skuList)
    }
}
