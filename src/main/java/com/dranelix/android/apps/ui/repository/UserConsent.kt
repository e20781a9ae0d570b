/*
 * Pairs a live consent stream with the live result state of one request.
 */
package com.dranelix.android.apps.ui.repository

import android.arch.lifecycle.LiveData
import com.dranelix.android.apps.ui.model.Resource

data class UserConsent<T, R>(val consent: LiveData<T>, val requestResult: LiveData<Resource<R>>)
