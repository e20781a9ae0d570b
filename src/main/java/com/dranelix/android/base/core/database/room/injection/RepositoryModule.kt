package com.dranelix.android.base.core.database.room.injection

import com.dranelix.android.base.ui.runnable.urlscheme.GetUrlSchemeRunnable
import com.dranelix.persistence.database.room.dao.UrlSchemeDao
import com.dranelix.persistence.database.room.repository.UrlSchemeRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * No scope annotation, so every injection point receives a new UrlSchemeRepository instance.
     */
    @Provides
    fun provideUrlSchemeRepository(urlSchemeDao: UrlSchemeDao, getUrlSchemesRunnable: GetUrlSchemeRunnable): UrlSchemeRepository {
        return UrlSchemeRepository(urlSchemeDao, getUrlSchemesRunnable)
    }
}
