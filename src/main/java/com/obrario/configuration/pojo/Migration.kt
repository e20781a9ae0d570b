package com.obrario.configuration.pojo

import java.io.Serializable

/** The countries whose shop moves, with when. */
data class Migration(val countries: List<MigrationCountry> = emptyList()) : Serializable
