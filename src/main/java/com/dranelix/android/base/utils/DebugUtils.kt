/*
 * Builds a sample Downtime for the debug view types. It reuses the first real downtime's texts,
 * image and redirect when present and falls back to fixed English samples. The view type switches
 * single parts: no image, a redirect block, or the customer care or change country flag, each set
 * only for its matching type.
 */
package com.dranelix.android.base.utils

import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.orFalse
import com.obrario.configuration.pojo.Downtime
import com.obrario.configuration.pojo.DowntimeRedirect

object DebugUtils {

    @JvmStatic
    fun getDowntimeDebug(type: ViewType, downtimes: List<Downtime>?): Downtime {
        // Only the first downtime is read; a null or empty list leaves every field on its sample.
        val downtime = downtimes?.firstOrNull()

        val messagePrimary = downtime?.messagePrimary ?: mapOf(
            "en" to "Due to local government guidelines, we’ve temporarily closed your nearest distribution center"
        )

        val messageSecondary = downtime?.messageSecondary ?: mapOf(
            "en" to "You can continue shopping from our international site. Please note, you will be charged in GBP and taxes and duties may apply"
        )

        val imageUrl = when (type) {
            ViewType.DEBUG_DOWNTIME_NO_IMAGE -> ""
            else -> downtime?.imageUrl.orEmpty()
        }

        // The country list is always these seven codes, whatever the source downtime lists.
        val countries = mutableListOf<String>()
        countries.add("GB")
        countries.add("PT")
        countries.add("IT")
        countries.add("BE")
        countries.add("US")
        countries.add("HK")
        countries.add("AE")

        // Other types get no redirect, even when the real downtime has one.
        val redirect: DowntimeRedirect? = if (type == ViewType.DEBUG_DOWNTIME_REDIRECT) {
            val message = downtime?.redirect?.message
                ?: mapOf(
                    "en" to "Browse from over 800 most coveted designer brands with new arrivals three times a week"
                )

            val button = downtime?.redirect?.button ?: mapOf("en" to "Visit SAMPLE STORE")

            // A blank or missing real URL falls back to the sample address.
            val url = if (downtime?.redirect?.url?.isNotNullOrBlank().orFalse()) {
                downtime?.redirect?.url.orEmpty()
            } else {
                "www.shop.example"
            }

            DowntimeRedirect(
                message = message,
                button = button,
                url = url
            )
        } else {
            null
        }

        return Downtime(
            messagePrimary = messagePrimary,
            messageSecondary = messageSecondary,
            countryCodes = countries,
            canCustomerCare = type == ViewType.DEBUG_DOWNTIME_CUSTOMER_CARE,
            canChangeCountry = type == ViewType.DEBUG_DOWNTIME_CHANGE_COUNTRY,
            imageUrl = imageUrl,
            redirect = redirect
        )
    }

}
