/*
 * Builds the four tab providers for a product's details screen. Each provider creates a
 * ProductDetailsTabFragment for outfit recommendations, visual recommendations, the brand or the
 * first category. Every provider property is a getter that returns a new anonymous object on each
 * read. getProviders fixes the tab order. All fragments receive the sold-out flag and the
 * empty-tab listener, which is held only weakly.
 */
package com.dranelix.android.base.ui.presenter.product_details

import androidx.fragment.app.Fragment
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider
import com.dranelix.android.base.ui.fragment.product_details.legacy.OnEmptyTabListener
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsTabFragment
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.api.client.lad.pojo.product.BrandDesigner
import com.dranelix.api.client.lad.pojo.product.DetailsData
import java.lang.ref.WeakReference

class ProductDetailsTabFragmentFactory(private val detailsData: DetailsData,
                                       onEmptyTabListener: OnEmptyTabListener,
                                       private val itemIdentifier: ItemIdentifier) {

    /**
     * Sold out is the inverse of the details' visibility flag, and every fragment built here
     * receives it.
     */
    private val isSoldOut = !detailsData.isVisible
    /**
     * Because the reference is weak, get() returns null once the listener has been collected, and
     * the fragments are then given null.
     */
    private val onEmptyTabListener = WeakReference(onEmptyTabListener)

    /**
     * This is a getter rather than a stored value, so each read builds a new provider that takes
     * brandDesigner from detailsData at that moment.
     */
    private val brandTabFragmentProvider
        get() = object : TabFragmentProvider {
            override fun getTitle() = brandDesigner.name

            // Initialised when the object is constructed, so it is set before getTitle or
            // getFragment can be called, even though it is declared after getTitle.
            private val brandDesigner: BrandDesigner = detailsData.brandDesigner

            override fun getFragment(): Fragment {
                return ProductDetailsTabFragment.newInstanceByDesigner(detailsData.productId,
                        brandDesigner.brandDesignerId,
                        brandDesigner.name,
                        itemIdentifier,
                        isSoldOut).apply {
                    setOnEmptyTabListener(this@ProductDetailsTabFragmentFactory.onEmptyTabListener.get())
                }
            }

            override fun getIcon(): Int? {
                return null
            }

            override fun getViewType() = ViewType.UNUSED
        }

    private val categoryTabFragmentProvider
        get() = object : TabFragmentProvider {
            // Takes the first child of the first category. The result is null if either list is
            // empty or children is null, and in that case the title and name become empty strings
            // and the id becomes 0.
            private val firstCategory = detailsData.categoryList.firstOrNull()?.children?.firstOrNull()

            override fun getTitle() = firstCategory?.name ?: ""

            override fun getFragment(): Fragment {
                return ProductDetailsTabFragment.newInstanceByCategory(detailsData.productId,
                        firstCategory?.categoryId ?: 0,
                        firstCategory?.name ?: "",
                        isSoldOut).apply {
                    setOnEmptyTabListener(this@ProductDetailsTabFragmentFactory.onEmptyTabListener.get())
                }
            }

            override fun getIcon(): Int? {
                return null
            }

            override fun getViewType() = ViewType.UNUSED
        }

    private val recommendationOutfitProvider
        get() = object : TabFragmentProvider {
            // The title comes from the application instance, while the fragment below reads the
            // same string resource through ApplicationResourceUtils.
            override fun getTitle() = NapApplication.getInstance().getString(R.string.recommendations_outfit_title)

            override fun getFragment(): Fragment {
                // Only the outfit and brand providers pass itemIdentifier; the visual and category
                // providers do not.
                return ProductDetailsTabFragment.newInstanceByRecommendationOutfit(detailsData.productId,
                        ApplicationResourceUtils.getResources().getString(R.string.recommendations_outfit_title),
                        itemIdentifier,
                        isSoldOut).apply {
                    setOnEmptyTabListener(this@ProductDetailsTabFragmentFactory.onEmptyTabListener.get())
                }
            }

            override fun getIcon(): Int? {
                return null
            }

            override fun getViewType() = ViewType.UNUSED
        }

    private val recommendationVisualFragmentProvider
        get() = object : TabFragmentProvider {
            override fun getTitle() = NapApplication.getInstance().getString(R.string.recommendations_you_may_also_like_title)

            override fun getFragment(): Fragment {
                return ProductDetailsTabFragment.newInstanceByRecommendationVisual(detailsData.productId,
                        ApplicationResourceUtils.getResources().getString(R.string.recommendations_you_may_also_like_title),
                        isSoldOut).apply {
                    setOnEmptyTabListener(this@ProductDetailsTabFragmentFactory.onEmptyTabListener.get())
                }
            }

            override fun getIcon(): Int? {
                return null
            }

            override fun getViewType() = ViewType.UNUSED
        }

    /**
     * Returns a new list on each call, with new providers in the order outfit, visual
     * recommendations, brand, category.
     */
    fun getProviders(): ArrayList<TabFragmentProvider> {
        return arrayListOf<TabFragmentProvider>().apply {
            add(recommendationOutfitProvider)
            add(recommendationVisualFragmentProvider)
            add(brandTabFragmentProvider)
            add(categoryTabFragmentProvider)
        }
    }
}
