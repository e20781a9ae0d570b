package com.dranelix.android.base.ui.viewmodel.dialog.changeCountryToOrderReturn

/**
 * The states of the dialog that moves the app to the order's country before a return.
 */
sealed class ChangeCountryToOrderReturnEvents
