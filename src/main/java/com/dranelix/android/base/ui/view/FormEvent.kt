package com.dranelix.android.base.ui.view

/**
 * Events sent by FormEditText to its callback.
 */
sealed class FormEvent {

    /**
     * before and count come from TextWatcher.onTextChanged; length is the whole text's.
     */
    class OnTextChanged(
        val text: String,
        val length: Int,
        val before: Int,
        val count: Int,
        val isShowingError: Boolean
    ) : FormEvent()

    class OnValidateEditText(
        val text: String,
        val onButtonClick: Boolean
    ) : FormEvent()
}
