/*
 * Collects per-validator results and posts whether every recorded field is valid.
 */
package com.dranelix.android.base.ui.livedata

import androidx.lifecycle.MutableLiveData

import com.dranelix.android.base.ui.view.factory.ValidatorFactory

import java.util.HashMap

class FormValidationLiveData : MutableLiveData<Boolean>() {
    val areFieldsValid: MutableLiveData<Boolean> = MutableLiveData()
    val validationState = HashMap<String, Boolean>()
    val validationOldState = HashMap<Int, Boolean>()

    init {
        validationState.clear()
        areFieldsValid.postValue(false)
    }

    fun onValidation(validator: ValidatorFactory.ValidatorType, isValid: Boolean) {
        // Keyed by the validator's string form, so a repeat call overwrites its earlier result.
        validationState[validator.toString()] = isValid
        // ANDs all stored results, so {A=true, B=false} posts false.
        areFieldsValid.postValue(validationState.values.reduce { acc, b -> acc && b })
    }
}
