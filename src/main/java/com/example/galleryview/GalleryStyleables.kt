/*
 * Re-exports the app's generated styleable arrays and their attribute indexes, so the gallery
 * views can read their XML attributes; each index is a position within its matching array when
 * reading obtainStyledAttributes.
 */
package com.example.galleryview

import com.dranelix.android.apps.R

/** The gallery views' styleable attributes, under the names the gallery library gives them. */
object GalleryStyleables {
    @JvmField val GalleryView: IntArray = R.styleable.GalleryView
    /**
     * Valid only as an index into the TypedArray obtained with GalleryView.
     */
    const val GalleryView_gallery__isZoomable = R.styleable.GalleryView_gallery__isZoomable
    const val GalleryView_gallery__isFullScreen = R.styleable.GalleryView_gallery__isFullScreen

    /**
     * The array to pass when reading the drag-dismiss layout's attributes.
     */
    @JvmField val gallery__ElasticDragDismissFrameLayout: IntArray = R.styleable.gallery__ElasticDragDismissFrameLayout
    /**
     * This index and the three below apply only to the gallery__ElasticDragDismissFrameLayout
     * array.
     */
    const val gallery__ElasticDragDismissFrameLayout_gallery__dragDismissDistance =
        R.styleable.gallery__ElasticDragDismissFrameLayout_gallery__dragDismissDistance
    const val gallery__ElasticDragDismissFrameLayout_gallery__dragDismissFraction =
        R.styleable.gallery__ElasticDragDismissFrameLayout_gallery__dragDismissFraction
    const val gallery__ElasticDragDismissFrameLayout_gallery__dragDismissScale =
        R.styleable.gallery__ElasticDragDismissFrameLayout_gallery__dragDismissScale
    const val gallery__ElasticDragDismissFrameLayout_gallery__dragElasticity =
        R.styleable.gallery__ElasticDragDismissFrameLayout_gallery__dragElasticity
}
