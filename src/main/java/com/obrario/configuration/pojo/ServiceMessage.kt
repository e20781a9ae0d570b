/*
 * Java-serializable value holding keyed message texts, target country codes, a version (default 0)
 * and a global flag.
 */
package com.obrario.configuration.pojo

import java.io.Serializable

data class ServiceMessage(
    val countryCodes: List<String> = emptyList(),
    val messages: Map<String, String>,
    val version: Int = 0,
    val isGlobal: Boolean = false
) : Serializable {

    companion object {
        private const val serialVersionUID = 6817358179680149735L
    }

}
