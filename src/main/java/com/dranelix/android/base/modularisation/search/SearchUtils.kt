package com.dranelix.android.base.modularisation.search

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.dranelix.android.base.utils.ImageManagerUtils
import com.dranelix.core.L
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDesigner
import com.obrario.sdk.search.model.SuggestionProduct

/** The intents the search screens start for a visual search, and the analytics name of a suggestion. */
object SearchUtils {

    /**
     * The camera intent writing into a new file of the app's pictures directory; null when no
     * camera app answers or the file cannot be made.
     */
    @JvmStatic
    fun getVisualSearchCameraIntent(activity: Activity): Intent? {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(activity.packageManager) == null) return null
        val photoFile = try {
            ImageManagerUtils.createTemporaryImageFile(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        } catch (ex: Throwable) {
            L.d(this, "Unable to create temp file.")
            null
        } ?: return null
        val photoUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", photoFile)
        return cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
    }

    /** A chooser of the content pickers for a JPEG or PNG image, with the gallery's pick beside them. */
    @JvmStatic
    fun getUploadPhotoIntent(): Intent {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/jpg"))
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.type = "image/*"
        return Intent.createChooser(galleryIntent, "Select Image")
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))
    }

    @JvmStatic
    fun getSuggestionType(suggestion: Suggestion) = when (suggestion) {
        is SuggestionDesigner -> "designer"
        is SuggestionCategory -> "category"
        is SuggestionProduct -> "product"
        else -> "default"
    }
}
