/*
 * Waits for the image view's first layout, then loads a URL template with {width} set to the
 * measured width and {extension} set to webp.
 */
package com.dranelix.android.blocking.update.view

import android.view.ViewTreeObserver
import android.widget.ImageView
import com.dranelix.android.base.utils.ImageUtils

class ImageLoadingLayoutListener(private val image: ImageView, private val imageUrl: String) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so the load runs only once; without this every later layout pass would
        // load the image again.
        image.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // For example, a measured width of 320 turns "{width}" into "320"; the replacements are
        // case-sensitive.
        ImageUtils.loadInto(image, imageUrl
                .replace("{width}", image.measuredWidth.toString(), false)
                .replace("{extension}", "webp", false))
    }

}
