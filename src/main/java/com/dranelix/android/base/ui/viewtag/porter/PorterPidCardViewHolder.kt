/*
 * Fills a product card row from a Summary: designer, short description and an image sized to half
 * the screen width. A per-bind gesture detector turns a confirmed single tap on the whole row into
 * an open-details callback. The share icon hands the same Summary to a separate callback.
 */
package com.dranelix.android.base.ui.viewtag.porter

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.android.base.utils.model.ImageFactory
import com.dranelix.porterdigital.Summary

class PorterPidCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val image by bind<ImageView>(R.id.pid_card_product_image)
    private val designer by bind<TextView>(R.id.pid_card_product_designer)
    private val description by bind<TextView>(R.id.pid_card_product_description)
    private val share by bind<ImageView>(R.id.pid_card_share_icon)

    /**
     * The lint suppression covers setting a raw touch listener on itemView without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindView(summary: Summary?,
                 openProductDetailsClickFun: (Int, String) -> Unit,
                 onShareClickFun: (Summary) -> Unit) {
        // A null summary sets nothing, so a recycled row keeps whatever the previous bind put in
        // it.
        summary?.let {
            designer.text = summary.designerName
            description.text = summary.shortDescription

            // The requested width is half of what ViewUtils.getScreenWidth returns: a width of
            // 1080 gives 540.
            val screenSize = ViewUtils.getScreenWidth(itemView.context) / 2
            // With no image views listed, an empty string is passed in their place.
            val imageView = summary.imageViews.firstOrNull() ?: ""
            val imageUrl = ImageFactory.buildUrlFromImageTemplate(summary.imageTemplate, screenSize, imageView)
            image.loadInto(imageUrl, true)

            // A new detector is built on every bind, and it captures this summary's pid and
            // designer name.
            val gestureHandler = getGestureHandler {
                openProductDetailsClickFun(summary.pid, summary.designerName)
            }
            // Setting the listener replaces the one from any earlier bind, so only the current
            // summary's tap callback can fire. The detector's result is returned as the consumed
            // flag.
            itemView.setOnTouchListener { _, event -> gestureHandler.onTouchEvent(event) }

            share.setOnClickListener {
                onShareClickFun(summary)
            }
        }
    }

    // Only a confirmed single tap triggers the callback; flings and scrolls are consumed.
    private fun getGestureHandler(onTap: () -> Unit): GestureDetectorCompat {
        return GestureDetectorCompat(itemView.context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown lets the detector keep receiving the gesture's later
            // events. Without it, the confirmed-tap callback would not be reached.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onTap()
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return true
            }

            // Returning false here means nothing acts on the raw tap-up. The callback waits for
            // onSingleTapConfirmed, which does not fire when the touch becomes a double tap.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return true
            }
        })
    }
}
