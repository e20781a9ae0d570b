package com.dranelix.data.repositories.user

import com.dranelix.data.repositories.account.executeForResult
import com.dranelix.data.repositories.account.requireValue
import com.dranelix.domain.account.usecase.UpdateParams
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.user.repository.UserRepository
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequestFactory
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory
import com.obrario.wcs.user.model.User
import javax.inject.Inject

/** The signed-in user's details, asked of and sent to the shop through the SDK's requests. */
class UserDataRepository @Inject constructor(
    private val getUserDetailsFactory: GetUserDetailsFactory,
    private val updateUserDetailsRequestFactory: UpdateUserDetailsRequestFactory
) : UserRepository {

    /**
     * Sends the given values the SDK's update request carries (names, e-mail, language, passwords,
     * e-mail preference, consents, captcha token); the others have no field in that request.
     */
    override suspend fun updateUserDetails(params: UpdateParams): RepositoryResult<User> {
        var request = updateUserDetailsRequestFactory.createRequest()
        params.firstName?.let { request = request.firstName(it) }
        params.lastName?.let { request = request.lastName(it) }
        params.email?.let { request = request.email(it) }
        params.preferredLanguage?.let { request = request.preferredLanguage(it) }
        params.currentPassword?.let { request = request.logonPasswordCurrent(it) }
        params.newPassword?.let { request = request.logonPassword(it) }
        params.receiveEmailPreference?.let { request = request.receiveEmailPreference(it) }
        params.consentsProvided?.let { request = request.consentsProvided(it) }
        params.naptchaToken?.let { request = request.naptchaToken(it) }
        return executeForResult(request).requireValue()
    }

    override suspend fun getUserDetails(): RepositoryResult<User> =
        executeForResult(getUserDetailsFactory.createRequest()).requireValue()
}
