package com.dranelix.android.base.ui.fragment.product_details

import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter
import java.lang.ref.WeakReference

/**
 * Starts again the video on the product page gallery's current page, if that page is a video. The
 * screen is held weakly, so a pending post does not keep it alive.
 */
class VideoRunnable(fragment: ProductDetailsNewFragment) : Runnable {

    private val fragmentReference = WeakReference(fragment)

    override fun run() {
        val pager = fragmentReference.get()?.galleryViewPager ?: return
        val adapter = pager.adapter as? GalleryItemAdapter ?: return
        if (adapter.isVideo(pager.currentItem)) {
            adapter.resumeVideo(pager.currentItem)
        }
    }
}
