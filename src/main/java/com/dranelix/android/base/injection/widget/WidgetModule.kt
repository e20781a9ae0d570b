package com.dranelix.android.base.injection.widget

import android.content.Context
import com.dranelix.android.base.ui.widget.usecase.GetWidgetProductsUseCase
import com.dranelix.android.base.ui.widget.viewmodel.WidgetViewModel
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.Schedulers
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.settings.CatalogAppSetting
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
@InstallIn(SingletonComponent::class)
object WidgetModule {

    /** The image downloads go through the app's user-agent interceptor. */
    @Provides
    @Singleton
    fun provideWidgetViewModel(
        @ApplicationContext applicationContext: Context,
        @Named(USER_AGENT_INTERCEPTOR) userAgentInterceptor: Interceptor,
        getWidgetProductsUseCase: GetWidgetProductsUseCase,
        schedulers: Schedulers,
        languageManager: LanguageManager,
        brand: Brand,
        catalogAppSetting: CatalogAppSetting,
    ): WidgetViewModel = WidgetViewModel(
        applicationContext,
        userAgentInterceptor,
        getWidgetProductsUseCase,
        schedulers,
        languageManager,
        brand,
        catalogAppSetting,
    )

    const val USER_AGENT_INTERCEPTOR = "userAgentInterceptor"
}
