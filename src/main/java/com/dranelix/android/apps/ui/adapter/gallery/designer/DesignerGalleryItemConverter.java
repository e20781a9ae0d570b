package com.dranelix.android.apps.ui.adapter.gallery.designer;

/**
 * The designer galleries' converter. The gallery factories build one and hand it to no adapter
 * yet, so it holds nothing.
 */
public class DesignerGalleryItemConverter {
}
