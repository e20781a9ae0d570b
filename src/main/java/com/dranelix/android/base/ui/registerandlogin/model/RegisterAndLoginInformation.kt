package com.dranelix.android.base.ui.registerandlogin.model

import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.ui.base.model.PersonTitleInformation
import com.dranelix.domain.common.GdprConsent
import com.obrario.configuration.addressvalidation.pojo.AddressField

/** Everything the form is built from once the country's data is loaded. */
data class RegisterAndLoginInformation(
    val fieldInformationList: List<RegisterAndLoginFieldInformation>,
    val personTitleInformation: PersonTitleInformation,
    val languageInformation: LanguageInformation,
    val consentsInformation: ConsentsInformation,
)

/** A field the form shows, with the country's rule for it when it has one (names). */
data class RegisterAndLoginFieldInformation(
    val formType: RegisterAndLoginFormType,
    val addressField: AddressField? = null,
)

/** The consent texts of the register form: the marketing toggle and the registration terms. */
data class ConsentsInformation(
    val toggle: GdprConsent?,
    val registration: GdprConsent?,
)

/** How the person title is entered: picked from the spinner or typed ("other"). */
sealed class RegisterAndLoginTitleInputType

object TitleSpinner : RegisterAndLoginTitleInputType()

object TitleEditText : RegisterAndLoginTitleInputType()
