/*
 * Binds one text field of the form. Each bind resets the field from the item: attributes, hint,
 * value, error, enabled state and listeners. Typing, the done key and autofill become section
 * events for the handler. The text-change listener is detached before any text is set and
 * reattached afterwards, both in bind and in clearEditText. The owner uses updateText to push text
 * in and unregisterAutofillCallback to drop the autofill callback.
 */
package com.dranelix.android.base.ui.registerandlogin.viewholder

import android.os.Build
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.registerandlogin.model.OnEditorActionDone
import com.dranelix.android.base.ui.registerandlogin.model.OnFormEvent
import com.dranelix.android.base.ui.registerandlogin.model.OnUpdateText
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginEditText
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginSectionEvents
import com.dranelix.android.base.ui.view.FormEditText
import com.dranelix.core.resources.toString
import com.google.android.material.textfield.TextInputLayout

/**
 * A text field of the form. Typing reports form events for its type; the done key reports
 * [OnEditorActionDone]; a value the autofill service fills in is reported as [OnUpdateText].
 */
class RegisterAndLoginEditTextViewHolder(
    parent: ViewGroup,
    handler: ViewHolderListener<RegisterAndLoginSectionEvents>?,
) : RegisterAndLoginViewHolder<RegisterAndLoginEditText>(parent, R.layout.viewtag_register_and_login_edit_text, handler) {

    private val wrapper: TextInputLayout = view(R.id.register_and_login_edit_text_wrapper)
    private val editText: FormEditText = view(R.id.register_and_login_edit_text)
    private var formType: RegisterAndLoginFormType? = null

    override fun bind(item: RegisterAndLoginEditText) {
        val context = itemView.context
        // Detach first, because bind may set the text below.
        editText.removeTextChangeListener()
        formType = item.formType
        editText.clearAttributes()
        item.textAttributes?.let { attributes ->
            attributes.inputType?.let { editText.inputType = EditorInfo.TYPE_CLASS_TEXT or it }
            attributes.imeOptions?.let { editText.imeOptions = it }
            attributes.maxLines?.let { editText.maxLines = it }
            // singleLine is an int flag: only 1 turns single-line on, and any other value such as
            // 0 turns it off.
            attributes.singleLine?.let { editText.isSingleLine = it == 1 }
            attributes.transformationMethod?.let { editText.transformationMethod = it }
            attributes.contentDescription?.let { editText.contentDescription = it.toString(context) }
            attributes.hint?.let { wrapper.hint = it.toString(context) }
            // importantForAutofill exists only from API 26, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                attributes.autofillImportantForAutofill?.let { editText.importantForAutofill = it }
            }
        }
        // Falls back to the default hint whenever the item gives none, including when
        // textAttributes is null, so a recycled row does not keep the previous hint.
        if (item.textAttributes?.hint == null) wrapper.hint = context.getString(R.string.register_and_login_title_hint)
        // Skips the update when the field already shows the value.
        if (editText.text.toString() != item.value) editText.updateText(item.value)
        // init receives the text as it stands after the update, and every event from the field is
        // tagged with this item's form type.
        editText.init(wrapper, editText.text.toString()) { event -> handler?.handle(OnFormEvent(item.formType, event)) }
        editText.setError(item.validationInformation.errorInformation?.toString(context))
        editText.isEnabled = item.enabled
        // Returning false leaves the action unconsumed, so the default handling of the done key
        // still runs.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) handler?.handle(OnEditorActionDone)
            false
        }
        // Reports the field's text as it is when autofill fires, not the value bound here.
        editText.setOnAutoFill { handler?.handle(OnUpdateText(item.formType, editText.text.toString())) }
        editText.addTextChangeListener()
        // Focus is requested only for an empty email field flagged for focus, so a filled field
        // does not take focus on each rebind.
        if (item.requestFocus && item.formType == RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL && item.value.isEmpty()) editText.requestFocus()
    }

    /** Shows a text set from outside (e.g. after autofill) without reporting it as typed. */
    fun updateText(text: String) {
        // Unlike bind and clearEditText, this leaves the text-change listener attached.
        if (editText.text.toString() != text) editText.updateText(text)
    }

    fun unregisterAutofillCallback() = editText.setOnAutoFill(null)

    fun clearEditText() {
        editText.removeTextChangeListener()
        editText.updateText(null)
        editText.setError(null)
        editText.addTextChangeListener()
    }
}
