/*
 * Three suspending extensions each collect one view model flow (state, validation or button
 * states) and route every value to the fragment through the matching collector class.
 */
package com.dranelix.android.base.ui.accountdetails.fragment

private suspend inline fun AccountDetailsFragment.observeState() {
    viewModel.state.collect(
        AccountDetailsStateCollector(
            this
        )
    )
}

private suspend inline fun AccountDetailsFragment.observeValidation() {
    viewModel.validation.collect(
        AccountDetailsValidationCollector(
            this
        )
    )
}

private suspend inline fun AccountDetailsFragment.observeButtonStates() {
    viewModel.buttonStates.collect(
        AccountDetailsButtonStatesCollector(
            this
        )
    )
}
