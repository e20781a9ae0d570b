package com.example.galleryview.image.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatImageView
import com.example.galleryview.ClipboardHelper
import com.example.galleryview.ColorResources
import com.example.galleryview.StringResources
import kotlin.math.roundToInt

/**
 * An image view that shows a placeholder background until an image is set.
 */
internal class GalleryImageView @JvmOverloads constructor(
  context: Context,
  attr: AttributeSet? = null,
  defStyle: Int = 0
) : AppCompatImageView(context, attr, defStyle) {
  companion object {
    private const val DEFAULT_TAG_ID = 123456789
  }

  private var placeholderShown = true
  private var placeholderColor = ColorResources.gallery__placeholder_color
  private var currentBackgroundColour = placeholderColor

  /**
   * Returns true if the drawable is smaller than 80% of the view in both dimensions
   */
  private fun isDrawableSmall(): Boolean {
    // Example: in a 1000×800 view, a 700×600 drawable counts as small because 700 < 800 and 600 <
    // 640.
    return drawable!!.intrinsicHeight < height * 0.8f && drawable!!.intrinsicWidth < width * 0.8f
  }

  /**
   * Returns the background colour for the current placeholder state
   */
  private fun getBackgroundColour(): Int {
    val color = if (placeholderShown) placeholderColor else ColorResources.gallery__light
    return ContextCompat.getColor(context, color)
  }

  /**
   * After an image has been set
   */
  private fun onSetResource() {
    if (currentBackgroundColour != ColorResources.gallery__light) {
      updateBackgroundColor(
        ContextCompat.getColor(
          context, ColorResources.gallery__light
        )
      )
      currentBackgroundColour = ColorResources.gallery__light
    }

    // Allow user to copy image URL to their clipboard
    val tag = getTag(DEFAULT_TAG_ID)
    if (tag != null) {
      val url = tag.toString()
      // The long-click copy is only installed when the clipboard helper is enabled and the tag
      // parses as a URL.
      if (ClipboardHelper.isEnabled() && URLUtil.isValidUrl(url)) {
        setOnLongClickListener(CopyUrlLongClickListener(url, this))
      }
    }
  }

  /**
   * Updates the background color
   */
  private fun updateBackgroundColor(color: Int) {
    // Skips setBackgroundColor when the value has not changed, so repeated measures do not redraw
    // the background.
    if (currentBackgroundColour != color) {
      setBackgroundColor(color)
      currentBackgroundColour = color
    }
  }

  /**
   * Measures this image view
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

    // The width follows the height times the configured image ratio
    if (placeholderShown) {
      // The ratio string must parse as a float, otherwise toFloat() throws. Example: a height of
      // 300 with ratio 1.5 forces an exact width of 450.
      val ratio = context.getString(StringResources.gallery__image_ratio).toFloat()
      super.onMeasure(
        MeasureSpec.makeMeasureSpec(
          (MeasureSpec.getSize(heightMeasureSpec) * ratio).roundToInt(),
          MeasureSpec.EXACTLY
        ), heightMeasureSpec
      )
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
    // The background is only updated while there is no drawable or a small one, since a larger
    // image covers the view.
    if (drawable == null || isDrawableSmall()) {
      updateBackgroundColor(getBackgroundColour())
    }
  }

  /**
   * Sets the bitmap for this image view
   */
  override fun setImageBitmap(bm: Bitmap?) {
    super.setImageBitmap(bm)
    if (bm != null) {
      onSetResource()
    }
  }

  /**
   * Sets the drawable for this image view
   */
  override fun setImageDrawable(drawable: Drawable?) {
    super.setImageDrawable(drawable)
    if (drawable != null) {
      onSetResource()
    }
  }

  /**
   * Sets the resource for this image view
   */
  override fun setImageResource(resId: Int) {
    super.setImageResource(resId)
    // Unlike the bitmap and drawable setters, this runs onSetResource for every resource id,
    // including 0.
    onSetResource()
  }

  /**
   * Sets whether the placeholder is shown
   */
  fun showPlaceholder(showPlaceholder: Boolean) {
    // Only stores the flag; the width and background follow it from the next measure pass.
    this.placeholderShown = showPlaceholder
  }

  /**
   * Copies the image URL to the clipboard on long click
   */
  private class CopyUrlLongClickListener(private val url: String, private val view: GalleryImageView) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
      val tag = DEFAULT_TAG_ID.toString()
      val title = "Copied image URL: ${view.getTag(DEFAULT_TAG_ID)}"
      ClipboardHelper.copy(view.context, tag, url, title)
      // Returning false leaves the long click unconsumed, so other long-click handling still runs.
      return false
    }
  }
}
