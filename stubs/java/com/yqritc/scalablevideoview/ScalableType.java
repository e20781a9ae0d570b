package com.yqritc.scalablevideoview;

/**
 * Stand-in for the scalablevideoview library's ScalableType (no artifact is served here): how a
 * video is fitted into its view.
 */
public enum ScalableType {
    FIT_CENTER,
    CENTER_CROP
}
