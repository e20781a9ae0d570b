/*
 * A top menu whose item list, and each entry in it, may be null.
 */
package com.obrario.coremedia.model

data class InternalTopMenu(
    val type: String? = null,
    val target: InternalTarget? = null,
    val items: List<InternalTopMenuItem?>? = listOf())
