package com.dranelix.persistence.models

/** The app's suggestions are the SDK's (com.obrario.sdk.search.model). */
typealias SuggestionVisualSearch = com.obrario.sdk.search.model.SuggestionVisualSearch
