/*
 * Exposes the repository's designer LiveData to the UI, with position lookups checked against the
 * current list and a fixed set of placeholder rows. The repository is field-injected in init
 * before designers is read from it, so the inject call must stay first. loadData and reconnect
 * reloads go through the repository, and their results arrive through designers.
 */
package com.dranelix.android.base.ui.viewmodel.designer

import javax.inject.Inject

import androidx.lifecycle.LiveData

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.persistence.database.room.entity.Designer
import com.dranelix.persistence.database.room.repository.DesignerRepository

class DesignerViewModel() : BaseViewModel()
{
    companion object {
        private const val PLACE_HOLDER_COUNT = 16
    }

    @Inject
    lateinit var repository: DesignerRepository

    val designers: LiveData<List<Designer>>

    var isSearchBarExpanded = false

    init {
        NapApplication.getComponent().inject(this)
        this.designers = repository.pojoLiveData
    }

    override fun reloadOnReconnect() {
        loadData()
    }

    fun getDesigner(position: Int): Designer? {
        // Returns null for negative positions, for positions past the end, and while the LiveData
        // has no value yet, since the size then counts as zero.
        return if (position >= 0 && position < designers.value?.size.orZero()) designers.value?.get(position) else null
    }

    fun loadData() {
        repository.loadData()
    }

    fun getDesignerPlaceholders(): List<Designer> {
        val placeHolderList: MutableList<Designer> = ArrayList(PLACE_HOLDER_COUNT)
        // Builds 16 entities with ids 0 to 15, labelled "0" for the first and "A1" to "A15" after
        // that, each with badge "DESIGNER_PLACEHOLDER", empty keywords and zero counts.
        for (i in 0 until PLACE_HOLDER_COUNT) {
            placeHolderList.add(
                    Designer(
                            i.toLong(),
                            if (i == 0) i.toString() else "A$i",
                            "DESIGNER_PLACEHOLDER",
                            "",
                            "",
                            0,
                            0
                    )
            )
        }
        return placeHolderList
    }
}
