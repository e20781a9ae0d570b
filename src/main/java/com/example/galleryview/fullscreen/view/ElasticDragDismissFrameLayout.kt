package com.example.galleryview.fullscreen.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.example.galleryview.GalleryStyleables
import com.example.galleryview.animation.InterpolatorUtils
import com.example.galleryview.fullscreen.DragDismissListener
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.min

/**
 * A [FrameLayout] which responds to nested scrolls to create drag-dismissable layouts.
 * Applies an elasticity factor to reduce movement as you approach the given dismiss distance.
 * Optionally also scales down content during drag.
 */
internal class ElasticDragDismissFrameLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
  private var dragDismissDistance: Float = Float.MAX_VALUE
  private var dragDismissFraction = -1f
  private var dragDismissScale = 1f
  private var scaleEnabled: Boolean = false
  private var dragElasticity: Float = 0.8f
  private var touchAction = 0
  private var draggingDown = false
  private var draggingUp = false
  private var totalDrag = 0f
  private var listeners = mutableListOf<DragDismissListener>()

  init {
    val typedArray = context.obtainStyledAttributes(
      attrs, GalleryStyleables.gallery__ElasticDragDismissFrameLayout, 0, 0
    )
    // A fixed distance takes precedence; the fraction is only read when no distance is given.
    if (typedArray.hasValue(GalleryStyleables.gallery__ElasticDragDismissFrameLayout_gallery__dragDismissDistance)) {
      dragDismissDistance = typedArray.getDimensionPixelSize(
        GalleryStyleables.gallery__ElasticDragDismissFrameLayout_gallery__dragDismissDistance,
        0
      ).toFloat()
    } else if (typedArray.hasValue(GalleryStyleables.gallery__ElasticDragDismissFrameLayout_gallery__dragDismissFraction)) {
      dragDismissFraction = typedArray.getFloat(
        GalleryStyleables.gallery__ElasticDragDismissFrameLayout_gallery__dragDismissFraction,
        dragDismissFraction
      )
    }
    if (typedArray.hasValue(GalleryStyleables.gallery__ElasticDragDismissFrameLayout_gallery__dragDismissScale)) {
      dragDismissScale = typedArray.getFloat(
        GalleryStyleables.gallery__ElasticDragDismissFrameLayout_gallery__dragDismissScale,
        dragDismissScale
      )
      // Scaling is only switched on when a scale other than 1 is configured.
      scaleEnabled = dragDismissScale != 1f
    }
    if (typedArray.hasValue(GalleryStyleables.gallery__ElasticDragDismissFrameLayout_gallery__dragElasticity)) {
      dragElasticity = typedArray.getFloat(
          GalleryStyleables.gallery__ElasticDragDismissFrameLayout_gallery__dragElasticity,
        dragElasticity
      )
    }
    typedArray.recycle()
  }

  private fun notifyDismissed() {
    if (listeners.isNotEmpty()) {
      for (listener in listeners) {
        listener.onDismissed()
      }
    }
  }

  private fun notifyDrag(
    dragFraction: Float,
    dragTo: Float,
    percentDragAlpha: Float,
    percentDragScale: Float
  ) {
    if (listeners.isNotEmpty()) {
      for (listener in listeners) {
        listener.onDrag(dragFraction, dragTo, percentDragAlpha, percentDragScale)
      }
    }
  }

  private fun applyDrag(dy: Int) {
    if (dy == 0) {
      return
    }

    // track the total drag
    totalDrag += dy

    when {
      // track dragging down
      dy < 0 && !draggingUp && !draggingDown -> {
        draggingDown = true
        if (scaleEnabled) {
          pivotY = height.toFloat()
        }
      }

      // track draggingUp
      dy > 0 && !draggingDown && !draggingUp -> {
        draggingUp = true
        if (scaleEnabled) {
          pivotY = 0f
        }
      }
    }

    // how far have we dragged relative to the distance to perform a dismiss (0-1 where 1 = dismiss
    // distance). Decreasing logarithmically as we approach the limit.
    var dragFraction = log10(1 + (abs(totalDrag) / dragDismissDistance).toDouble())
        .toFloat()

    // calculate the desired translation given the drag fraction
    var dragTo = dragFraction * dragDismissDistance * dragElasticity
    if (draggingUp) {
      // as we use the absolute magnitude when calculating the drag, need to invert if dragging up.
      dragTo *= -1f
    }
    translationY = dragTo

    if (scaleEnabled) {
      // Example: a scale of 0.95 at fraction 0.301 gives 1 - 0.05 * 0.301 ≈ 0.985.
      val scale = 1 - (1 - dragDismissScale) * dragFraction
      scaleX = scale
      scaleY = scale
    }

    // if we've reversed direction and gone past the settle point then clear the flags to allow
    // the list to get the scroll events & reset any transforms
    if (draggingDown && totalDrag >= 0 || draggingUp && totalDrag <= 0) {
      totalDrag = 0f
      dragTo = 0f
      dragFraction = 0f
      draggingDown = false
      draggingUp = false
      this.translationY = 0f
      scaleX = 1f
      scaleY = 1f
    }
    notifyDrag(
      dragFraction, dragTo, min(1f, abs(totalDrag) / dragDismissDistance), totalDrag
    )
  }

  fun addListener(listener: DragDismissListener) {
    listeners.add(listener)
  }

  fun removeListener(listener: DragDismissListener) {
    if (listeners.size > 0) {
      listeners.remove(listener)
    }
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    // A null event is recorded as action 0.
    touchAction = ev?.action ?: 0
    return super.onInterceptTouchEvent(ev)
  }

  override fun onNestedPreScroll(
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray
  ) {
    // if we're in a drag gesture and the user reverses up then we should take those events
    if (draggingDown && dy > 0 || draggingUp && dy < 0) {
      applyDrag(dy)
      consumed!![1] = dy
    }
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int
  ) {
    applyDrag(dyUnconsumed)
  }

  override fun onSizeChanged(
    w: Int,
    h: Int,
    oldw: Int,
    oldh: Int
  ) {
    super.onSizeChanged(w, h, oldw, oldh)

    // if we don't have a fixed dismiss distance then use our height & fraction to calculate
    if (dragDismissFraction > 0f) {
      // Example: a fraction of 0.5 on a height of 1600 gives a dismiss distance of 800. A fraction
      // at or below 0 leaves the fixed distance in place.
      dragDismissDistance = h * dragDismissFraction
    }
  }

  override fun onStartNestedScroll(
    child: View,
    target: View,
    nestedScrollAxes: Int
  ): Boolean {
    // we only care about vertical scrolls
    return nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0
  }

  override fun onStopNestedScroll(child: View) {
    // With the default distance of Float.MAX_VALUE this never holds, so without a configured
    // distance or fraction the layout only settles back.
    if (abs(totalDrag) >= dragDismissDistance) {
      notifyDismissed()
    } else { // settle back to natural position
      // touchAction is the last action seen in onInterceptTouchEvent. If it was a press,
      // transforms are cleared at once instead of animated.
      if (touchAction == MotionEvent.ACTION_DOWN) {
        // reset at once while a touch is down
        translationY = 0f
        scaleX = 1f
        scaleY = 1f
      } else {
        animate()
          .translationY(0f)
          .scaleX(1f)
          .scaleY(1f)
          .setDuration(200L)
          .setInterpolator(InterpolatorUtils.getInterpolator(context))
          .setListener(null)
          .start()
      }
      totalDrag = 0f
      draggingUp = false
      draggingDown = false
      notifyDrag(0f, 0f, 0f, 0f)
    }
  }
}
