/*
 * Passes each AccountDetailsEvents value from the collected flow unchanged to the fragment's
 * handleState, without filtering or transforming it.
 */
package com.dranelix.android.base.ui.accountdetails.fragment

import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsEvents
import kotlinx.coroutines.flow.FlowCollector

internal class AccountDetailsStateCollector(
    private val fragment: AccountDetailsFragment
) : FlowCollector<AccountDetailsEvents> {
    override suspend fun emit(value: AccountDetailsEvents) {
        fragment.handleState(value)
    }
}
