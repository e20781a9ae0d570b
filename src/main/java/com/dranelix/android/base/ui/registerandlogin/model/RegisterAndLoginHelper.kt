/*
 * Holds the form's entered values as an immutable RegisterAndLoginHelper, which
 * RegisterAndLoginHelperManager replaces with a copy on each edit. On submit it is turned into one
 * of three transaction objects. value and update map every form type to the same property, so a
 * value written through update reads back through value. Both title form types share the single
 * title property. Every value is text except the email preference, a Boolean converted to and from
 * a string.
 */
package com.dranelix.android.base.ui.registerandlogin.model

import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_FIRST_NAME
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_LAST_NAME
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_MARKETING_PREFERENCE
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_PREFERRED_LANGUAGE
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_EDIT_TEXT
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_SPINNER

/**
 * What the user has entered in the sign-in, register or guest form so far. The title is null
 * when none is chosen and empty while "other" is chosen and nothing is typed yet.
 */
data class RegisterAndLoginHelper(
    val email: String? = null,
    val password: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val title: String? = null,
    val receiveEmailPreference: Boolean = false,
    val preferredLanguage: String? = null,
    val marketingPreference: String? = null,
) {
    /** Clears every entered value, keeping the email the form was opened with. */
    fun reset(): RegisterAndLoginHelper = RegisterAndLoginHelper(email = email)

    /**
     * The when covers every RegisterAndLoginFormType without an else branch, so a new form type
     * fails to compile here until it is mapped.
     */
    fun value(formType: RegisterAndLoginFormType): String? = when (formType) {
        REGISTER_AND_LOGIN_EMAIL -> email
        REGISTER_AND_LOGIN_PASSWORD -> password
        REGISTER_AND_LOGIN_FIRST_NAME -> firstName
        REGISTER_AND_LOGIN_LAST_NAME -> lastName
        // Spinner and typed title read the same property, so picking from the spinner and typing
        // after "other" overwrite each other.
        REGISTER_AND_LOGIN_TITLE_SPINNER, REGISTER_AND_LOGIN_TITLE_EDIT_TEXT -> title
        REGISTER_AND_LOGIN_PREFERRED_LANGUAGE -> preferredLanguage
        REGISTER_AND_LOGIN_MARKETING_PREFERENCE -> marketingPreference
        // Always "true" or "false", never null, so this field never reads as empty.
        REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE -> receiveEmailPreference.toString()
    }

    /**
     * An unset email or password becomes an empty string rather than null.
     */
    fun toSignInTransaction() = SignInTransaction(email.orEmpty(), password.orEmpty())

    /**
     * Arguments follow RegisterTransaction's declaration order. Names, email and password are sent
     * as empty strings when unset, while the preferences and title stay null.
     */
    fun toRegisterTransaction() = RegisterTransaction(
        firstName.orEmpty(), lastName.orEmpty(), email.orEmpty(), password.orEmpty(),
        receiveEmailPreference, preferredLanguage, marketingPreference, title,
    )

    /**
     * Carries only the email and the preferences; the password, names and title are not part of a
     * guest checkout.
     */
    fun toContinueAsGuestTransaction() = ContinueAsGuestTransaction(email.orEmpty(), receiveEmailPreference, preferredLanguage, marketingPreference)
}

data class SignInTransaction(val email: String, val password: String)

data class RegisterTransaction(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val receiveEmailPreference: Boolean,
    val preferredLanguage: String?,
    val marketingPreference: String?,
    val title: String?,
)

data class ContinueAsGuestTransaction(
    val email: String,
    val receiveEmailPreference: Boolean,
    val preferredLanguage: String?,
    val marketingPreference: String?,
)

/** Builds and updates [RegisterAndLoginHelper] one field at a time. */
object RegisterAndLoginHelperManager {

    /**
     * Produces the same state that reset leaves behind: only the email is set.
     */
    fun init(email: String?): RegisterAndLoginHelper = RegisterAndLoginHelper(email = email)

    /**
     * Returns a copy with one property replaced; the helper passed in is left as it was.
     */
    fun update(formType: RegisterAndLoginFormType, helper: RegisterAndLoginHelper, value: String?): RegisterAndLoginHelper = when (formType) {
        REGISTER_AND_LOGIN_EMAIL -> helper.copy(email = value)
        REGISTER_AND_LOGIN_PASSWORD -> helper.copy(password = value)
        REGISTER_AND_LOGIN_FIRST_NAME -> helper.copy(firstName = value)
        REGISTER_AND_LOGIN_LAST_NAME -> helper.copy(lastName = value)
        REGISTER_AND_LOGIN_TITLE_SPINNER, REGISTER_AND_LOGIN_TITLE_EDIT_TEXT -> helper.copy(title = value)
        REGISTER_AND_LOGIN_PREFERRED_LANGUAGE -> helper.copy(preferredLanguage = value)
        REGISTER_AND_LOGIN_MARKETING_PREFERENCE -> helper.copy(marketingPreference = value)
        // String?.toBoolean is true only for "true" ignoring case, so null or any other text
        // clears the preference.
        REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE -> helper.copy(receiveEmailPreference = value.toBoolean())
    }

    /**
     * Only the email-preference form type reacts to a checked state. Every other form type returns
     * the very same helper instance.
     */
    fun update(formType: RegisterAndLoginFormType, helper: RegisterAndLoginHelper, isChecked: Boolean): RegisterAndLoginHelper = when (formType) {
        REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE -> helper.copy(receiveEmailPreference = isChecked)
        else -> helper
    }
}
