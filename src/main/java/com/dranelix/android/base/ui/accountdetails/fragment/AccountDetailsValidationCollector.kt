/*
 * Passes each ValidationEvents value from the collected flow unchanged to the fragment's
 * handleValidation, without filtering or transforming it.
 */
package com.dranelix.android.base.ui.accountdetails.fragment

import com.dranelix.android.base.core.validation.ValidationEvents
import kotlinx.coroutines.flow.FlowCollector

internal class AccountDetailsValidationCollector(
    private val fragment: AccountDetailsFragment
) : FlowCollector<ValidationEvents> {
    override suspend fun emit(value: ValidationEvents) {
        fragment.handleValidation(value)
    }
}
