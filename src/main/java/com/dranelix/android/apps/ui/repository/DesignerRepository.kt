/*
 * Supplies the designer list through BaseRepository, passing DesignerDao's loadAllDesigners as the
 * cached read and GetDesignersRunnable as the network loader; clearCached calls the DAO's
 * deleteAll and returns its result.
 */
package com.dranelix.android.apps.ui.repository

import com.dranelix.android.apps.core.database.room.dao.DesignerDao
import com.dranelix.android.apps.core.database.room.entity.Designer
import com.dranelix.android.apps.core.database.room.repository.BaseRepository
import com.dranelix.android.base.ui.runnable.designer.GetDesignersRunnable

class DesignerRepository(private val designerDao: DesignerDao,
                         loadFromNetworkRunnable: GetDesignersRunnable)
    : BaseRepository<List<Designer>, GetDesignersRunnable>(designerDao::loadAllDesigners, loadFromNetworkRunnable) {

    fun clearCached() = designerDao.deleteAll()

}
