package com.example.galleryview

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a gallery page's still image (a video's thumbnail) into its view. */
object ThumbnailLoader {
    fun loadImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
