package com.dranelix.android.base.ui.designer.domain

import com.dranelix.android.base.ui.domain.Operation
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.persistence.database.room.entity.Designer
import javax.inject.Inject

/**
 * The designers A-Z (by label, case ignored), as the pinned-header list indexes them; the
 * repository's failure is passed on.
 */
class GetDesignersUseCase @Inject constructor(
        private val getDesignersRepository: GetDesignersRepository
) {

    suspend operator fun invoke(operation: Operation = Operation.NETWORK): UseCaseResult<List<Designer>> =
            when (val result = getDesignersRepository(operation)) {
                is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(
                        result.value.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label }))
                is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(result.exception)
            }
}
