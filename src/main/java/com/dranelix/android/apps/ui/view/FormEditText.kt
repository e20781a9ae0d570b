/*
 * Text field for forms that reports edits and validation requests to one callback, and can show
 * errors through an optional TextInputLayout. init binds the layout, the initial text and the
 * callback; clear unbinds them. Text edits are reported only after addTextChangeListener has
 * attached the shared watcher. updateText changes the text without reporting it as an edit. Losing
 * focus triggers a validation event.
 */
package com.dranelix.android.apps.ui.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout
import unnamed.BaseAutoCompleteTextView
import unnamed.ShareListener
import unnamed.ThunkFunction

class FormEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : BaseAutoCompleteTextView(context, attrs, defStyleAttr) {

    private var eventCallback: ShareListener? = null
    private var autoFillCallback: ThunkFunction? = null
    /**
     * Set only for the duration of updateText's setText, so that programmatic updates are not
     * reported as user edits.
     */
    private var ignoreTextChange = false
    private var isTrailingWhiteSpacesAllowed = false
    private var wrapper: TextInputLayout? = null

    init {
        textAlignment = TEXT_ALIGNMENT_VIEW_START
    }

    private val textListener = object : TextWatcher {

        // Holds the text from before the change, so onTextChanged can skip changes that leave the
        // text the same.
        private var currentText: String? = null

        override fun afterTextChanged(s: Editable?) {
            currentText = null
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            currentText = s?.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Example: setText with the same content it already has produces no event.
            if(s?.toString() == currentText || ignoreTextChange) return

            s?.let { eventCallback?.invoke(OnTextChanged(it.toString(), before, count, isShowingError)) }
        }

    }

    /**
     * The same watcher object is used here and in removeTextChangeListener, so calling add twice
     * registers it twice.
     */
    fun addTextChangeListener() {
        addTextChangedListener(textListener)
    }

    override fun autofill(value: AutofillValue?) {
        super.autofill(value)
        // Runs after the framework has applied the autofilled value.
        autoFillCallback?.invoke()
    }

    fun clear() {
        wrapper = null
        // Clearing the text happens before the callback is dropped, so an attached watcher can
        // still report it.
        setText(null)
        eventCallback = null
        isTrailingWhiteSpacesAllowed = false
    }

    fun clearAttributes() {
        transformationMethod = null
        contentDescription = null
        imeOptions = EditorInfo.IME_NULL
        inputType = InputType.TYPE_NULL
        maxLines = 1
        setAutofillHints(null)
    }

    fun init(
        wrapper: TextInputLayout? = null,
        text: String? = null,
        isErrorEnabled: Boolean = true,
        isTrailingWhiteSpacesAllowed: Boolean = false,
        eventCallback: ShareListener
    ) {
        this.wrapper = wrapper
        wrapper?.isErrorEnabled = isErrorEnabled

        // The text is set before the new callback is stored, so the new callback is not told about
        // the initial text.
        setText(text)
        this.isTrailingWhiteSpacesAllowed = isTrailingWhiteSpacesAllowed
        this.eventCallback = eventCallback
    }

    /**
     * False when there is no wrapper or when the wrapper has no error text.
     */
    private val isShowingError get() = (wrapper?.error?.length ?: 0) > 0

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        // Trimming runs on focus gain and on focus loss; if it changes the text, the watcher
        // reports the change as an edit.
        if (!isTrailingWhiteSpacesAllowed) {
            setText(text.trim())
        }

        if (!focused) {
            // Validation on blur uses withErrors false.
            validate()
        } 
    }
    
    fun removeTextChangeListener() {
        removeTextChangedListener(textListener)
    }

    fun setError(error: String?) {
        wrapper?.error = error
    }

    fun setOnAutoFill(callback: ThunkFunction?) {
        this.autoFillCallback = callback
    }

    fun updateText(text: String?, shouldValidate: Boolean = false) {
        // The flag must be reset right after setText, or later user edits would be silently
        // dropped.
        ignoreTextChange = true
        setText(text)
        ignoreTextChange = false

        if (shouldValidate) {
            validate()
        }
    }

    fun validate(withErrors: Boolean = false) {
        // Sends the current text; handling withErrors is left to the callback.
        eventCallback?.invoke(OnValidateEditText(text.toString(), withErrors))
    }

}
