/*
 * A shorter name, in this package, for the gallery's page-changed event.
 */
package com.example.galleryview.model.event

typealias GalleryPositionEvent = com.example.galleryview.model.GalleryEvent.GalleryPositionEvent
