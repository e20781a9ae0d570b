/*
 * Reads the designers through the repository with Operation.CACHE and flattens the result. A
 * success yields its list and an error yields an empty list, so callers never see a failure and
 * get no designer matches then.
 */
package com.dranelix.android.base.ui.search.usecase

import com.dranelix.android.base.ui.designer.domain.GetDesignersRepository
import com.dranelix.android.base.ui.domain.Operation
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.persistence.database.room.entity.Designer
import javax.inject.Inject

/**
 * The stored designers, for matching queries against designer names; none when nothing is stored.
 */
class GetSearchDesignersUseCase @Inject constructor(
        private val designersRepository: GetDesignersRepository
) {

    suspend operator fun invoke(): List<Designer> =
            when (val result = designersRepository(Operation.CACHE)) {
                is RepositoryResult.SuccessResult -> result.value
                is RepositoryResult.ErrorResult<*> -> emptyList()
            }
}
