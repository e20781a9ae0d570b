/*
 * A RadioGroup that can show an error message. setError gives every RadioButton a red or grey
 * border drawable, and shows or hides an extra TextView that onFinishInflate appends after the
 * inflated children. Checking any button clears the error through the listener set in init. The
 * error view is located each time as the first direct child that is a TextView but not a
 * RadioButton, so any such child placed earlier would be used in its place.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R

class ErrorRadioButtonGroup(context: Context?, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    companion object {
        /**
         * RadioGroup reports -1 as the checked id when nothing is checked.
         */
        private const val NO_SELECTION = -1
    }

    val isChecked: Boolean
        get() = checkedRadioButtonId != NO_SELECTION

    /**
     * Counts all direct children, including non-button views. With nothing checked,
     * findViewById(-1) gives null and indexOf returns -1.
     */
    val checkedPosition: Int
        get() = children().indexOf(findViewById<View>(checkedRadioButtonId))

    init {
        // RadioGroup keeps only one such listener, so setting another replaces this one, and
        // checking a button then no longer clears the error.
        setOnCheckedChangeListener { _, checkedId ->
            onCheck(checkedId)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val errorTextView = TextView(context)
        styleErrorView(errorTextView)
        // Appended after inflation, so the error view comes after the buttons declared in XML.
        addView(errorTextView)
    }

    private fun getErrorView(children: List<View>) = children.firstOrNull { it !is RadioButton && it is TextView } as? TextView

    private fun hideError(children: List<View>) {
        getErrorView(children)?.apply { visibility = View.GONE }
    }

    private fun onCheck(checkedId: Int) {
        // Clearing the selection (-1) leaves any shown error in place.
        if (checkedId != NO_SELECTION) {
            val children = children()

            hideError(children)
            updateButtonState(children, false)
        }
    }

    private fun showError(children: List<View>, errorString: String) {
        getErrorView(children)?.apply {
            visibility = View.VISIBLE
            text = errorString
        }
    }

    private fun styleErrorView(textView: TextView) {
        textView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.tab_sale_red))
            setLines(2)
            visibility = View.GONE
        }
    }

    private fun updateButtonState(children: List<View>, error: Boolean) {
        val radioButtons = children.filterIsInstance<RadioButton>()

        radioButtons.forEach {
            val backgroundDrawable: Drawable? = when (error) {
                true -> context.getDrawable(R.drawable.border_red_background)
                false -> context.getDrawable(R.drawable.border_grey_background)
            }
            it.background = backgroundDrawable
        }
    }

    /**
     * Resolves the resource and delegates, so this overload always shows an error.
     */
    fun setError(@StringRes errorRes: Int) = setError(context.getString(errorRes))

    fun setError(errorString: String?) {
        val children = children()

        updateButtonState(children, errorString != null)

        // A null string resets the buttons to grey and hides the error view; any non-null string
        // turns them red and shows it.
        errorString?.let {
            showError(children, errorString)
        } ?: hideError(children)
    }
}

// Direct child views of this group, in layout order
fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }
