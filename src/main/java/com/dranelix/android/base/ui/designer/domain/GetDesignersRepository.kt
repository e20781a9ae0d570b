package com.dranelix.android.base.ui.designer.domain

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.dranelix.android.base.ui.domain.Operation
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.persistence.database.room.entity.Designer
import com.dranelix.persistence.database.room.repository.DesignerRepository
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The designers list: CACHE answers from the stored designers, NETWORK loads them from the back
 * end into the store first. An empty store is an error.
 */
class GetDesignersRepository @Inject constructor(
        private val designerRepository: DesignerRepository
) {

    suspend operator fun invoke(operation: Operation): RepositoryResult<List<Designer>> {
        if (operation == Operation.NETWORK) designerRepository.loadData().await()
        val designers = storedDesigners()
        return if (designers.isNullOrEmpty()) RepositoryResult.ErrorResult<Exception>()
        else RepositoryResult.SuccessResult(designers)
    }

    suspend fun clearCached() = withContext(Dispatchers.IO) {
        designerRepository.clearCached()
    }

    /**
     * The store's first answer; its live data is observed on the main thread until it answers.
     */
    private suspend fun storedDesigners(): List<Designer>? = withContext(Dispatchers.Main.immediate) {
        val liveData = designerRepository.pojoLiveData
        suspendCancellableCoroutine { continuation ->
            val observer = object : Observer<List<Designer>> {
                override fun onChanged(value: List<Designer>) {
                    liveData.removeObserver(this)
                    if (continuation.isActive) continuation.resume(value)
                }
            }
            liveData.observeForever(observer)
            continuation.invokeOnCancellation { Handler(Looper.getMainLooper()).post { liveData.removeObserver(observer) } }
        }
    }
}
