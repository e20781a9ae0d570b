/*
 * Stores a video's URL and its optional thumbnail URL in a form that can be serialized.
 */
package com.dranelix.android.apps.ui.model.pojo;

import java.util.Optional;

import java.io.Serializable;

/**
 * Wraps a video in a serializable representation.
 *
 */

public class VideoWrapper implements Serializable {

    private static final long serialVersionUID = 3819876783440321613L;
    private final String thumbnailUrl;
    private final String url;

    public VideoWrapper(Optional<String> thumbnailUrl, String url) {
        // Optional does not implement Serializable, so an absent thumbnail is stored as null
        // instead.
        this.thumbnailUrl = thumbnailUrl.orElse(null);
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }
}
