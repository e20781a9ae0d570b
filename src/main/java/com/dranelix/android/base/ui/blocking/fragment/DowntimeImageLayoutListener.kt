/*
 * Loads the downtime image once the image view has been laid out, so that the requested URL can
 * carry the view's measured width.
 */
package com.dranelix.android.base.ui.blocking.fragment

import android.view.ViewTreeObserver
import com.dranelix.android.base.databinding.ViewDowntimeBinding
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.android.base.utils.model.ImageFactory

class DowntimeImageLayoutListener(private val binding: ViewDowntimeBinding, private val imageUrl: String) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removes itself first so that later layout passes do not reload the image.
        binding.blockingDowntimeImage.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val url = ImageFactory.buildImageUrl(imageUrl, binding.blockingDowntimeImage.measuredWidth.toString())

        binding.blockingDowntimeImage.loadInto(url)

    }
}
