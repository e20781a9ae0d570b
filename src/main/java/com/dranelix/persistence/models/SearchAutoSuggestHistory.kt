package com.dranelix.persistence.models

/**
 * The user's recent search terms, newest first.
 */
class SearchAutoSuggestHistory @JvmOverloads constructor(val history: List<String> = emptyList())
