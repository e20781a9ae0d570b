package com.dranelix.android.base.ui.registerandlogin.model

/**
 * What the sign-in and register list shows: placeholders while loading, the form, a failure, or
 * the form's rows after a change.
 */
sealed class RegisterAndLoginState

data class InitLoading(val placeholders: List<RegisterAndLoginListItem>) : RegisterAndLoginState()

data class InitSuccess(val listItems: List<RegisterAndLoginListItem>) : RegisterAndLoginState()

object InitFailed : RegisterAndLoginState()

data class UpdateListItems(val listItems: List<RegisterAndLoginListItem>) : RegisterAndLoginState()
