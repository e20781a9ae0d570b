/*
 * Gives BaseRepository a lambda that loads all designers from the DAO and a separate loader
 * Runnable, and lets callers delete every stored designer through the DAO.
 */
package com.dranelix.persistence.database.room.repository

import com.dranelix.persistence.database.room.dao.DesignerDao
import com.dranelix.persistence.database.room.entity.Designer

class DesignerRepository(private val designerDao: DesignerDao,
                         loadFromNetworkRunnable: GetDesignersRunnableContract)
    : BaseRepository<List<Designer>, DesignerRepository.GetDesignersRunnableContract>({ designerDao.loadAllDesigners() },
        loadFromNetworkRunnable) {
    fun clearCached() {
        designerDao.deleteAll()
    }

    // Marker subtype of Runnable, so the loader passed in is typed to this repository.
    interface GetDesignersRunnableContract : Runnable
}
