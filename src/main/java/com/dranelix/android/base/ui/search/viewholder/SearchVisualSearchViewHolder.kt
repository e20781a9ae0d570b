/*
 * Sets up the two visual-search buttons in a search list item. Each button gets its icon and label
 * from resources, and a click on it sends a fixed camera or gallery event to the handler.
 */
package com.dranelix.android.base.ui.search.viewholder

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagSearchVisualItemBinding
import com.dranelix.android.base.ui.base.viewholder.EmptyListItemViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.search.model.SearchSectionEvents

class SearchVisualSearchViewHolder(
    override val binding: ViewtagSearchVisualItemBinding,
    override val handler: ViewHolderListener<SearchSectionEvents>,
) : EmptyListItemViewHolder<SearchSectionEvents>(binding, handler) {

    /**
     * This setup runs once, when the holder is created. Both buttons use the same included layout
     * of icon, text and root, and the whole root is the click target. The events carry no item
     * data.
     */
    init {
        binding.visualSearchCameraButton.apply {
            visualSearchButtonIcon.setImageDrawable(root.context.getDrawable(R.drawable.ic_camera))
            visualSearchButtonText.text = root.context.getString(R.string.visual_search_camera_button)
            root.setOnClickListener { handler.handle(SearchSectionEvents.OnVisualSearchCameraClicked) }
        }
        binding.visualSearchUploadPhotoButton.apply {
            visualSearchButtonIcon.setImageDrawable(root.context.getDrawable(R.drawable.ic_gallery))
            visualSearchButtonText.text = root.context.getString(R.string.visual_search_upload_photo_button)
            root.setOnClickListener { handler.handle(SearchSectionEvents.OnVisualSearchGalleryClicked) }
        }
    }
}
