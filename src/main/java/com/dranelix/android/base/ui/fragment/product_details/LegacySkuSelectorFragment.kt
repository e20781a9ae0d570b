/*
 * A legacy size selector that shows a list of Sku objects with a selected and a recommended
 * position. On first creation its state comes from the newInstance arguments; after recreation it
 * comes from the saved state. Both use the same three keys, and onSaveInstanceState writes the
 * state back. The adapter's selection callback passes the chosen value, paired with the skuId read
 * when the list was built, to setSku.
 */
package com.dranelix.android.base.ui.fragment.product_details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.adapter.product_sizes.LegacySkuSelectorAdapter
import com.dranelix.android.base.ui.presenter.product_details.LegacySkuSelectorPresenter
import com.dranelix.api.client.lad.pojo.product.Sku
import javax.inject.Inject

class LegacySkuSelectorFragment : AbstractSkuSelectorFragment<LegacySkuSelectorFragment, LegacySkuSelectorPresenter, LegacySkuSelectorPresenter.Factory>() {

    @Inject
    lateinit var internalPresenterFactory: LegacySkuSelectorPresenter.Factory
    private lateinit var skus: List<Sku>

    private var recommendedSkuPosition = NO_RECOMMENDED_POSITION

    override fun getPresenterFactory(): LegacySkuSelectorPresenter.Factory = internalPresenterFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects internalPresenterFactory before init() and before the arguments are read.
        NapApplication.getComponent().inject(this)
        init()
        (savedInstanceState ?: arguments)?.also { args ->
            skus = args.getSerializable(SKU_LIST) as ArrayList<Sku>
            selectedSkuPosition = args.getInt(SELECTED_SKU_POSITION)
            recommendedSkuPosition = args.getInt(RECOMMENDED_SKU_POSITION)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is copied into an ArrayList because the read side in onCreate casts to
        // ArrayList.
        outState.putSerializable(SKU_LIST, ArrayList(skus))
        outState.putInt(SELECTED_SKU_POSITION, selectedSkuPosition)
        outState.putInt(RECOMMENDED_SKU_POSITION, recommendedSkuPosition)
    }

    override fun onSizeHelpClicked() {
        // This selector passes no details to the size-help callback, so all five arguments are
        // null.
        skuSelectedListener.onSizeHelpClicked(null, null, null, null, null)
    }

    override fun prepareRecyclerView() {
        // Hides the product header so that only the size list is shown.
        productInfo.visibility = View.GONE
        // getOrNull turns a position of -1 or one out of range into an empty skuId. For example,
        // position 2 in a list of three gives the third Sku's skuId.
        val skuId = skus.getOrNull(selectedSkuPosition)?.skuId ?: ""
        skuRecyclerView.adapter = LegacySkuSelectorAdapter(selectedSkuPosition = selectedSkuPosition,
                recommendedSkuPosition = recommendedSkuPosition,
                skus = skus,
                onSelectSku = { setSku(it to skuId) },
        )
    }

    companion object {

        /**
         * The default meaning no size is recommended, matching the -1 convention used for
         * selectedSkuPosition.
         */
        const val NO_RECOMMENDED_POSITION = -1
        const val SKU_SELECTOR_FRAGMENT_TAG = "SKU_SELECTOR_FRAGMENT_TAG"
        private const val SKU_LIST = "SKU_LIST"
        private const val SELECTED_SKU_POSITION = "SELECTED_SKU_POSITION"
        private const val RECOMMENDED_SKU_POSITION = "RECOMMENDED_SKU_POSITION"

        @JvmStatic
        fun newInstance(skus: List<Sku>, selectedSkuPosition: Int, recommendedSkuPosition: Int = NO_RECOMMENDED_POSITION) =
                LegacySkuSelectorFragment().apply {
                    // The list is copied into an ArrayList so it can go into the Bundle as a
                    // Serializable, matching the cast in onCreate.
                    arguments = bundleOf(SKU_LIST to ArrayList(skus),
                            SELECTED_SKU_POSITION to selectedSkuPosition,
                            RECOMMENDED_SKU_POSITION to recommendedSkuPosition)
                }
    }
}
