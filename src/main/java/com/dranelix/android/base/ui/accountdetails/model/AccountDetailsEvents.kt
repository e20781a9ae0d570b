package com.dranelix.android.base.ui.accountdetails.model

import androidx.annotation.StringRes
import com.dranelix.core.resources.StringResource

/** What the account details screen is told to show. */
sealed class AccountDetailsEvents

object OnLoading : AccountDetailsEvents()

object OnLoadingError : AccountDetailsEvents()

object HideLoading : AccountDetailsEvents()

data class ShowSnackBar(@StringRes val message: Int) : AccountDetailsEvents()

/** The user's values for every section, and what the form offers (titles, languages). */
data class OnLoaded(
    val accountUserDetails: AccountUserDetails,
    val details: AccountDetailsEmail,
    val accountPassword: AccountDetailsPassword,
    val emailPreferences: AccountDetailsEmailPreferences,
    val accountDetailsInformation: AccountDetailsInformation,
) : AccountDetailsEvents()

/** The shop asks for a captcha before it takes the update of this section. */
data class ShowNaptcha(val updateType: UpdateType?) : AccountDetailsEvents()

/** The update of this section failed with this message. */
data class ShowUpdateError(val updateType: UpdateType?, val message: StringResource) : AccountDetailsEvents()
