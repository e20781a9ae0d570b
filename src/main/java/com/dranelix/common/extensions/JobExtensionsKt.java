package com.dranelix.common.extensions;

import unnamed.CancellableTask;
import unnamed.CompletableTask;
import unnamed.CoroutineUtils;
import unnamed.TaskFactory;
import unnamed.TaskScope;

public final class JobExtensionsKt {
    /**
     * Cancels the receiver, then returns a new, unrelated task to take its place.
     */
    public static final CompletableTask cancelAndCreate(CancellableTask receiver) {
        receiver.cancel(null);
        return TaskFactory.newTask();
    }

    public static final TaskScope toScope(CancellableTask receiver) {
        return CoroutineUtils.scopeOf(receiver);
    }
}
