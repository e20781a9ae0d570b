/*
 * Event pairing a sign-in operation type with the part number it concerns.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import com.dranelix.android.base.ui.activity.AccountActivity

data class RequiresSignIn(val operationType: AccountActivity.SignInOperation, val partNumber: String) : SectionEvents()
