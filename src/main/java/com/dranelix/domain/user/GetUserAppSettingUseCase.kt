package com.dranelix.domain.user

import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.wcs.user.model.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The signed-in user as stored on the device; null for a guest. Read off the main thread. */
class GetUserAppSettingUseCase @Inject constructor(
    private val userAppSetting: UserAppSetting
) {

    suspend operator fun invoke(): User? = withContext(Dispatchers.IO) { userAppSetting.get() }
}
