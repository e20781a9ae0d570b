package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranelix.android.base.databinding.ViewUpdatedCartBinding
import com.dranelix.android.base.ui.adapter.bag.bagpreview.BagPreviewItemAdapter
import com.dranelix.android.base.ui.bagpreview.adapter.AddAllToWishListAdapter
import com.dranelix.android.base.ui.bagpreview.model.AddAllToWishListState
import com.obrario.sdk.bag.model.BagPreview
import java.util.Locale

/**
 * Preview of the bag shown before the country changes: the items still sold in the new country,
 * those that are not, and, when there are such items, the row that moves them to the wish list.
 */
class ChangeCountryCartPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val binding = ViewUpdatedCartBinding.inflate(LayoutInflater.from(context), this, true)

    private var onAddAllToWishlistCallback: (() -> Unit)? = null

    private var addAllToWishListAdapter: AddAllToWishListAdapter? = null

    /** Set this before [populate]: the list takes the callback held at that moment. */
    fun setOnAddAllToWishlistCallback(callback: () -> Unit) {
        onAddAllToWishlistCallback = callback
    }

    /**
     * Shows the preview; every call builds the list again. The preview's lines carry part numbers and
     * quantities only, so the locale, country and price options leave them as they are.
     */
    fun populate(
        bagPreview: BagPreview,
        newCountryName: String,
        locale: Locale,
        countryIso: String,
        isUserAuthenticated: Boolean,
        isNewPriceUIEnabled: Boolean,
        isOmnibusEnabled: Boolean
    ) {
        val itemsAdapter = BagPreviewItemAdapter(bagPreview, newCountryName)
        addAllToWishListAdapter = AddAllToWishListAdapter(onAddAllToWishlistCallback)
            .takeIf { bagPreview.unavailableItems.isNotEmpty() }
        binding.cartPreviewRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.cartPreviewRecyclerView.adapter = addAllToWishListAdapter
            ?.let { ConcatAdapter(itemsAdapter, it) } ?: itemsAdapter
    }

    /** Shows how moving the unavailable items to the wish list stands; nothing before [populate]. */
    fun setTransaction(state: AddAllToWishListState) {
        addAllToWishListAdapter?.setState(state)
    }
}
