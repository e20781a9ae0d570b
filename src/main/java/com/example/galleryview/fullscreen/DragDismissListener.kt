package com.example.galleryview.fullscreen

/** Told of an elastic drag on the full-screen gallery, and of the drag that dismissed it. */
interface DragDismissListener {

    /**
     * @param dragFraction how far the drag went, relative to the dismiss distance
     * @param dragTo the drag in pixels, negative upwards
     * @param percentDragAlpha how opaque the content should now be (1 at rest)
     * @param percentDragScale the scale the content is shown at
     */
    fun onDrag(dragFraction: Float, dragTo: Float, percentDragAlpha: Float, percentDragScale: Float)

    fun onDismissed()
}
