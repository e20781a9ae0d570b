/*
 * String keys for tracking events and their parameters. Events cover country changes, adding an
 * address and validation errors.
 */
package com.dranelix.android.base.utils

object MigrationTrackingKey {
    @JvmStatic val GENERIC_EVENT_KEY = "generic_event"
    @JvmStatic val CHANGE_COUNTRY_FROM_BE_KEY = "change_country_from_be"
    @JvmStatic val CHANGE_COUNTRY_TO_BE_KEY = "change_country_to_be"
    @JvmStatic val ADD_ADDRESS = "add_address"
    @JvmStatic val VALIDATION_ERROR_KEY = "validation_error"
    /**
     * Entries from here on name event parameters, not events.
     */
    @JvmStatic val PARAM_COUNTRY_KEY = "country"
    @JvmStatic val PARAM_BAG_COUNT_KEY = "bag_count"
    @JvmStatic val PARAM_FROM_COUNTRY_KEY = "from_country"
    @JvmStatic val PARAM_TO_COUNTRY_KEY = "to_country"
    @JvmStatic val PARAM_FORM_FIELD_KEY = "form_field"
}
