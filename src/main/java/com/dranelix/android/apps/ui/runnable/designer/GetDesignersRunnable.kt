/*
 * Fetches designers through RequestManager and, when the response is non-empty, replaces the
 * designer table with converted entities. Conversion translates each status, drops some entries,
 * and puts status-3 copies of designers whose urlKeyword is listed in remote config at the front.
 */
package com.dranelix.android.apps.ui.runnable.designer

import com.dranelix.android.apps.core.database.room.dao.DesignerDao
import com.dranelix.android.apps.core.rx.observable.api.RequestManager
import com.dranelix.android.apps.utils.RemoteConfigUtils
import com.obrario.sdk.designer.model.Designer
import com.obrario.sdk.designer.request.getdesigners.GetDesignersRequestFactory
import javax.inject.Inject

class GetDesignersRunnable @Inject constructor(
        private val designerDao: DesignerDao,
        private val getDesignersFactory: GetDesignersRequestFactory
) : Runnable {

    override fun run() {
        val request = getDesignersFactory.createRequest()
        // Only the success callback assigns this, so a failed request or an empty response leaves
        // the stored designers untouched.
        var designers: List<Designer> = emptyList()

        RequestManager.executeCall(request)
                .isSuccessfulOrElse(
                        { designers = it },
                        {
                            // errors are ignored, the stored designers are kept
                        })

        // The check is on the raw response, before entries are filtered by status, so the table is
        // cleared and refilled whenever the API returned anything.
        if (designers.isNotEmpty()) {
            designerDao.deleteAll()
            designerDao.insertAll(designers.convertToDatabasePojo())
        }
    }

    private fun List<Designer>.convertToDatabasePojo(): List<com.dranelix.android.apps.core.database.room.entity.Designer> {
        val convertedData = this.mapNotNullTo(ArrayList<com.dranelix.android.apps.core.database.room.entity.Designer>(this.size)) {
            // maps the API status to the stored one; hidden designers (1) are skipped
            val status = when (it.status) {
                0 -> 0
                1 -> 2
                2 -> 1
                else -> 1
            }

            // API status 2 and any value outside 0..2 map to 1 and are dropped here; API 1 is
            // stored as 2, and 0 stays 0.
            if (status != 1) {
                com.dranelix.android.apps.core.database.room.entity.Designer(it.id, it.label, status, it.urlKeyword)
            } else {
                null
            }
        }
        // Popular copies go first, so a popular designer appears twice: [A, B, C] with C popular
        // becomes [C(status 3), A, B, C].
        convertedData.addAll(0, convertedData.getPopularDesigners())

        return convertedData
    }

    private fun List<com.dranelix.android.apps.core.database.room.entity.Designer>.getPopularDesigners(): List<com.dranelix.android.apps.core.database.room.entity.Designer> {
        val popularDesignersUrls = RemoteConfigUtils.getStringArray("popular_designers_url_key", "").toList()

        return this.mapNotNullTo(arrayListOf<com.dranelix.android.apps.core.database.room.entity.Designer>()) {
            if (popularDesignersUrls.contains(it.urlKeyword)) {
                com.dranelix.android.apps.core.database.room.entity.Designer(it.id, it.label, 3, it.urlKeyword)
            } else {
                null
            }
        }
    }
}
