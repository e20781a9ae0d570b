package com.dranelix.persistence.models

/** The app's suggestions are the SDK's (com.obrario.sdk.search.model). */
typealias SuggestionDefault = com.obrario.sdk.search.model.SuggestionDefault
