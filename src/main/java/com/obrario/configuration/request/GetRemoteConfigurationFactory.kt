/*
 * Fetches a brand's remote configuration through InternalConfigurationClient and reshapes the wire
 * form into Configuration. createRequest maps a successful body through toConfiguration and wraps
 * any error in GenericErrorEmitterImpl. toConfiguration drops null list entries and expands each
 * migration window into one entry per country code.
 */
package com.obrario.configuration.request

import com.obrario.configuration.InternalConfigurationClient
import com.obrario.configuration.error.GenericErrorEmitterImpl
import com.obrario.configuration.pojo.Configuration
import com.obrario.configuration.pojo.Migration
import com.obrario.configuration.pojo.MigrationCountry
import com.obrario.configuration.pojo.ServiceMessage
import com.obrario.configuration.pojo.Support
import com.obrario.configuration.pojo.internal.InternalConfiguration
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import javax.inject.Inject

/** The brand's remote configuration; a migration window given for several countries counts for each. */
class GetRemoteConfigurationFactory @Inject constructor(private val internalConfigurationClient: InternalConfigurationClient) {

    fun createRequest(brand: String): ApiCall<Configuration, GenericErrorEmitter> =
        internalConfigurationClient.getRemoteConfiguration(brand)
            .mapBody { toConfiguration(it) }
            .mapError { GenericErrorEmitterImpl(it) }

    private fun toConfiguration(internal: InternalConfiguration): Configuration {
        // Only the Android part of support is read; with no support block or no Android entry,
        // support stays null.
        val support = internal.support?.android?.let { Support(it.minimum, it.recommended, it.recommendedMessage) }
        // Example: a window with codes ["gb", "fr"] and both dates set gives two MigrationCountry
        // entries, "GB" and "FR", that share those dates.
        val migration = internal.migration?.let { migration ->
            Migration(migration.countries.orEmpty().filterNotNull().flatMap { window ->
                val start = window.start
                val end = window.end
                // A window that lacks either its start or its end contributes no countries at all.
                if (start == null || end == null) emptyList()
                else window.codes.orEmpty().map { MigrationCountry(it.uppercase(), start, end) }
            }, migration.messagePrimary, migration.messageSecondary)
        }
        // Null service message entries are dropped, and the rest are copied field for field.
        val serviceMessages = internal.serviceMessages.orEmpty().filterNotNull().map {
            ServiceMessage(it.countryCodes, it.androidMessages, it.version, it.global)
        }
        // A missing downtime becomes an empty list and a present one a one-element list; missing
        // components become an empty list.
        return Configuration(
            support,
            migration,
            serviceMessages,
            internal.clearanceEventShouldBeGated,
            listOfNotNull(internal.downtime),
            internal.components.orEmpty(),
            internal.approximatePrice
        )
    }
}
