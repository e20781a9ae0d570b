package com.dranelix.android.base.ui.bagpreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagRemovedItemsTitleBinding
import com.dranelix.android.base.ui.bagpreview.model.AddAllToWishListError
import com.dranelix.android.base.ui.bagpreview.model.AddAllToWishListLoading
import com.dranelix.android.base.ui.bagpreview.model.AddAllToWishListState
import com.dranelix.android.base.ui.bagpreview.model.AddAllToWishListSuccess
import com.dranelix.core.resources.toStringOrEmpty

/**
 * The row under a bag preview that moves the items the new country can't sell to the wish list:
 * its button calls [onAddAllToWishList]; while the move runs it shows progress, then the outcome.
 */
class AddAllToWishListAdapter(private val onAddAllToWishList: (() -> Unit)?) :
    RecyclerView.Adapter<AddAllToWishListAdapter.AddAllViewHolder>() {

    private var state: AddAllToWishListState? = null

    fun setState(state: AddAllToWishListState) {
        this.state = state
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddAllViewHolder =
        AddAllViewHolder(ViewtagRemovedItemsTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddAllViewHolder, position: Int) = with(holder.binding) {
        val context = root.context
        val state = state
        bagRemoveAll.isVisible = false
        removedItemsLoading.isVisible = state == AddAllToWishListLoading
        // Once the items were moved the button goes; after an error it can be tried again.
        bagAddAllToWishList.isVisible = state != AddAllToWishListLoading && state != AddAllToWishListSuccess
        bagAddAllToWishList.text = context.getString(R.string.add_all_to_wish_list)
        bagAddAllToWishList.setOnClickListener { onAddAllToWishList?.invoke() }
        bagRemovedItemsTitle.text = when (state) {
            AddAllToWishListSuccess -> context.getString(R.string.added_to_wish_list)
            is AddAllToWishListError -> state.message.toStringOrEmpty(context).ifEmpty { context.getString(R.string.generic_error) }
            else -> ""
        }
    }

    class AddAllViewHolder(val binding: ViewtagRemovedItemsTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
