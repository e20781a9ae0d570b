/*
 * Forwards each AccountDetailsButtonStates value emitted by the collected flow straight to the
 * fragment's handleButtonStates, unchanged and unfiltered.
 */
package com.dranelix.android.base.ui.accountdetails.fragment

import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsButtonStates
import kotlinx.coroutines.flow.FlowCollector

internal class AccountDetailsButtonStatesCollector(
    private val fragment: AccountDetailsFragment
) : FlowCollector<AccountDetailsButtonStates> {
    override suspend fun emit(value: AccountDetailsButtonStates) {
        fragment.handleButtonStates(value)
    }
}
