package com.dranelix.domain.configuration.extensions

import com.obrario.configuration.pojo.Downtime

/**
 * The downtime that applies to the country: the first global one or the first that names the
 * country (case ignored); null when none does.
 */
fun List<Downtime?>.getDowntime(countryIso: String): Downtime? =
    filterNotNull().firstOrNull { downtime ->
        downtime.global == true || downtime.countryCodes.any { it.equals(countryIso, ignoreCase = true) }
    }
