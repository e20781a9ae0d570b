/*
 * DataStore calls readFrom and writeTo; each maps WidgetState to or from a private StoredState
 * tagged with a type string. The JSON itself goes through GsonSerialiser. Bitmaps round-trip as
 * Base64 PNG inside StoredImage, and decoding can drop images without changing the stored count.
 */
package com.dranelix.android.base.ui.widget.statedefinition

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.dranelix.android.base.ui.widget.model.WidgetImage
import com.dranelix.android.base.ui.widget.model.WidgetState
import com.dranelix.persistence.GsonSerialiser
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores the widget's state as JSON; the product pictures go in it as Base64 PNG. A widget that
 * has stored nothing yet reads Loading.
 */
class WidgetSerialiser(private val gsonSerialiser: GsonSerialiser) : Serializer<WidgetState> {

    override val defaultValue: WidgetState = WidgetState.Loading

    override suspend fun readFrom(input: InputStream): WidgetState {
        val json = input.readBytes().toString(Charsets.UTF_8)
        // A parse failure becomes CorruptionException, so DataStore treats the file as corrupt
        // rather than as an ordinary read error. A null parse result falls back to Loading.
        val stored = runCatching { gsonSerialiser.deserialise<StoredState>(json, StoredState::class.java) }
            .getOrElse { throw CorruptionException("Unreadable widget state", it) }
            ?: return defaultValue
        return when (stored.type) {
            // Images whose PNG is missing or won't decode are skipped, while numOfItems keeps its
            // stored value. Two of three images surviving still reads as the original count.
            CONTENT -> WidgetState.Content(stored.numOfItems, stored.images.orEmpty().mapNotNull { it.toWidgetImage() })
            ERROR -> WidgetState.Error
            else -> WidgetState.Loading
        }
    }

    override suspend fun writeTo(t: WidgetState, output: OutputStream) {
        // This when has no else branch, so a new WidgetState subtype won't compile until it is
        // mapped here.
        val stored = when (t) {
            is WidgetState.Content -> StoredState(CONTENT, t.numOfItems, t.images.map { StoredImage(it.productId, it.bitmap.toBase64()) })
            WidgetState.Error -> StoredState(ERROR)
            WidgetState.Loading -> StoredState(LOADING)
        }
        output.write(gsonSerialiser.serialise(stored).toByteArray(Charsets.UTF_8))
    }

    private fun Bitmap.toBase64(): String {
        val bytes = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality argument for this format.
        compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    private fun StoredImage.toWidgetImage(): WidgetImage? {
        val bytes = Base64.decode(png ?: return null, Base64.NO_WRAP)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        return WidgetImage(productId.orEmpty(), bitmap)
    }

    private data class StoredState(
        val type: String? = null,
        val numOfItems: Int = 0,
        val images: List<StoredImage>? = null,
    )

    private data class StoredImage(val productId: String? = null, val png: String? = null)

    private companion object {
        /**
         * These tags are what the stored JSON holds. Renaming CONTENT or ERROR makes older files
         * read as Loading, because unknown tags fall to the else branch.
         */
        const val CONTENT = "content"
        const val ERROR = "error"
        const val LOADING = "loading"
        const val PNG_QUALITY = 100
    }
}
