package com.obrario.sdk

import com.obrario.core.networking.HttpLoggingLevel
import com.obrario.core.networking.RetrofitApiClientFactory
import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager
import com.obrario.sdk.core.apicalls.factory.CacheDirManager
import com.obrario.sdk.core.apicalls.factory.HeadersManager
import com.obrario.sdk.core.apicalls.factory.QueryParamsManager
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.application.UserSession
import com.obrario.wcs.TestSessionStore
import com.obrario.wcs.session.InternalSessionClient
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.SessionStoreWrapper
import stubserver.StubServer
import java.io.File

/** The back-end stand-in started in-process, and the SDK's clients pointed at it with one session store. */
class StandIn : AutoCloseable {
    /**
     * The server starts on construction; baseUrl() is read back each time a client is built.
     */
    val server: StubServer = StubServer.start(0)
    val sessionStore = TestSessionStore()
    val storeInfo = StoreInfo("nap", "nap_GB", "GB")
    /**
     * An anonymous UserSession that overrides nothing.
     */
    val userSession = object : UserSession {}

    /** Clients whose paths start at the store id (the commerce API) or at the host root (the other services). */
    fun factory(basePath: String = "wcs/resources/store/") = RetrofitApiClientFactory(
        object : BaseUrlManager { override fun getBaseUrl() = server.baseUrl().trimEnd('/') + "/" + basePath },
        object : HeadersManager {
            // The session token header is added only once the store holds a token, so calls made
            // before login go out without it.
            override fun getHeaders() = SessionStoreWrapper(sessionStore).uberToken?.let { mapOf(SessionStoreWrapper.UBER_TOKEN to it) }.orEmpty()
        },
        object : QueryParamsManager { override fun getQueryParams() = emptyMap<String, String>() },
        object : CacheDirManager { override fun getCacheDir(): File? = null },
        ApiErrorParser { status, body -> ApiRawError(status, body.orEmpty()) },
        HttpLoggingLevel.None,
        false
    )

    /**
     * The reified T lets its class be passed to makeInternalClient; each call builds a new
     * factory, but all of them read the same sessionStore.
     */
    inline fun <reified T> client(basePath: String = "wcs/resources/store/"): T = factory(basePath).makeInternalClient(T::class.java)

    /**
     * Built on first use from a session client on the commerce path and the same store the headers
     * read.
     */
    val sessions by lazy { SessionHandlingCallFactory(client<InternalSessionClient>(), sessionStore) }

    override fun close() = server.stop()
}
