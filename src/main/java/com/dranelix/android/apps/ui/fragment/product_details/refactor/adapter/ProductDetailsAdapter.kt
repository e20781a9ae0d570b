/*
 * Builds and fills the rows of a product-details RecyclerView, where each row's model is a
 * ProductDetailsItem subtype. onCreateViewHolder asks the base adapter for the model behind a view
 * type and lets that model create its own holder, passing in the shared handler and, for the
 * gallery, a way to read the current lifecycle. onBindViewHolder then picks a branch by the
 * holder's runtime class and casts the item at that position to the model type the holder expects.
 * A second bind overload handles partial updates for five holder types. A lifecycle held in an
 * atomic reference is set and cleared through register/unregister calls and read lazily by gallery
 * holders.
 */
package com.dranelix.android.apps.ui.fragment.product_details.refactor.adapter

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.viewholder.EmptyViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.BaseProductDetailsExpertAdvice
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsButtons
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsColours
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsConsidered
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsContent
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsDescription
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsDivider
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGallery
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsGuestExpertAdvice
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsHighPriceExpertAdvice
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsListItemPlaceholder
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsMessage
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPartNumber
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPrices
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsRecentProducts
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsRecommendations
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsShare
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsShortDescription
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsSizesInformation
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesRecycler
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesSpinner
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsTags
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsTierExpansionBadge
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsTieredExpertAdvice
import com.dranelix.android.apps.ui.fragment.product_details.refactor.model.ProductDetailsUnbuyableExpertAdvice
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductButtonsViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductColoursViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductContentViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductCustomerCareViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductDescriptionViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductDetailsConsideredViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductDividerViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductExpertAdviceViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductGalleryViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductGuestExpertAdviceViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductMessageViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPartNumberViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPlaceholderViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPriceViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductRecommendationsViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductShareViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductShortDescriptionViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductSizesInformationViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductSizesRecyclerViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductSizesSpinnerViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductTagsViewHolder
import com.dranelix.android.apps.ui.fragment.product_details.refactor.viewholder.ProductTierExpansionBadgeViewHolder
import com.dranelix.android.apps.ui.viewtag.event.productcarousel.EventCarouselProductViewHolder
import java.util.concurrent.atomic.AtomicReference

/**
 * Relies on the base adapter for getItem, getItemType and handlerReference; this class only adds
 * the lifecycle slot and the type-to-holder tables. Any model type added to onCreateViewHolder
 * needs a matching holder branch in onBindViewHolder, or its rows are created but never bound.
 */
class ProductDetailsAdapter : BaseProductDetailsAdapter() {

    /**
     * Null until registerLifecycle runs and again after unregisterLifecycle; gallery holders read
     * it through a lambda, so they may see null at either end of that window.
     */
    private val lifecycleReference = AtomicReference<Lifecycle?>()

    /**
     * Stores the lifecycle for later reads by gallery holders; it does not rebind or notify rows
     * already on screen.
     */
    override fun registerLifecycle(lifecycle: Lifecycle) {
        // lazySet is an ordered write that may reach other threads a little later than a plain
        // volatile set. That delay is fine here because the value is only read later, when the
        // holders call it.
        lifecycleReference.lazySet(lifecycle)
    }

    /**
     * Clears the slot so later reads by gallery holders get null instead of the old lifecycle.
     */
    override fun unregisterLifecycle() {
        // A full volatile set, unlike lazySet in registerLifecycle, so the cleared value is seen
        // at once by any thread that reads it next.
        lifecycleReference.set(null)
    }

    /**
     * Full bind for a row. Each branch trusts that the item at this position has the model type
     * matching the holder, so a mismatch between the create and bind tables fails with a
     * ClassCastException at the cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Checked from top to bottom and the first matching class wins. A holder whose class is
        // not listed, such as EmptyViewHolder, falls through with no binding because this when has
        // no else. The placeholder binds with no model, and the carousel holder also receives its
        // adapter position. The expert-advice cast fixes type arguments that are not checked at
        // runtime.
        when (holder) {
            is ProductDividerViewHolder -> holder.bind(getItem(position) as ProductDetailsDivider)
            is ProductGalleryViewHolder -> holder.bind(getItem(position) as ProductDetailsGallery)
            is ProductShortDescriptionViewHolder -> holder.bind(getItem(position) as ProductDetailsShortDescription)
            is ProductColoursViewHolder -> holder.bind(getItem(position) as ProductDetailsColours)
            is ProductPriceViewHolder -> holder.bind(getItem(position) as ProductDetailsPrices)
            is ProductDescriptionViewHolder -> holder.bind(getItem(position) as ProductDetailsDescription)
            is ProductSizesSpinnerViewHolder -> holder.bind(getItem(position) as ProductDetailsSizesSpinner)
            is ProductSizesRecyclerViewHolder -> holder.bind(getItem(position) as ProductDetailsSizesRecycler)
            is ProductSizesInformationViewHolder -> holder.bind(getItem(position) as ProductDetailsSizesInformation)
            is ProductButtonsViewHolder -> holder.bind(getItem(position) as ProductDetailsButtons)
            is ProductShareViewHolder -> holder.bind(getItem(position) as ProductDetailsShare)
            is ProductContentViewHolder -> holder.bind(getItem(position) as ProductDetailsContent)
            is ProductExpertAdviceViewHolder -> holder.bind(getItem(position) as BaseProductDetailsExpertAdvice<ViewHolderActions, SectionEvents>)
            is ProductCustomerCareViewHolder -> holder.bind(getItem(position) as ProductDetailsCustomerCare)
            is ProductGuestExpertAdviceViewHolder -> holder.bind(getItem(position) as ProductDetailsGuestExpertAdvice)
            is ProductTagsViewHolder -> holder.bind(getItem(position) as ProductDetailsTags)
            is ProductPartNumberViewHolder -> holder.bind(getItem(position) as ProductDetailsPartNumber)
            is ProductRecommendationsViewHolder -> holder.bind(getItem(position) as ProductDetailsRecommendations)
            is ProductMessageViewHolder -> holder.bind(getItem(position) as ProductDetailsMessage)
            is ProductPlaceholderViewHolder -> holder.bind()
            is EventCarouselProductViewHolder -> holder.bind(getItem(position) as ProductDetailsRecentProducts, position)
            is ProductDetailsConsideredViewHolder -> holder.bind(getItem(position) as ProductDetailsConsidered)
            is ProductTierExpansionBadgeViewHolder -> holder.bind(getItem(position) as ProductDetailsTierExpansionBadge)
        }
    }

    /**
     * Partial bind used when RecyclerView passes change payloads for a row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the gallery, size spinner, size recycler, buttons and share holders take a payload
        // here. Any other holder, or any call with an empty payload list, goes to the base
        // adapter's three-argument bind. In RecyclerView's default, that falls back to the full
        // bind above.
        when {
            // Only the last payload is passed on: if payloads holds [A, B], the gallery gets B and
            // A is dropped, so each payload must carry the complete update on its own.
            payloads.isNotEmpty() &&
                holder is ProductGalleryViewHolder -> holder.bind(getItem(position) as ProductDetailsGallery,
                                                                  payloads.last())
            // Same last-payload rule as the gallery branch, applied to the spinner form of the
            // size picker.
            payloads.isNotEmpty() &&
                holder is ProductSizesSpinnerViewHolder -> holder.bind(getItem(position) as ProductDetailsSizesSpinner,
                                                                       payloads.last())
            // Same last-payload rule, applied to the recycler form of the size picker.
            payloads.isNotEmpty() &&
                holder is ProductSizesRecyclerViewHolder -> holder.bind(getItem(position) as ProductDetailsSizesRecycler,
                                                                        payloads.last())
            // Same last-payload rule for the buttons row, with the item cast to
            // ProductDetailsButtons.
            payloads.isNotEmpty() &&
                holder is ProductButtonsViewHolder -> holder.bind(getItem(position) as ProductDetailsButtons,
                                                                  payloads.last())
            // Last branch that takes a payload; after it, any other holder type goes to the base
            // adapter.
            payloads.isNotEmpty() &&
                holder is ProductShareViewHolder -> holder.bind(getItem(position) as ProductDetailsShare,
                                                                payloads.last())
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * getItemType turns the view type into a model instance, which acts as the factory for its own
     * holder. A result that is not a ProductDetailsItem fails at the cast before any branch is
     * tried, and an unlisted subtype gets an EmptyViewHolder. Most models receive the shared
     * handler cast to ViewHolderListener. The size-information and placeholder models take only
     * the parent. The gallery also gets a lambda that reads lifecycleReference each time it is
     * called, so a lifecycle registered after the holder was made is still seen.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(val item = getItemType(viewType) as ProductDetailsItem) {
        is ProductDetailsGallery -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener) { lifecycleReference.get() }
        is ProductDetailsShortDescription -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsColours -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsPrices -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsDescription -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsDivider -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsSizesSpinner -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsSizesRecycler -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsSizesInformation -> item.createViewHolder(parent)
        is ProductDetailsButtons -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsShare -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsContent -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsCustomerCare -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsGuestExpertAdvice -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsUnbuyableExpertAdvice -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsHighPriceExpertAdvice -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsTieredExpertAdvice -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsTags -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsPartNumber -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsMessage -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsRecommendations -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsListItemPlaceholder -> item.createViewHolder(parent)
        is ProductDetailsRecentProducts -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsConsidered -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        is ProductDetailsTierExpansionBadge -> item.createViewHolder(parent, handlerReference.get() as @UnsafeVariance ViewHolderListener)
        else -> EmptyViewHolder(parent).createViewHolder()
    }
}
