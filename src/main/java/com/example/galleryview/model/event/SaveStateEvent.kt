/*
 * A shorter name, in this package, for the gallery's saved-state event.
 */
package com.example.galleryview.model.event

typealias SaveStateEvent = com.example.galleryview.model.GalleryEvent.SaveStateEvent
