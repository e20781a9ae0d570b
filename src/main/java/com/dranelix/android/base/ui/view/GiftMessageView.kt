/*
 * Inflates its layout into this vertical LinearLayout, keeps the edit text and error label found
 * there, and passes text, focus and text-change calls through to the edit text. At most one
 * TextWatcher set through setTextChangedListener is attached at a time. showErrorMessage and
 * hideErrorMessage only switch the label's visibility; hiding leaves its text in place.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dranelix.android.base.R

/**
 * The field of a gift message or label at checkout, with the error shown under it.
 */
class GiftMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editText: EditText
    private val errorText: TextView
    private var textWatcher: TextWatcher? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_gift_message, this)
        // The !! makes construction fail at once if the inflated layout lacks either id.
        editText = findViewById(R.id.gift_message_edit_text)!!
        errorText = findViewById(R.id.gift_message_error)!!
    }

    val text: CharSequence
        get() = editText.text

    fun setText(text: String) {
        editText.setText(text)
    }

    fun setFocusChangeListener(listener: ((View, Boolean) -> Unit)?) {
        editText.onFocusChangeListener = listener?.let { OnFocusChangeListener { view, hasFocus -> it(view, hasFocus) } }
    }

    /**
     * Replaces the watcher set before, if any.
     */
    fun setTextChangedListener(watcher: TextWatcher?) {
        // Removing the previous watcher first keeps repeated calls from stacking watchers on the
        // edit text; passing null just detaches the current one.
        textWatcher?.let { editText.removeTextChangedListener(it) }
        textWatcher = watcher
        watcher?.let { editText.addTextChangedListener(it) }
    }

    fun showErrorMessage(message: String) {
        errorText.text = message
        errorText.visibility = VISIBLE
    }

    fun hideErrorMessage() {
        errorText.visibility = GONE
    }
}
