/*
 * Checks which form fields RegisterAndLoginFieldInformationModelMapper.get returns for each
 * sign-in operation, given a country's address fields. Sign-in and guest checkout ask for a fixed
 * pair of fields whatever the country. Register asks for names, email, password and the email
 * preference. It adds title rows only when the country's fields include a person title, and adds a
 * typed title row when asked for one.
 */
package com.dranelix.android.base.ui.registerandlogin

import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_FIRST_NAME
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_LAST_NAME
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_EDIT_TEXT
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_SPINNER
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginFieldInformationModelMapper
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.obrario.configuration.addressvalidation.pojo.AddressField
import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which fields each form asks for, and the country rules the name fields take. */
class RegisterAndLoginFieldInformationModelMapperTest {

    private val mapper = RegisterAndLoginFieldInformationModelMapper()
    private val firstName = AddressField(AddressFieldType.FIRST_NAME, mandatory = true, maxLength = 40)
    /**
     * A country whose address fields include a person title.
     */
    private val withTitle = listOf(AddressField(AddressFieldType.PERSON_TITLE), firstName)

    /**
     * Calls the mapper for GB and keeps only each row's form type, in order.
     */
    private fun types(operation: SignInOperation, typedTitle: Boolean, fields: List<AddressField>?) =
        mapper.get(operation, typedTitle, fields, "GB").map { it.formType }

    @Test
    fun signInAndGuestAskForLessThanRegister() {
        // Sign-in asks for email and password, even where the country has a title.
        assertEquals(listOf(REGISTER_AND_LOGIN_EMAIL, REGISTER_AND_LOGIN_PASSWORD), types(SignInOperation.SIGN_IN, false, withTitle))
        // Guest checkout asks for email and the email preference, with no password.
        assertEquals(listOf(REGISTER_AND_LOGIN_EMAIL, REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE), types(SignInOperation.CHECKOUT, false, withTitle))
    }

    @Test
    fun registerAsksForTheTitleOnlyWhereTheCountryHasOneAndTypesItUnderOther() {
        // The register fields in order, as they follow any title rows.
        val names = listOf(REGISTER_AND_LOGIN_FIRST_NAME, REGISTER_AND_LOGIN_LAST_NAME, REGISTER_AND_LOGIN_EMAIL, REGISTER_AND_LOGIN_PASSWORD, REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE)
        // With no title in the country's fields, no title rows appear, even when a typed title is
        // asked for.
        assertEquals(names, types(SignInOperation.REGISTER, true, listOf(firstName)))
        assertEquals(listOf(REGISTER_AND_LOGIN_TITLE_SPINNER) + names, types(SignInOperation.REGISTER, false, withTitle))
        // A typed title adds the title edit text directly after the spinner.
        assertEquals(listOf(REGISTER_AND_LOGIN_TITLE_SPINNER, REGISTER_AND_LOGIN_TITLE_EDIT_TEXT) + names, types(SignInOperation.REGISTER, true, withTitle))
        // The first-name row carries the country's AddressField object as given.
        assertEquals(firstName, mapper.get(SignInOperation.REGISTER, false, withTitle, "GB").first { it.formType == REGISTER_AND_LOGIN_FIRST_NAME }.addressField)
    }
}
