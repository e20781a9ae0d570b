/*
 * Runs GetPorterStoriesUseCase against a hand-made request factory. The factory records each
 * category and iso it is asked for and answers with an empty success, or with a 500 error once
 * failing is set. The LanguageManager is a reflection proxy that answers only
 * getLanguageIsoOrDefault, so the iso the use case reads is the one given to languageManager. The
 * three calls share asked and failing, so their order matters: the flag turns on after the second
 * call, and only the third call gets an error.
 */
package com.dranelix.domain.porter.usecase

import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.language.LanguageManager
import com.dranelix.porterdigital.Section
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryRequestFactory
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The Porter feed is asked in the app's language, or in the default one where it has none; a failed call is an error. */
@RunWith(RobolectricTestRunner::class)
class GetPorterStoriesUseCaseTest {

    /**
     * Filled in call order with "category/iso", one entry per execute, so the assertion below also
     * checks that each use case made exactly one request.
     */
    private val asked = mutableListOf<String>()
    /**
     * Read inside execute, so flipping it changes the answer of every request executed afterwards,
     * including calls created earlier.
     */
    private var failing = false

    private val factory = object : GetStoriesByCategoryRequestFactory {
        override fun createRequest(categoryId: String, iso: String): ApiCall<List<Section>, GenericErrorEmitter> =
            object : ApiCall<List<Section>, GenericErrorEmitter> {
                override fun execute(): ApiResponse<List<Section>, GenericErrorEmitter> {
                    asked += "$categoryId/$iso"
                    // The error emitter's handle never calls the consumer, so the failure carries
                    // no ApiError to read.
                    return if (failing) ApiResponse.error(500, object : GenericErrorEmitter {
                        override fun handle(consumer: (ApiError) -> Unit) = Unit
                    }) else ApiResponse.success(200, emptyList())
                }

                // A copy is the same object, so a copied call still records into asked and still
                // reads failing.
                override fun copy() = this
            }
    }

    /**
     * Proxy.newProxyInstance works only for interfaces. Any method other than
     * getLanguageIsoOrDefault returns null, whatever its arguments.
     */
    private fun languageManager(iso: String): LanguageManager =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LanguageManager::class.java)) { _, method, _ ->
            if (method.name == "getLanguageIsoOrDefault") iso else null
        } as LanguageManager

    @Test
    fun storiesAreAskedInTheAppsLanguageOrTheDefaultOne() = runBlocking {
        ApplicationUtils.application = RuntimeEnvironment.getApplication()

        assertTrue(GetPorterStoriesUseCase(factory, languageManager("zh"))("style") is UseCaseResult.SuccessResult)
        // The result is not checked here. What counts is the iso of the request, which asked shows
        // as en even though the manager answered de.
        GetPorterStoriesUseCase(factory, languageManager("de"))("style")
        failing = true
        // Here the manager answers ja, and the request fails with 500.
        val failed = GetPorterStoriesUseCase(factory, languageManager("ja"))("travel")

        // zh is sent as it is, while de and ja both become en. So the use case itself maps the
        // isos it does not take to en, rather than passing on whatever the manager answers.
        assertEquals(listOf("style/zh", "style/en", "travel/en"), asked)
        assertTrue(failed is UseCaseResult.ErrorResult)
    }
}
