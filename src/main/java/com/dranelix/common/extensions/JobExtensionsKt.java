/*
 * Helpers that replace a coroutine Job with a fresh one or wrap a Job as a CoroutineScope.
 */
package com.dranelix.common.extensions;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class JobExtensionsKt {
    /**
     * Cancels the receiver, then returns a new job with no parent, so the two are unlinked;
     * callers must keep the returned job in place of the old one.
     */
    public static final CompletableJob cancelAndCreate(Job receiver) {
        receiver.cancel(null);
        return JobKt.Job((Job) null);
    }

    public static final CoroutineScope toScope(Job receiver) {
        return CoroutineScopeKt.CoroutineScope(receiver);
    }
}
