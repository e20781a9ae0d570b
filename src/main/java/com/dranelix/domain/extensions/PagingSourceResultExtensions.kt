package com.dranelix.domain.extensions

import androidx.paging.PagingSource.LoadResult

/**
 * A page call's result as a paging source hands it on: the loaded items as the page [currentPage]
 * (the previous key is the page before it, none for the first page; the next key is [nextPage]),
 * with the items before and after it worked out from [totalSize] and [loadSize]; or the failure.
 */
fun <V : Any> Result<List<V>>.toPagingSourceResult(
    totalSize: Int,
    loadSize: Int,
    currentPage: Int,
    nextPage: Int?
): LoadResult<Int, V> = fold(
    { items ->
        val itemsBefore = (currentPage - 1) * loadSize
        LoadResult.Page(
            data = items,
            prevKey = (currentPage - 1).takeIf { it >= 1 },
            nextKey = nextPage,
            itemsBefore = itemsBefore,
            itemsAfter = (totalSize - itemsBefore - items.size).coerceAtLeast(0)
        )
    },
    { LoadResult.Error(it) }
)
