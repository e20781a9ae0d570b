/*
 * Checks that WidgetSerialiser round-trips each WidgetState through a byte stream. roundTrip
 * writes with writeTo and reads back with readFrom, running both suspend calls under runBlocking.
 * Content must keep its item count, product ids and image pixels, Error and Loading must come back
 * as themselves, and an empty stream must read as Loading.
 */
package com.dranelix.android.base.ui.widget

import android.graphics.Bitmap
import android.graphics.Color
import com.dranelix.android.base.ui.widget.model.WidgetImage
import com.dranelix.android.base.ui.widget.model.WidgetState
import com.dranelix.android.base.ui.widget.statedefinition.WidgetSerialiser
import com.dranelix.persistence.GsonSerialiser
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a widget stores is what it shows after the process restarts, pictures included. */
@RunWith(RobolectricTestRunner::class)
class WidgetSerialiserTest {

    private val serialiser = WidgetSerialiser(GsonSerialiser())

    private fun roundTrip(state: WidgetState): WidgetState = runBlocking {
        val out = ByteArrayOutputStream()
        serialiser.writeTo(state, out)
        serialiser.readFrom(ByteArrayInputStream(out.toByteArray()))
    }

    @Test
    fun contentKeepsCountProductsAndPictures() {
        // A 3 by 2 bitmap with one red pixel at (1, 1) shows that both the image size and its
        // pixel data survive the round trip.
        val picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).apply { setPixel(1, 1, Color.RED) }
        val read = roundTrip(WidgetState.Content(42, listOf(WidgetImage("1234567", picture)))) as WidgetState.Content

        assertEquals(42, read.numOfItems)
        assertEquals("1234567", read.images.single().productId)
        assertEquals(3, read.images.single().bitmap.width)
        assertEquals(Color.RED, read.images.single().bitmap.getPixel(1, 1))
    }

    @Test
    fun errorAndLoadingSurviveAndNothingStoredReadsLoading() {
        assertEquals(WidgetState.Error, roundTrip(WidgetState.Error))
        assertEquals(WidgetState.Loading, roundTrip(WidgetState.Loading))
        // Zero bytes means nothing was stored, and that must read as Loading rather than fail.
        assertEquals(WidgetState.Loading, runBlocking { serialiser.readFrom(ByteArrayInputStream(ByteArray(0))) })
    }
}
