/*
 * Use case that asks CoreMediaRepository for the component items of an id and hands back its
 * Resource unchanged.
 */
package com.dranelix.android.base.zlayer.features.coremedia.domain

import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.zlayer.features.coremedia.data.CoreMediaRepository
import com.obrario.sdk.coremedia.model.ComponentItem
import javax.inject.Inject

class GetCoreMediaComponentUseCase @Inject constructor(private val coreMediaRepository: CoreMediaRepository) {

    suspend operator fun invoke(id: String): Resource<List<ComponentItem>> {
        return coreMediaRepository.getCoreMediaComponent(id)
    }
}
