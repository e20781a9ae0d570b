/*
 * Callbacks through which video playback reports loading, start and error states.
 */
package com.dranelix.android.apps.ui.gallery.video;

public interface VideoStatusListener {

    void onVideoLoading();
    void onVideoStart();
    void onVideoError();
}
