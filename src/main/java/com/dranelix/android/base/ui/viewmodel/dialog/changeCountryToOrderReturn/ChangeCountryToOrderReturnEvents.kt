package com.dranelix.android.base.ui.viewmodel.dialog.changeCountryToOrderReturn

/**
 * What the dialog that moves the app to an order's country shows.
 */
sealed class ChangeCountryToOrderReturnEvents

object Loading : ChangeCountryToOrderReturnEvents()

object Error : ChangeCountryToOrderReturnEvents()

object OnChangeCountry : ChangeCountryToOrderReturnEvents()
