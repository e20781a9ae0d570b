package com.obrario.sdk.wallet.errors.model

/** The card number is missing. */
object MissingNumberError : FieldError()

/** The card number is not a card number. */
object BadFormatNumberError : FieldError()

/** The security code is missing. */
object MissingCodeError : FieldError()

/** The security code is not valid for the card. */
object InvalidCodeError : FieldError()

/** The expiry year is not valid. */
object InvalidYearError : FieldError()

/** The expiry month is not valid. */
object InvalidMonthError : FieldError()

/** The card holder's first name is missing. */
object MissingFirstNameError : FieldError()

/** The card holder's last name is missing. */
object MissingLastNameError : FieldError()

/** The card holder's country is missing. */
object MissingCountryError : FieldError()

/** A required field is empty. */
object EmptyFieldError : FieldError()
