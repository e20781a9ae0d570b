package com.dranelix.android.base.ui.view

/**
 * A form check box was checked or unchecked.
 */
class OnChecked(val isChecked: Boolean) : FormEvent()

/**
 * One of a form's options (e.g. a language or a department) was chosen.
 */
class OnCheckedOption(val selectedOption: Any?) : FormEvent()
