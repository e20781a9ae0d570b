package com.dranelix.domain.user.repository

import com.dranelix.domain.account.usecase.UpdateParams
import com.dranelix.domain.common.RepositoryResult
import com.obrario.wcs.user.model.User

/** The signed-in user's details at the shop. */
interface UserRepository {

    /** Sends the values the params give; answers the user as the shop saved it. */
    suspend fun updateUserDetails(params: UpdateParams): RepositoryResult<User>

    /** The user's details as the shop holds them. */
    suspend fun getUserDetails(): RepositoryResult<User>
}
