/*
 * Signals the dialog's country change, a single object as it carries no data.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.changeCountryToOrderReturn

object OnChangeCountry : ChangeCountryToOrderReturnEvents()
