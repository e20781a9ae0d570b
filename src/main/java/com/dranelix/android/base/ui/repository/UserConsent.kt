/*
 * Pairs an observable consent value with an observable resource-wrapped request result.
 */
package com.dranelix.android.base.ui.repository

import androidx.lifecycle.LiveData
import com.dranelix.android.base.ui.model.Resource

data class UserConsent<T, R>(
    val consent: LiveData<T>,
    val requestResult: LiveData<Resource<R>>
)
