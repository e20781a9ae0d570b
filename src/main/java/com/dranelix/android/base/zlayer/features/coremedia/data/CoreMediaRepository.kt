/*
 * Turns a callback-based CoreMedia request for one key into a suspend call that runs on
 * Dispatchers.Default. It returns a Resource that is either a success with the component list or
 * an error.
 */
package com.dranelix.android.base.zlayer.features.coremedia.data

import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.coremedia.getcomponentbykey.GetComponentByKeyFactory
import com.obrario.sdk.coremedia.model.ComponentItem
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject

class CoreMediaRepository @Inject constructor(
    private val componentByKeyFactory: GetComponentByKeyFactory
) {

    suspend fun getCoreMediaComponent(
        key: String
    ): Resource<out List<ComponentItem>> = withContext(Dispatchers.Default) {
        // The coroutine stays suspended until one of the callbacks below calls resume. That
        // bridges RequestManager's callbacks into a suspend result.
        suspendCancellableCoroutine { cont ->
            val call = componentByKeyFactory.createRequest(key)
            // A transport-level error goes back as-is inside Resource.error.
            val response = RequestManager.executeCall(call, { error -> cont.resume(Resource.error(error)) })
            // On success, only entries that are ComponentItem are kept and other item types are
            // dropped. On failure, the server's detail is discarded and replaced with a generic
            // localized message tagged UNSPECIFIED.
            response?.isSuccessfulOrElse(
                { success -> cont.resume(Resource.success(success.items.filterIsInstance<ComponentItem>())) },
                { failure ->
                    cont.resume(
                        Resource.error(
                            ApiNewException(
                                ApplicationResourceUtils.getResources().getString(R.string.error_loading_data_top),
                                ApiError.UNSPECIFIED
                            )
                        )
                    )
                }
            )
        }
    }

}
