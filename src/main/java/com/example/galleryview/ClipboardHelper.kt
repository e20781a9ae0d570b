package com.example.galleryview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.example.galleryview.fullscreen.GalleryFullScreenActivity

/** Opens the gallery full screen with the state the inline gallery saved, growing from its view. */
object ClipboardHelper {

    @JvmStatic
    fun openFullScreenGallery(fragment: Fragment, sharedView: View, bundle: Bundle) {
        val context = fragment.context ?: return
        val intent = Intent(context, GalleryFullScreenActivity::class.java).putExtras(bundle)
        val options = ActivityOptionsCompat.makeScaleUpAnimation(sharedView, 0, 0, sharedView.width, sharedView.height)
        fragment.startActivity(intent, options.toBundle())
    }
}
