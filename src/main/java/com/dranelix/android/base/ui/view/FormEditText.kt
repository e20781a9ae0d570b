/*
 * Text field that reports edits and validation requests to a callback as FormEvent objects, and
 * shows errors through an optional TextInputLayout. init sets the callback, but
 * addTextChangeListener must be called separately to get OnTextChanged events. Losing focus trims
 * the text and sends OnValidateEditText. validityOnTextChanged installs one replaceable rule check
 * that runs after each edit and again from validate.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import rx.Observable
import rx.subjects.PublishSubject

class FormEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    var wrapper: TextInputLayout? = null
        private set
    private var eventCallback: ((FormEvent) -> Unit)? = null
    private var isTrailingWhiteSpacesAllowed: Boolean = false
    private var autoFillCallback: (() -> Unit)? = null
    /**
     * Set by updateText so programmatic text sends no OnTextChanged; the rule check from
     * validityOnTextChanged still runs.
     */
    private var ignoreTextChange: Boolean = false
    private var recheck: ((String) -> Unit)? = null
    private var checkWatcher: TextWatcher? = null
    private val textListener: TextWatcher = object : TextWatcher {
        // Holds the text before a change, so changes that leave the string equal send no event,
        // such as a trim that removes nothing.
        private var currentText: String? = null

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            currentText = text?.toString()
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text != null && text.toString() != currentText && !ignoreTextChange) {
                eventCallback?.invoke(OnTextChanged(text.toString(), before, count, isShowingError()))
            }
        }

        override fun afterTextChanged(text: Editable?) {
            currentText = null
        }
    }

    init {
        textAlignment = TEXT_ALIGNMENT_VIEW_START
    }

    override fun autofill(value: AutofillValue?) {
        super.autofill(value)
        autoFillCallback?.invoke()
    }

    private fun isShowingError(): Boolean {
        // False when there is no wrapper or no error; true only for a non-empty error.
        return wrapper?.error?.let { it.isNotEmpty() } ?: return false
    }

    fun addTextChangeListener() {
        addTextChangedListener(textListener)
    }

    fun clear() {
        wrapper = null
        // This runs while eventCallback is still set, so a registered listener may report the
        // cleared text. The rule check and autofill callback are kept.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setAutofillHints(null)
        }
    }

    fun setWrapper(textInputLayout: TextInputLayout?) {
        wrapper = textInputLayout
    }

    fun init(textInputLayout: TextInputLayout? = null, text: String? = null, errorEnabled: Boolean = true, isTrailingWhiteSpacesAllowed: Boolean = false, eventCallback: (FormEvent) -> Unit) {
        this.wrapper = textInputLayout
        this.wrapper?.isErrorEnabled = errorEnabled
        // Set before the new callback is stored, so that callback is not told of the initial text.
        setText(text)
        this.isTrailingWhiteSpacesAllowed = isTrailingWhiteSpacesAllowed
        this.eventCallback = eventCallback
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        // Runs both when focus is gained and when it is lost; if spaces are removed, setText may
        // send OnTextChanged.
        if (!isTrailingWhiteSpacesAllowed) {
            setText(text.trim())
        }

        if (!focused) {
            validate(false)
        }
    }

    fun removeTextChangeListener() {
        removeTextChangedListener(textListener)
    }

    fun setError(message: String?) {
        wrapper?.error = message
    }

    fun setOnAutoFill(callback: (() -> Unit)?) {
        this.autoFillCallback = callback
    }

    fun updateText(text: String?, validate: Boolean = false) {
        ignoreTextChange = true
        setText(text)
        ignoreTextChange = false
        if (validate) {
            validate(false)
        }
    }

    /** Tells the form to validate the text, and checks a text already there against the field's rules (a prefilled one too). */
    fun validate(onButtonClick: Boolean = false) {
        // validateWithoutError is true unless onButtonClick is set; afterwards the stored rule
        // check runs on any non-empty text.
        eventCallback?.invoke(OnValidateEditText(text.toString(), !onButtonClick))
        validateIfNotEmpty()
    }

    /**
     * Checks the text with [isValid] on every change, unless [skipCheck] takes that change over,
     * and again on validateIfNotEmpty. A failing text shows [errorMessage] (told whether the text
     * is empty; an empty field only when [showEmptyError]) and is told to [onErrorShown]; a passing
     * one clears the error. Emits each outcome. A later call replaces this check (new rules for
     * the field).
     */
    fun validityOnTextChanged(
        isValid: (String) -> Boolean,
        errorMessage: ((isEmpty: Boolean) -> String)?,
        showEmptyError: Boolean = true,
        skipCheck: () -> Boolean = { false },
        onErrorShown: (() -> Unit)? = null,
    ): Observable<Boolean> {
        // PublishSubject has no initial value, so subscribers see only later outcomes. A later
        // call returns a new subject, and this one stops receiving.
        val validity = PublishSubject.create<Boolean>()
        val check = { text: String ->
            val valid = isValid(text)
            val showError = !valid && (text.isNotEmpty() || showEmptyError)
            setError(if (showError) errorMessage?.invoke(text.isEmpty()) else null)
            if (showError) onErrorShown?.invoke()
            validity.onNext(valid)
        }
        recheck = check
        // Removes the previous rule watcher so only the latest rules run.
        checkWatcher?.let { removeTextChangedListener(it) }
        // doAfterTextChanged adds the watcher and returns it; it is kept so a later call can
        // remove it.
        checkWatcher = doAfterTextChanged { if (!skipCheck()) check(it?.toString().orEmpty()) }
        return validity
    }

    /** Runs validityOnTextChanged's check on the text now in the field, unless it is empty. */
    fun validateIfNotEmpty() {
        text.toString().takeIf { it.isNotEmpty() }?.let { recheck?.invoke(it) }
    }
}
