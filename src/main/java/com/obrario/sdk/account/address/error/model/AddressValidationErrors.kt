package com.obrario.sdk.account.address.error.model

/** An address refused on several fields at once: one entry per field, in the server's order. */
class AddressValidationErrors(val errors: List<AddressValidationError>)

class AddressValidationError(val message: String)
