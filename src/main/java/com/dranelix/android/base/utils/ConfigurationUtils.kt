/*
 * Reads values out of the remote configuration. It picks a component's message for a country and
 * section, and picks a service message by language, falling back to the app's default language. It
 * fills in a country's customer care phone or email, and tells whether any downtime covers a
 * country. The language lookup hands its chosen text to addCustomerCareDetails on both the matched
 * and the fallback path, so placeholders are filled either way.
 */
package com.dranelix.android.base.utils

import android.text.BidiFormatter
import com.dranelix.core.extensions.containsIgnoreCase
import com.dranelix.core.extensions.getCaseInsensitive
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.utils.SettingUtils
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.obrario.configuration.pojo.Components
import com.obrario.configuration.pojo.Downtime
import com.obrario.configuration.pojo.Message

object ConfigurationUtils {

    const val NO_VERSION = 0
    private const val CUSTOMER_CARE_REPLACE_PHONE = "{phone}"
    private const val CUSTOMER_CARE_REPLACE_EMAIL = "{email}"

    fun getMessage(components: List<Components>, country: String, messageSection: MessageSection): Message? {
        // A component listing the country and holding the section key wins over a global component
        // with the key; every key and country check ignores case, and with no match the result is
        // null.
        return (components.firstOrNull { it.countryCodes.containsIgnoreCase(country) && it.messages.keys.toList().containsIgnoreCase(messageSection.key) }
                ?: components.firstOrNull { it.global && it.messages.keys.toList().containsIgnoreCase(messageSection.key) })
                ?.let { components -> components.messages?.getCaseInsensitive(messageSection.key) }
    }

    /** As below, for messages with no country's customer care details to put in. */
    @JvmStatic
    fun findByLanguageOrDefault(serviceMessages: Map<String, String>, languageIso: String): String = findByLanguageOrDefault(null, serviceMessages, languageIso)

    fun findByLanguageOrDefault(country: CountryEntity?, serviceMessages: Map<String, String>, languageIso: String): String {
        // Keys are lowercased so "EN" and "en" both match; if two keys differ only in case,
        // mapKeys keeps the later one.
        val languageMap = serviceMessages.mapKeys { it.key.lowercase() }

        return languageMap[languageIso.lowercase()].let { message ->
            if (message?.isNotNullOrBlank() == true) {
                addCustomerCareDetails(country, message)
            } else {
                // A blank or missing message falls back to the default language; if that is absent
                // too, the empty string is passed through and comes back empty.
                addCustomerCareDetails(country, languageMap[SettingUtils.getDefaultLanguageIso().lowercase()].orEmpty())
            }
        }
    }

    /**
     * Finds in the message the placeholder for phone or, if there is none, for email and replaces it
     * with the country data;
     * @return the message with the placeholder replaced by the country details
     */
    private fun addCustomerCareDetails(country: CountryEntity?, message: String): String {
        // unicodeWrap keeps the number's direction intact inside right-to-left text; a null
        // country leaves both details empty.
        val phone = BidiFormatter.getInstance().unicodeWrap(country?.customerCarePhone ?: "")
        val email = country?.customerCareEmail ?: ""
        return when {
            // Phone wins: a message holding both placeholders gets only every {phone} replaced,
            // and {email} stays as written.
            message.contains(CUSTOMER_CARE_REPLACE_PHONE) -> message.replace(CUSTOMER_CARE_REPLACE_PHONE, phone)
            message.contains(CUSTOMER_CARE_REPLACE_EMAIL) -> message.replace(CUSTOMER_CARE_REPLACE_EMAIL, email)
            else -> message
        }
    }

    fun isOnDowntime(downtimes: List<Downtime>?, countryCode: String): Boolean {
        // A null or empty list means no downtime; one global entry is enough regardless of its
        // country codes.
        return downtimes?.any { downtime -> downtime.global.orFalse() || downtime.countryCodes.containsIgnoreCase(countryCode) } ?: false
    }

    /**
     * Keys are matched ignoring case in getMessage.
     */
    enum class MessageSection(val key: String) {
        MESSAGE_PDP_BUYABLE("pdpBuyable"),
        MESSAGE_PDP_UNBUYABLE("pdpUnbuyable"),
        MESSAGE_BAG("bagMessage"),
        MESSAGE_PRE_ORDER_BAG("preOrderBag"),
        MESSAGE_ORDER_HISTORY("orderHistory"),
        MESSAGE_ORDER_DETAILS("orderDetails"),
        MESSAGE_ORDER_CONFIRMATION("orderConfirmation")
    }
}
