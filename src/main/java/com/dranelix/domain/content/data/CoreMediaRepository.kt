package com.dranelix.domain.content.data

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.CoreMediaContent

/** CMS content by its key: the pieces of a consent component or of a whole page. */
interface CoreMediaRepository {

    suspend fun getComponent(key: String): RepositoryResult<List<CoreMediaContent>>

    suspend fun getPage(key: String): RepositoryResult<List<CoreMediaContent>>
}
