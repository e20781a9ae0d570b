/*
 * Runs GetDesignersRepository over a real DesignerRepository. Its DAO is an in-memory Store backed
 * by MutableLiveData and its network loader is a lambda, so a NETWORK read differs from a CACHE
 * read only in whether the lambda runs. The repository is invoked as a suspending function inside
 * runBlocking, so each result is ready before the next assertion.
 */
package com.dranelix.android.base.ui.designer.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranelix.android.base.ui.domain.Operation
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.search.usecase.GetSearchDesignersUseCase
import com.dranelix.persistence.database.room.dao.DesignerDao
import com.dranelix.persistence.database.room.entity.Designer
import com.dranelix.persistence.database.room.repository.DesignerRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The designers list: read from the store, loaded from the back end first on NETWORK; an empty store is an error. */
@RunWith(RobolectricTestRunner::class)
class GetDesignersRepositoryTest {

    private val designerA = Designer(1, "Designer A", "", "designer-a", "designer-a-sale", 3, 1)
    private val designerB = Designer(2, "Designer B", "", "designer-b", "designer-b-sale", 5, 0)

    /**
     * insertAll and deleteAll use postValue, so their changes arrive only when the main looper
     * runs. The tests read only the list passed to the constructor.
     */
    private class Store(initial: List<Designer>) : DesignerDao {
        val designers = MutableLiveData(initial)
        override fun loadAllDesigners(): LiveData<List<Designer>> = designers
        override fun insertAll(designers: List<Designer>) { this.designers.postValue(this.designers.value.orEmpty() + designers) }
        override fun deleteAll() { designers.postValue(emptyList()) }
    }

    /**
     * network does nothing by default. Only the NETWORK test passes a counter to see that the
     * loader ran exactly once before the store was read.
     */
    private fun repository(store: Store, network: () -> Unit = {}) =
            GetDesignersRepository(DesignerRepository(store, object : DesignerRepository.GetDesignersRunnableContract {
                override fun run() = network()
            }))

    @Test
    fun cacheAnswersFromTheStoreAndAnEmptyStoreIsAnError() = runBlocking {
        val filled = repository(Store(listOf(designerA)))(Operation.CACHE)
        assertEquals(listOf(designerA), (filled as RepositoryResult.SuccessResult).value)

        val empty = repository(Store(emptyList()))(Operation.CACHE)
        assertTrue(empty is RepositoryResult.ErrorResult<*>)
        // The search designers use case must turn the empty-store error into an empty list, not an
        // exception.
        assertEquals(emptyList<Designer>(), GetSearchDesignersUseCase(repository(Store(emptyList())))())
    }

    @Test
    fun networkLoadsFromTheBackEndBeforeAnsweringFromTheStore() = runBlocking {
        val store = Store(listOf(designerA, designerB))
        var loads = 0
        val result = repository(store) { loads++ }(Operation.NETWORK)
        assertEquals(1, loads)
        assertEquals(listOf(designerA, designerB), (result as RepositoryResult.SuccessResult).value)
    }
}
