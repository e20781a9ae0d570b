package com.dranelix.domain.search

import com.dranelix.android.base.ui.repository.SearchRepository
import com.obrario.sdk.search.model.Suggestion
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The recent searches kept on the device, as suspending calls over [SearchRepository]. */
class SearchLocalRepositoryManager @Inject constructor(private val searchRepository: SearchRepository) {

    /** The stored searches, newest first. */
    suspend fun loadHistory(): List<Suggestion> = suspendCancellableCoroutine { continuation ->
        searchRepository.loadHistory({ continuation.resume(it) })
    }

    /** Removes the suggestion; with [reload], answers the searches left (in stored order), else null. */
    suspend fun remove(suggestion: Suggestion, reload: Boolean): List<Suggestion>? =
            if (reload) {
                suspendCancellableCoroutine { continuation -> searchRepository.remove(suggestion) { continuation.resume(it) } }
            } else {
                searchRepository.remove(suggestion)
                null
            }

    suspend fun insertWithLimit(suggestions: List<Suggestion>) {
        searchRepository.insertWithLimit(suggestions)
    }
}
