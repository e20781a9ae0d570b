/*
 * Feeds DesignerRepository a DAO that holds one stored designer and a fetch runnable that throws
 * whatever failure the test hands it, then awaits loadData. Which outcome loadData gives depends
 * only on the type of that failure.
 */
package com.dranelix.persistence.database.room.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.database.room.dao.DesignerDao
import com.dranelix.persistence.database.room.entity.Designer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repositories' refresh: a failed API call still hands back the stored data; other failures reach the caller. */
@RunWith(RobolectricTestRunner::class)
class DesignerRepositoryTest {

    private val stored = listOf(Designer(1, "Designer A", "", "designer-a", "designer-a-sale", 3, 1))

    /**
     * insertAll and deleteAll do nothing, so the stored list stays as it is whatever the
     * repository tries to write.
     */
    private val dao = object : DesignerDao {
        val designers = MutableLiveData(stored)
        override fun loadAllDesigners(): LiveData<List<Designer>> = designers
        override fun insertAll(designers: List<Designer>) = Unit
        override fun deleteAll() = Unit
    }

    private fun repository(failure: Exception) = DesignerRepository(dao, object : DesignerRepository.GetDesignersRunnableContract {
        // run never returns normally, so every refresh in these tests fails at the fetch.
        override fun run() = throw failure
    })

    @Test
    fun apiFailureHandsBackStoredDesignersOtherFailuresPropagate() = runBlocking {
        val apiFailure = ApiNewException("offline", ApiError.UNSPECIFIED)
        // The ApiNewException does not reach the caller; await yields the DAO's stored list
        // instead.
        assertEquals(stored, repository(apiFailure).loadData().await())

        try {
            // The IllegalStateException comes out of await. If it were swallowed, fail would stop
            // the test.
            repository(IllegalStateException("broken")).loadData().await()
            fail("a failure other than an API error must reach the caller")
        } catch (expected: IllegalStateException) {
        }
    }
}
