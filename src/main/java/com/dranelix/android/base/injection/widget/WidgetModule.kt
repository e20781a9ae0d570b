/*
 * Hilt module for the home-screen widget. It builds one WidgetViewModel for the process from the
 * widget's use case, settings and a user-agent interceptor, which it looks up through the named
 * binding. The interceptor provider reads the app's label and installed version name, builds the
 * headers once, and the interceptor sets them on every outgoing request.
 */
package com.dranelix.android.base.injection.widget

import android.content.Context
import android.os.Build
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.widget.usecase.GetWidgetProductsUseCase
import com.dranelix.android.base.ui.widget.viewmodel.WidgetViewModel
import com.dranelix.api.client.core.env.Brand
import com.dranelix.data.network.headers.UserAgentHeaderManager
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

    /** The app's user agent ("<app name>/<version> <device model>"), as the API clients send it. */
    @Provides
    @Named(USER_AGENT_INTERCEPTOR)
    fun provideUserAgentInterceptor(@ApplicationContext context: Context): Interceptor {
        // A null versionName would appear in the header as the text "null".
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // The headers are computed once, when the interceptor is created, not on every request.
        val headers = UserAgentHeaderManager("${context.getString(R.string.app_name)}/$version", Build.MODEL).getHeaders()
        return Interceptor { chain ->
            val request = chain.request().newBuilder()
            // header() replaces any value already set under the same name, unlike addHeader(), so
            // the app's user agent wins.
            headers.forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }
    }

    const val USER_AGENT_INTERCEPTOR = "userAgentInterceptor"
}
