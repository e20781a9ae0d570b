package com.obrario.fitanalytics.internal.sharedprefs

/** What the assistant keeps between runs: the session id of a guest user. */
interface DiskStore {
    var guestUserId: String?

    fun clearData()
}
