package com.dranelix.android.base.ui.view.pinned

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose section headers stay pinned at the top: the pinned header shows the section of the
 * first visible item (the adapter is a [SectionIndexer]) and is pushed up by the next section's
 * first item. With transparency changes on, it fades as it is pushed.
 */
class PinnedHeaderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var pinnedHeaderView: View? = null
    private var enableHeaderTransparencyChanges = false
    private var scrollListener: OnScrollListener? = null
    private var unorderedList = false
    private var headerHidden = false

    /**
     * An adapter that sets the pinned header itself: its state for a position is 0 (no header),
     * 1 (shown) or 2 (the section's last row, which pushes the header up).
     */
    interface PinnedHeaderAdapter {
        fun getPinnedHeaderState(position: Int): Int

        fun configurePinnedHeader(header: View, position: Int, alpha: Int)
    }

    /** Lets a [PinnedHeaderAdapter] set up the pinned header for the first visible [position]. */
    fun configureHeaderView(position: Int) {
        val header = pinnedHeaderView ?: return
        val pinnedHeaderAdapter = adapter as? PinnedHeaderAdapter ?: return
        headerHidden = pinnedHeaderAdapter.getPinnedHeaderState(position) == 0
        if (!headerHidden) pinnedHeaderAdapter.configurePinnedHeader(header, position, 255)
        invalidate()
    }

    fun setPinnedHeaderView(view: View?) {
        pinnedHeaderView = view
        requestLayout()
    }

    fun setEnableHeaderTransparencyChanges(enable: Boolean) {
        enableHeaderTransparencyChanges = enable
    }

    /** An unordered list has no sections to pin, so no header is drawn over it. */
    fun setUnorderedList(unordered: Boolean) {
        unorderedList = unordered
        invalidate()
    }

    /** Redraws the pinned header as the list scrolls. */
    fun prepareScrollListener() {
        scrollListener?.let { removeOnScrollListener(it) }
        scrollListener = object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = invalidate()
        }.also { addOnScrollListener(it) }
    }

    /** Drops the header and the scroll listener, so the view keeps nothing of its screen. */
    fun clearReferences() {
        scrollListener?.let { removeOnScrollListener(it) }
        scrollListener = null
        pinnedHeaderView = null
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        pinnedHeaderView?.let { measureChild(it, widthSpec, heightSpec) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        pinnedHeaderView?.let { it.layout(0, 0, it.measuredWidth, it.measuredHeight) }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (unorderedList || headerHidden) return
        val header = pinnedHeaderView ?: return
        val indexer = adapter as? SectionIndexer ?: return
        val position = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: NO_POSITION
        val section = if (position == NO_POSITION) -1 else indexer.getSectionForPosition(position)
        if (section < 0) return
        if (adapter !is PinnedHeaderAdapter) (header as? TextView)?.text = indexer.sections[section].toString()
        if (header.width == 0) header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        var offset = 0
        val next = getChildAt(1)
        if (next != null && indexer.getPositionForSection(section + 1) == position + 1 && next.top < header.height) {
            offset = next.top - header.height
        }
        header.alpha = if (enableHeaderTransparencyChanges && header.height > 0) 1f + offset.toFloat() / header.height else 1f
        canvas.save()
        canvas.translate(0f, offset.toFloat())
        drawChild(canvas, header, drawingTime)
        canvas.restore()
    }
}
