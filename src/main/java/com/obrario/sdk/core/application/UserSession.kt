package com.obrario.sdk.core.application

/** The signed-in user's session, as the app keeps it. */
interface UserSession
