package com.dranelix.persistence.models

import com.dranelix.api.client.search.pojo.AutoSuggest

/**
 * The user's recent searches (the suggestions picked), newest first.
 */
class SearchAutoSuggestHistory @JvmOverloads constructor(val history: MutableList<AutoSuggest> = ArrayList())
