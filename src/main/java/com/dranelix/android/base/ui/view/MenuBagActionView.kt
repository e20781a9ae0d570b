package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dranelix.android.base.R

/**
 * The toolbar's bag button: the bag icon (empty or full) with the item count, or a smile in
 * place of a count too large to show, drawn over it.
 */
class MenuBagActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context)

    init {
        isClickable = true
        isFocusable = true
        contentDescription = context.getString(R.string.menu_bag_title)
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(overlayText(R.id.menu_item_bag_count, ""))
        addView(overlayText(R.id.menu_item_bag_smile, ":)").apply { visibility = GONE })
        updateIcon(true)
    }

    private fun overlayText(id: Int, text: String) = TextView(context).apply {
        this.id = id
        this.text = text
        textSize = 10f
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
    }

    fun updateIcon(isEmpty: Boolean) {
        icon.setImageResource(if (isEmpty) R.drawable.ic_menu_bag_empty else R.drawable.ic_menu_bag_full)
    }
}
