package com.dranelix.android.base.modularisation.debuggame

import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The product list requests the debug game takes from the application's graph. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DebugGameEntryPoint {
    fun productSummariesFactory(): GetProductSummariesFactory
}
