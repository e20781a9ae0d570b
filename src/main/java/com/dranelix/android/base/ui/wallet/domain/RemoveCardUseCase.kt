/*
 * Removes a saved card by its token, running the repository call on the io dispatcher from
 * Schedulers. It turns the repository's success value or error exception into the matching use
 * case result.
 */
package com.dranelix.android.base.ui.wallet.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.core.Schedulers
import kotlinx.coroutines.withContext

class RemoveCardUseCase @Inject constructor(private val removeCardRepository: RemoveCardRepository,
						private val schedulers: Schedulers) {
	suspend operator fun invoke(cardToken: String): UseCaseResult<String> {
		return withContext(schedulers.io) {
			// A SuccessResult passes its value through. Every other result is read as an
			// ErrorResult and its exception is carried over.
			when (val result = removeCardRepository(cardToken)) {
				is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
				else -> UseCaseResult.ErrorResult((result as RepositoryResult.ErrorResult<*>).exception)
			}
		}
	}
}
