package com.dranelix.android.base.ui.livedata

/**
 * The streams of a paged listing of T (a repository's answer to one listing request).
 */
interface Listing<T>
