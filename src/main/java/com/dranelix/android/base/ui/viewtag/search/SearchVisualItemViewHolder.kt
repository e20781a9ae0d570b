/*
 * Sets up the row's two buttons once, when the holder is created. Both use the same included
 * button layout, and each gets its own icon, label and click listener. Taps call the listener's
 * camera method or its upload method, and do nothing when the listener is null.
 */
package com.dranelix.android.base.ui.viewtag.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagSearchVisualItemBinding
import com.dranelix.android.base.utils.VisualSearchListener

/** The visual-search row of the legacy suggestions list: take a photo, or upload one. */
class SearchVisualItemViewHolder(view: View, listener: VisualSearchListener?) : RecyclerView.ViewHolder(view) {

    init {
        // This is done in init because the row has no per-item data, so nothing changes when it is
        // recycled.
        val binding = ViewtagSearchVisualItemBinding.bind(view)
        binding.visualSearchCameraButton.apply {
            visualSearchButtonIcon.setImageResource(R.drawable.ic_camera)
            visualSearchButtonText.setText(R.string.visual_search_camera_button)
            root.setOnClickListener { listener?.onVisualSearchCameraClick() }
        }
        binding.visualSearchUploadPhotoButton.apply {
            visualSearchButtonIcon.setImageResource(R.drawable.ic_gallery)
            visualSearchButtonText.setText(R.string.visual_search_upload_photo_button)
            root.setOnClickListener { listener?.onVisualSearchUploadPhotoClick() }
        }
    }
}
