package com.dranelix.android.base.utils

import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.persistence.settings.VisualSearchFashionLensAppSetting
import java.io.File
import javax.inject.Inject

/**
 * Visual search helpers behind one shared instance: which search engine runs (the fashion lens
 * one while its debug switch, kept in the settings, is on; otherwise the vision one), the
 * camera-permission dialog and the preparation of the photo sent. Its fields are filled by
 * component injection when it is built.
 */
class VisualSearchUtils {

    @Inject
    lateinit var visualSearchFashionLensAppSetting: VisualSearchFashionLensAppSetting

    init {
        NapApplication.getComponent().inject(this)
    }

    var useFashionLens: Boolean
        get() = visualSearchFashionLensAppSetting.get() ?: false
        set(value) = visualSearchFashionLensAppSetting.save(value)

    /** The debug options' name of the same switch. */
    @get:JvmName("useFashionLensDebug") @set:JvmName("useFashionLensDebug")
    var useFashionLensDebug: Boolean
        get() = useFashionLens
        set(value) { useFashionLens = value }

    fun getUseFashionLensDebug(): Boolean = useFashionLens

    fun getSearchEngine(): String = if (useFashionLens) FASHION_LENS else GOOGLE_VISION

    fun getSettingsSubTitle(): String = "Search engine: ${getSearchEngine()}"

    /** The camera permission was refused for good: offers the app's settings page. */
    fun showPermissionDialog(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setMessage(String.format(context.getString(R.string.visual_search_permission_info), message))
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.visual_search_permit_manually)) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts(PACKAGE_SCHEME, context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            .setNegativeButton(context.getString(R.string.button_cancel), null)
            .create()
            .show()
    }

    /**
     * The photo to search with, turned upright and scaled down: a photo just taken is read from
     * its file; one picked from the gallery (path is then its content URI) is copied to the cache
     * first.
     */
    fun processAndCompressImage(context: Context, path: String, contentResolver: ContentResolver, file: File?): Bitmap {
        val filePath = file?.path
            ?: getImagePathFromInputStreamUri(Uri.parse(path), context, contentResolver, context.externalCacheDir ?: context.cacheDir)
            ?: path
        return com.dranelix.android.base.utils.processAndCompressImage(filePath, context)
            ?: throw IllegalArgumentException("The image at $path can't be read")
    }

    companion object {
        private const val GOOGLE_VISION = "GOOGLE_VISION"
        private const val FASHION_LENS = "FASHION_LENS"
        private const val PACKAGE_SCHEME = "package"

        @JvmStatic
        val instance: VisualSearchUtils by lazy { VisualSearchUtils() }
    }
}
