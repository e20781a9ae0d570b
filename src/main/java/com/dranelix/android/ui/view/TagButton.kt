/*
 * A FrameLayout that inflates its own layout holding an optional icon and label. It reads both
 * from XML attributes at construction, keeps them in fields, and applies them to the inflated
 * views once inflation finishes. After that, callers can change the label or hide it after a
 * delay.
 */
package com.dranelix.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.dranelix.android.ui.R
import com.dranelix.android.ui.databinding.ViewTagButtonBinding

/**
 * Simple taggable button with support for icons and label fading over time
 */
class TagButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_FADE_OUT_DELAY = 2000L
    }

    private val binding: ViewTagButtonBinding

    /**
     * These two fields hold the attribute values until onFinishInflate applies them; a missing
     * label attribute becomes an empty string.
     */
    private var tagIcon: Drawable? = null
    private var tagLabel: String = ""

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagButton)
        tagIcon = typedArray.getDrawable(R.styleable.TagButton_tagIcon)
        tagLabel = typedArray.getString(R.styleable.TagButton_tagLabel) ?: ""
        typedArray.recycle()
        // Passing true for attachToRoot adds the inflated layout as this view's child.
        binding = ViewTagButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null drawable hides the icon view; any other drawable is shown in it.
     */
    private fun setTagIcon(drawable: Drawable?) {
        drawable?.run {
            binding.tagIcon.isVisible = true
            binding.tagIcon.setImageDrawable(this)
        } ?: run {
            binding.tagIcon.isVisible = false
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setTagIcon(tagIcon)
        setTabLabel(tagLabel)
    }

    /**
     * Sets a provided string to the tag label
     */
    fun setTabLabel(label: String) {
        // An empty label changes nothing, so any text and visibility set earlier stay as they
        // were.
        if (label.length > 0) {
            binding.tagLabel.text = label
            binding.tagLabel.isVisible = true
        }        
    }

    /**
     * Fades out the label after the provided delay
     */
    fun fadeOutLabelOverTime(delay: Long = DEFAULT_FADE_OUT_DELAY) {
        // Only schedules while attached; with the default delay, the label is emptied and hidden
        // 2000 ms later on this view's message queue.
        if (isAttachedToWindow) {
            postDelayed({
                binding.tagLabel.text = ""
                binding.tagLabel.isVisible = false
            }, delay)
        }
    }

    /**
     * Ends pending transitions and animations on detach
     */
    override fun onDetachedFromWindow() {
        TransitionManager.endTransitions(this)
        clearAnimation()
        super.onDetachedFromWindow()
    }
}
