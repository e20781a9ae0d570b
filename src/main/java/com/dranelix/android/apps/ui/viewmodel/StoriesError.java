/*
 * Shared singleton PorterStoriesEvent for a stories error; the private constructor leaves INSTANCE
 * as the only value.
 */
package com.dranelix.android.apps.ui.viewmodel;

public final class StoriesError extends PorterStoriesEvent {
    public static final int $stable = 0;
    public static final StoriesError INSTANCE = new StoriesError();
    
    private StoriesError() {
        super(null);
    }
}
