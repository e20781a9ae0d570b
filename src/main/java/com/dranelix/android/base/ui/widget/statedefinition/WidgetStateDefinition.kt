package com.dranelix.android.base.ui.widget.statedefinition

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import com.dranelix.android.base.ui.widget.model.WidgetState
import java.io.File

/**
 * Where each widget keeps its state: one file per widget, read and written through the
 * serialiser. A file has one data store for the life of the process, as DataStore requires.
 */
class WidgetStateDefinition private constructor(private val serialiser: WidgetSerialiser) : GlanceStateDefinition<WidgetState> {

    private val stores = mutableMapOf<String, DataStore<WidgetState>>()

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<WidgetState> = synchronized(stores) {
        stores.getOrPut(fileKey) {
            DataStoreFactory.create(serializer = serialiser, produceFile = { getLocation(context, fileKey) })
        }
    }

    override fun getLocation(context: Context, fileKey: String): File =
        context.applicationContext.dataStoreFile(FILE_PREFIX + fileKey)

    companion object {
        private const val FILE_PREFIX = "widget_state_"

        @Volatile
        private var instance: WidgetStateDefinition? = null

        /** The one definition of the process; the first caller's serialiser is the one used. */
        fun getInstance(serialiser: WidgetSerialiser): WidgetStateDefinition =
            instance ?: synchronized(this) { instance ?: WidgetStateDefinition(serialiser).also { instance = it } }
    }
}
