/*
 * Holds one postal address as an immutable value and builds changed copies of it one field at a
 * time. Each setter-style method returns a new AddressBuilder with one field replaced and every
 * other field copied from the current one, so calls chain as
 * builder.firstName("Ann").city("Oslo"). Most text fields are kept in private underscore
 * properties and read only through getters that trim surrounding whitespace. Setters copy the
 * other fields through those getters, so each copy also normalises any untrimmed values that came
 * in through the constructor. The instance a call is made on is never changed, so the caller must
 * keep the returned value.
 */
package com.dranelix.android.base.ui.model.pojo

/**
 * Only country has no default, so every instance starts with a non-null country string. Because
 * this is a data class, equals, hashCode and toString use the raw constructor values, including
 * the private underscore ones. Two instances built directly with " Ann" and "Ann" are therefore
 * not equal, even though firstName reads as "Ann" on both. The generated copy() sets raw values
 * directly and skips the trimming that the named methods do.
 */
data class AddressBuilder(
        val addressId: String? = null,
        val personTitle: String? = null,
        private val _firstName: String? = null,
        private val _lastName: String? = null,
        private val _addressLineOne: String? = null,
        private val _addressLineTwo: String? = null,
        private val _city: String? = null,
        private val _state: String? = null,
        val country: String,
        private val _zipCode: String? = null,
        private val _phone1: String? = null,
        private val _phone2: String? = null,
        private val _pronunciationFirstName: String? = null,
        private val _pronunciationLastName: String? = null,
        val primaryShipping: Boolean = false,
        val primaryBilling: Boolean = false,
        val isTransient: Boolean = false,
        private val _district: String? = null,
        private val _pccc: String? = null
) {
    /**
     * Sets addressId exactly as given, with no trim, unlike most other setters. Every other field
     * is read through its public property, so trimmed getters supply cleaned values. For example,
     * an instance built with _city = " Rome " yields a copy whose stored _city is "Rome".
     */
    fun addressId (addressId: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Trims the new title before storing it. personTitle has no trimming getter, so a title passed
     * to the constructor stays as given until this method is called.
     */
    fun personTitle (personTitle: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle.trim(),
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Stores the first name already trimmed, so equals and toString on the result see the clean
     * value and not only the getter. For example, firstName("  Ann ") stores "Ann". An all-space
     * argument becomes "" and not null.
     */
    fun firstName (firstName: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName.trim(),
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Trims the new last name and copies every other field, as firstName does.
     */
    fun lastName (lastName: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName.trim(),
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Trims the first address line. The second line and the other fields are copied unchanged,
     * apart from the getter trimming.
     */
    fun addressLineOne (addressLineOne: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne.trim(),
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Trims the second address line. An argument of "   " is stored as "", so the field can end up
     * empty but never null through this method.
     */
    fun addressLineTwo (addressLineTwo: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo.trim(),
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Trims the city name before storing it and carries the rest over through the getters.
     */
    fun city (city: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city.trim(),
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Trims the state value and copies every other field through the getters.
     */
    fun state (state: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state.trim(),
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * country is a public constructor property with no trimming getter, so this is the only path
     * that trims it. For example, country(" DE ") stores "DE", but a constructor argument of " DE
     * " is kept with its spaces. Other setters copy country exactly as stored.
     */
    fun country (country: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country.trim(),
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Passes the new zip code through without trimming it here, so the raw value keeps its spaces
     * and equals sees them. Reads through zipCode still return the trimmed text. The next setter
     * call on the result copies the trimmed value forward.
     */
    fun zipCode (zipCode: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Trims the first phone number. The second phone number is copied separately and is not
     * affected.
     */
    fun phone1 (phone1: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1.trim(),
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Trims the second phone number, as phone1 does for the first.
     */
    fun phone2 (phone2: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2.trim(),
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Replaces only the shipping flag. It does not touch primaryBilling, so both flags can be true
     * on the same address, or both false.
     */
    fun primaryShipping (primaryShipping: Boolean) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Replaces only the billing flag, which is independent of primaryShipping.
     */
    fun primaryBilling (primaryBilling: Boolean) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Trims the pronunciation first name. The plain firstName field is copied unchanged and is
     * kept separately from this value.
     */
    fun pronunciationFirstName (pronunciationFirstName: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName.trim(),
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Trims the pronunciation last name and copies the plain lastName unchanged.
     */
    fun pronunciationLastName (pronunciationLastName: String) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName.trim(),
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Takes a nullable argument, unlike most setters, so passing null clears the district. A
     * non-null value is stored untrimmed, but reads through district trim it. The next setter call
     * stores the trimmed form.
     */
    fun district (district: String?) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Nullable like district: null clears the stored value, and text is kept raw until read
     * through the trimming getter.
     */
    fun pccc (pccc: String?) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    /**
     * Replaces only the isTransient flag, which is passed through unchanged. Every text field is
     * still copied through the getters.
     */
    fun isTransient (isTransient: Boolean) = AddressBuilder(
            addressId = addressId,
            personTitle = personTitle,
            _firstName = firstName,
            _lastName = lastName,
            _addressLineOne = addressLineOne,
            _addressLineTwo = addressLineTwo,
            _city = city,
            _state = state,
            country = country,
            _zipCode = zipCode,
            _phone1 = phone1,
            _phone2 = phone2,
            primaryShipping = primaryShipping,
            primaryBilling = primaryBilling,
            _pronunciationFirstName = pronunciationFirstName,
            _pronunciationLastName = pronunciationLastName,
            _district = district,
            _pccc = pccc,
            isTransient = isTransient
    )

    // Stored values are exposed trimmed of surrounding whitespace
    val firstName get() = _firstName?.trim()

    /**
     * The safe call keeps a null stored value as null, while a blank string trims to "".
     */
    val lastName get() = _lastName?.trim()

    /**
     * Trimmed view of the first address line, which the setters also use as the copy source.
     */
    val addressLineOne get() = _addressLineOne?.trim()

    /**
     * Returns null when the second address line was never set, and "" when it holds only spaces.
     */
    val addressLineTwo get() = _addressLineTwo?.trim()

    /**
     * Trimmed view of the stored city name.
     */
    val city get() = _city?.trim()

    /**
     * Trimmed view of the stored state value.
     */
    val state get() = _state?.trim()

    /**
     * Trims on every read because the zipCode setter stores the value untrimmed. For example, "
     * 1010 " read here gives "1010".
     */
    val zipCode get() = _zipCode?.trim()

    /**
     * Trimmed view of the first phone number.
     */
    val phone1 get() = _phone1?.trim()

    /**
     * Trimmed view of the second phone number.
     */
    val phone2 get() = _phone2?.trim()

    /**
     * Trimmed view of the pronunciation first name, kept apart from firstName.
     */
    val pronunciationFirstName get() = _pronunciationFirstName?.trim()

    /**
     * Trimmed view of the pronunciation last name.
     */
    val pronunciationLastName get() = _pronunciationLastName?.trim()

    /**
     * The only trimming step for district values that come from the district setter, since that
     * setter stores its argument raw.
     */
    val district get() = _district?.trim()

    /**
     * Same as district: null stays null, and text set through the pccc setter is trimmed only when
     * read here.
     */
    val pccc get() = _pccc?.trim()
}
