package com.obrario.configuration.addressvalidation.pojo

/** The address form fields a country can set rules for. */
enum class AddressFieldType {
    PERSON_TITLE,
    FIRST_NAME,
    LAST_NAME,
    ADDRESS_LINE_1,
    ADDRESS_LINE_2,
    CITY,
    PROVINCE,
    ZIP,
    PHONE
}
