package com.dranelix.android.base.ui.adapter.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether every field of the address form currently passes its validation. Each field row reports
 * its own answer under its view type; the form is valid only when every reported field is valid.
 */
class AddressValidationState {

    private val fields = mutableMapOf<Int, Boolean>()
    private val valid = MutableLiveData<Boolean>()

    fun isValid(): LiveData<Boolean> = valid

    fun setFieldValid(viewType: Int, isValid: Boolean) {
        fields[viewType] = isValid
        valid.value = fields.values.all { it }
    }

    /** Forgets the fields of the previous country's form. */
    fun clear() {
        fields.clear()
        valid.value = false
    }
}
