package com.example.galleryview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import android.widget.Toast
import com.dranelix.core.utils.ApplicationUtils
import com.example.galleryview.fullscreen.GalleryFullScreenActivity

/**
 * Opens the gallery full screen with the state the inline gallery saved, growing from its view;
 * in debug builds, copies an image's address to the clipboard.
 */
object ClipboardHelper {

    /** The request code the product pages read the full-screen gallery's result under. */
    const val FULL_SCREEN_GALLERY_REQUEST_CODE = 100

    @JvmStatic
    fun isEnabled(): Boolean = ApplicationUtils.isDebug

    /** Puts [text] on the clipboard under [label] and says so with [message]. */
    @JvmStatic
    fun copy(context: Context, label: String, text: String, message: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun openFullScreenGallery(fragment: Fragment, sharedView: View, bundle: Bundle) {
        val context = fragment.context ?: return
        val intent = Intent(context, GalleryFullScreenActivity::class.java).putExtras(bundle)
        val options = ActivityOptionsCompat.makeScaleUpAnimation(sharedView, 0, 0, sharedView.width, sharedView.height)
        // The gallery hands back its position, which the product page resumes at (request 100).
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, FULL_SCREEN_GALLERY_REQUEST_CODE, options.toBundle())
    }
}
