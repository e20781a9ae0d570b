/*
 * Fetches the schema for the store's id synchronously through RequestManager, passing a callback
 * that throws the default account-update error. It returns the response body, or null when there
 * is no response.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.obrario.gdpr.pojo.Schema
import rx.functions.Func0

internal class SchemaCallable(private val observables: LoginNewObservables) : Func0<Schema?> {
    override fun call(): Schema? {
        val schemaResponse = RequestManager.executeCall(observables.getSchemaFactory.createRequest(observables.storeInfo.storeId),
                { throw observables.getDefaultError(R.string.account_details_update_unknown_error) })

        return schemaResponse?.body()
    }
}
