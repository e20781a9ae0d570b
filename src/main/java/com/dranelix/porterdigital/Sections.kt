package com.dranelix.porterdigital

import java.io.Serializable

/** The editorial feed of a page: its metadata and its sections, in the order shown. */
data class Sections(
    val id: String,
    val name: String,
    val brand: String,
    val date: Long,
    val title: String,
    val description: String,
    val keywords: String,
    val sections: List<Section>
) : Serializable
