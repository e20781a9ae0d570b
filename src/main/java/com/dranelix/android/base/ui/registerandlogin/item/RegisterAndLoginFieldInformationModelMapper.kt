/*
 * Turns the chosen sign-in operation and the country's address fields into the ordered list of
 * RegisterAndLoginFieldInformation that the form is built from. Only the register branch looks at
 * the address fields. There it decides whether title rows appear and attaches the country's
 * first-name and last-name AddressField to those entries, so validation can later apply the
 * country's rule.
 */
package com.dranelix.android.base.ui.registerandlogin.item

import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginFieldInformation
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.obrario.configuration.addressvalidation.pojo.AddressField
import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import javax.inject.Inject

/**
 * The fields each form shows, in order: sign-in asks for email and password; guest checkout for
 * the email and the email preference; register for the title (when the country's address form
 * has one; typed with "other"), the names by the country's rules, email, password and the email
 * preference.
 */
class RegisterAndLoginFieldInformationModelMapper @Inject constructor() {

    /**
     * Builds a fresh list on each call, and the list order is the order the rows are laid out. The
     * sign-in and checkout branches ignore the title flag and the address fields entirely.
     */
    fun get(
        signInOperation: SignInOperation,
        showTitleEditText: Boolean,
        fields: List<AddressField>?,
        countryIso: String,
    ): List<RegisterAndLoginFieldInformation> = when (signInOperation) {
        SignInOperation.SIGN_IN -> listOf(
            RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL),
            RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD),
        )
        SignInOperation.CHECKOUT -> listOf(
            RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL),
            RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE),
        )
        SignInOperation.REGISTER -> buildList {
            // A null fields list counts as empty, so no title rows are added. When any entry has
            // type PERSON_TITLE, the spinner becomes the very first row.
            if (fields.orEmpty().any { it.type == AddressFieldType.PERSON_TITLE }) {
                add(RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_SPINNER))
                // The typed-title row always sits directly after the spinner. Without a
                // PERSON_TITLE field it is never added, even when showTitleEditText is true.
                if (showTitleEditText) add(RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_EDIT_TEXT))
            }
            // The attached AddressField is null when fields is null or holds no FIRST_NAME entry.
            // That null later makes the validator fall back to the account's name rule.
            add(RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_FIRST_NAME, fields.field(AddressFieldType.FIRST_NAME)))
            add(RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_LAST_NAME, fields.field(AddressFieldType.LAST_NAME)))
            add(RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL))
            add(RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD))
            add(RegisterAndLoginFieldInformation(RegisterAndLoginFormType.REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE))
        }
    }

    /**
     * Returns null for a null receiver or when nothing matches. With duplicate types, the earliest
     * entry wins.
     */
    private fun List<AddressField>?.field(type: AddressFieldType): AddressField? = this?.firstOrNull { it.type == type }
}
