/*
 * Fetches the designer list through a remote request and, when it yields any designers, replaces
 * the whole local designer table with them. run builds the request from the factory, executes it
 * synchronously through RequestManager, and maps each SDK model into a Room entity before writing.
 * Stored rows are cleared only once a non-empty replacement is in hand, so a null response, an
 * error or an empty list keeps the old data.
 */
package com.dranelix.android.base.ui.runnable.designer

import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.persistence.database.room.dao.DesignerDao
import com.dranelix.persistence.database.room.repository.DesignerRepository
import com.obrario.sdk.designer.model.Designer
import com.obrario.sdk.designer.request.getdesigners.GetDesignersRequestFactory
import javax.inject.Inject

class GetDesignersRunnable @Inject constructor(
        private val designerDao: DesignerDao,
        private val getDesignersFactory: GetDesignersRequestFactory
) : DesignerRepository.GetDesignersRunnableContract
{
    override fun run() {

        val request = getDesignersFactory.createRequest()
        val response = RequestManager.executeCall(request)
        var dataList: List<Designer> = emptyList()

        // When executeCall returns null, the safe call skips both branches and dataList stays
        // empty.
        response?.isSuccessfulOrElse({
                                         dataList = it
                                     }, {
                                         // Errors are ignored; the stored designers are left untouched
                                     })

        // An empty successful result is handled like a failure, so a blank response never wipes
        // the table.
        if (dataList.isNotEmpty()) {
            designerDao.deleteAll()
            designerDao.insertAll(convertToDatabasePojo(dataList))
        }
    }

    private fun convertToDatabasePojo(list: List<Designer>): List<com.dranelix.persistence.database.room.entity.Designer> {
        return list.map { designer ->
            with(designer) {
                com.dranelix.persistence.database.room.entity.Designer(
                        this.id,
                        this.label,
                        this.badge.orEmpty(),
                        this.urlKeyword,
                        this.saleUrlKeyword,
                        this.productCounts.fullPrice,
                        this.productCounts.onSale
                )
            }
        }.toMutableList().apply {
            // Whatever getPopularDesigners returns is inserted at index 0, ahead of the mapped
            // designers, so those entries come first in the stored list.
            addAll(0, getPopularDesigners(this))
        }
    }

    // Popular designers are not provided; always returns an empty list
    private fun getPopularDesigners(list: List<com.dranelix.persistence.database.room.entity.Designer>): List<com.dranelix.persistence.database.room.entity.Designer> {
        return emptyList()
    }
}
