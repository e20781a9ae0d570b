/*
 * Common parcelable supertype that lets an Image or a Video be passed wherever a Resource is
 * expected.
 */
package com.example.galleryview.model

import android.os.Parcelable

interface Resource : Parcelable
