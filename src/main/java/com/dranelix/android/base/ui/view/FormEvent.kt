package com.dranelix.android.base.ui.view

/**
 * Events sent by FormEditText to its callback.
 */
sealed class FormEvent

/**
 * lengthBefore and lengthAfter are TextWatcher.onTextChanged's before and count.
 */
class OnTextChanged(
    val text: String,
    val lengthBefore: Int,
    val lengthAfter: Int,
    val isShowingError: Boolean
) : FormEvent()

class OnValidateEditText(
    val text: String,
    val validateWithoutError: Boolean
) : FormEvent()
