/*
 * Clears the stored guest user id once the user is logged in. It leaves the id untouched for any
 * other user type.
 */
package com.obrario.fitanalytics.internal.usecases

import com.obrario.fitanalytics.internal.sharedprefs.DiskStore
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser

class CleanMigrationDataIfNeededUseCase(private val diskStore: DiskStore) {

    fun execute(fitAnalyticsUser: FitAnalyticsUser) {
       if (fitAnalyticsUser is FitAnalyticsUser.LoggedIn && diskStore.guestUserId != null) {
           diskStore.guestUserId = null
       }
    }
}
