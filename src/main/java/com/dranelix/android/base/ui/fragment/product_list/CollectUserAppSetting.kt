/*
 * On each emitted setting, refreshes the loaded state if the user is authenticated and otherwise
 * navigates back.
 */
package com.dranelix.android.base.ui.fragment.product_list

private suspend inline fun ProductListOldFragment.collectUserAppSetting() {
    // A null flow means nothing is collected and the function returns at once.
    userAppSetting.flow()?.collect {
        if (viewModel.isUserAuthenticated()) {
            onDataLoaded(viewModel.isListEmpty(), !viewModel.isOriginalRequest())
        } else {
            onBackPress()
        }
    }
}
