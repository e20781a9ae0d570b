/*
 * Hosts a gallery view full screen. Resources and starting item and video positions arrive either
 * as launching Intent extras or from saved state, and onCreate hands them to the gallery view. The
 * view's live positions are written to saved state across recreation and returned as the activity
 * result on finish. The swipe-to-dismiss listener is added in onCreate and removed in onDestroy.
 */
package com.example.galleryview.fullscreen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.galleryview.databinding.GalleryFullScreenBinding
import com.example.galleryview.model.Resource

/**
 * Shows a gallery of resources full screen and returns the current positions when finished.
 */
internal class GalleryFullScreenActivity : AppCompatActivity() {
  companion object {
    /**
     * The same keys serve the launching extras, the saved state and the result Intent.
     */
    private const val KEY_RESOURCES = "RESOURCES"
    private const val KEY_GALLERY_ITEM_POSITION = "GALLERY_ITEM_POSITION"
    private const val KEY_GALLERY_VIDEO_POSITION = "GALLERY_VIDEO_POSITION"
  }

  private lateinit var galleryFullScreenBinding: GalleryFullScreenBinding
  private lateinit var swipeToDismissSystemFadeListener: SwipeToDismissSystemFadeListener
  private var resources = emptyList<Resource>()
  private var galleryItemPosition = 0
  private var galleryVideoPosition = 0L

  private fun restoreState(savedInstanceState: Bundle?) {
    // Saved state wins over the launching extras; if both are null, the fields keep their defaults
    // of an empty list and position 0.
    val bundle = savedInstanceState ?: intent.extras
    if (bundle != null) {
      resources = bundle.getParcelableArrayList<Resource>(KEY_RESOURCES)?.toList() ?: emptyList()
      galleryItemPosition = bundle.getInt(KEY_GALLERY_ITEM_POSITION, 0)
      galleryVideoPosition = bundle.getLong(KEY_GALLERY_VIDEO_POSITION, 0)
    }
  }

  override fun finish() {
    val result = Intent()
    // Positions are read from the gallery view, not the fields, so the caller gets where the user
    // ended up.
    result.putExtra(KEY_GALLERY_ITEM_POSITION, galleryFullScreenBinding.galleryView.galleryPosition)
    result.putExtra(KEY_GALLERY_VIDEO_POSITION, galleryFullScreenBinding.galleryView.getVideoPosition())
    setResult(RESULT_OK, result)
    super.finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    galleryFullScreenBinding = GalleryFullScreenBinding.inflate(layoutInflater)
    setContentView(galleryFullScreenBinding.root)

    swipeToDismissSystemFadeListener = SwipeToDismissSystemFadeListener(this)
    galleryFullScreenBinding.dismissLayout.addListener(swipeToDismissSystemFadeListener)

    // Must come before setResources so the view starts at the restored positions rather than the
    // defaults.
    restoreState(savedInstanceState)
    galleryFullScreenBinding.galleryView.setResources(
      resources = resources,
      lifecycle = lifecycle,
      galleryPosition = galleryItemPosition,
      videoPosition = galleryVideoPosition
    )
  }

  override fun onDestroy() {
    galleryFullScreenBinding.dismissLayout.removeListener(swipeToDismissSystemFadeListener)
    super.onDestroy()
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // Only the fields are refreshed here; the gallery view already got these positions in
    // onCreate.
    restoreState(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // A new ArrayList is built because putParcelableArrayList takes an ArrayList, not a List.
    outState.putParcelableArrayList(KEY_RESOURCES, ArrayList(resources))
    outState.putInt(KEY_GALLERY_ITEM_POSITION, galleryFullScreenBinding.galleryView.galleryPosition)
    outState.putLong(KEY_GALLERY_VIDEO_POSITION, galleryFullScreenBinding.galleryView.getVideoPosition())
  }
}
