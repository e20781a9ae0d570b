/*
 * Traces the keys and item counts that toPagingSourceResult derives for the first and last pages
 * of five items loaded two at a time. It also checks that a failed Result becomes a
 * LoadResult.Error.
 */
package com.dranelix.domain.extensions

import androidx.paging.PagingSource.LoadResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** A page call's result as a paging source's load result: its keys and counts, or the failure. */
class PagingSourceResultExtensionsTest {

    @Test
    fun pagesAreKeyedByPageNumberAndFailuresPassThrough() {
        val first = Result.success(listOf("a", "b")).toPagingSourceResult(totalSize = 5, loadSize = 2, currentPage = 1, nextPage = 2)
            as LoadResult.Page<Int, String>
        // Page 1 has no previous key; none of the 5 items come before it and 5 − 2 = 3 come after.
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        assertEquals(0, first.itemsBefore)
        assertEquals(3, first.itemsAfter)

        val last = Result.success(listOf("e")).toPagingSourceResult(totalSize = 5, loadSize = 2, currentPage = 3, nextPage = null)
            as LoadResult.Page<Int, String>
        // Page 3's prevKey is 2. itemsBefore is (3 − 1) × 2 = 4, and itemsAfter is 5 − 4 − 1 = 0
        // for its single item.
        assertEquals(2, last.prevKey)
        assertNull(last.nextKey)
        assertEquals(4, last.itemsBefore)
        assertEquals(0, last.itemsAfter)

        val failure = IllegalStateException("offline")
        val error = Result.failure<List<String>>(failure).toPagingSourceResult(5, 2, 1, 2) as LoadResult.Error<Int, String>
        // The error keeps the very throwable instance from the failed Result.
        assertSame(failure, error.throwable)
    }
}
