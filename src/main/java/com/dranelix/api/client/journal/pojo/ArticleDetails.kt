package com.dranelix.api.client.journal.pojo

/** A journal article as the app shows it. */
data class ArticleDetails(
    val id: Int,
    val title: String?,
    val description: String?,
    val series: String?,
    val urlKey: String?,
    val publicationDate: String?,
    val imageUrl: String?,
    val text: String?
)
