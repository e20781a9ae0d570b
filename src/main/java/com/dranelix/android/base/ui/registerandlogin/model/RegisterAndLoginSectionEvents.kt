/*
 * The closed set of events a form row sends up. Singletons stand for actions without data. Data
 * classes carry a field's form type with its text or FormEvent, a URL to open, or a content key.
 * Being sealed, a when over these events can be exhaustive.
 */
package com.dranelix.android.base.ui.registerandlogin.model

import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.ui.view.FormEvent

/**
 * What a row of the sign-in and register form reports to the screen.
 */
sealed class RegisterAndLoginSectionEvents

object OnContinueAsGuestChecked : RegisterAndLoginSectionEvents()

object OnRegisterChecked : RegisterAndLoginSectionEvents()

object OnSignInChecked : RegisterAndLoginSectionEvents()

object OnEditorActionDone : RegisterAndLoginSectionEvents()

object OpenResetPassword : RegisterAndLoginSectionEvents()

object RemoveErrorMessage : RegisterAndLoginSectionEvents()

object Submit : RegisterAndLoginSectionEvents()

data class OnFormEvent(val type: RegisterAndLoginFormType, val event: FormEvent) : RegisterAndLoginSectionEvents()

data class OnUpdateText(val type: RegisterAndLoginFormType, val text: String) : RegisterAndLoginSectionEvents()

data class OpenUrl(val url: String) : RegisterAndLoginSectionEvents()

data class OpenCoreMediaContent(val key: String) : RegisterAndLoginSectionEvents()
