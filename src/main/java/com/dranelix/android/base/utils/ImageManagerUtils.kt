/*
 * Builds sized image URLs and turns a picked image into a bounded, upright bitmap.
 * getImagePathFromInputStreamUri copies a content Uri's stream into a cache file;
 * processAndCompressImage then reads that file's bounds, fits them within MAX_IMAGE_WIDTH by
 * MAX_IMAGE_HEIGHT keeping the aspect ratio, decodes a subsampled bitmap, redraws it at the target
 * size and rotates it by its EXIF orientation. convertBitmapToBase64 can then encode the result as
 * JPEG text. One BitmapFactory.Options object carries data from the bounds pass through the
 * sample-size choice to the real decode, so their order matters.
 */
package com.dranelix.android.base.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import com.dranelix.core.L
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

/**
 * With MAX_IMAGE_HEIGHT this sets the 0.75 width-to-height target ratio used by
 * processAndCompressImage.
 */
const val MAX_IMAGE_WIDTH = 768F

const val MAX_IMAGE_HEIGHT = 1024F

private const val EMPTY_STRING = ""

private const val IMAGE_WIDTH_PARAM = "imwidth"

private const val NINETY_DEGREES = 90F

private const val ONE_HUNDRED_AND_EIGHTY_DEGREES = 180F

private const val TWO_HUNDRED_AND_SEVENTY_DEGREES = 270F

/**
 * An addWidth of true wins and appends the device width; otherwise a non-null width is appended,
 * and a null width returns the URL unchanged.
 */
private fun buildImageUrl(url: String, addWidth: Boolean?, width: Int?): String {
    return url.run {
        if (addWidth == true) {
            plus("?$IMAGE_WIDTH_PARAM=${deviceWidthPixels()}")
        } else {
            width?.let {
                plus("?$IMAGE_WIDTH_PARAM=$it")
            } ?: this
        }
    }
}

/**
 * Null or empty URLs give an empty string; the default width of 0 is non-null, so a call with only
 * a URL ends in ?imwidth=0.
 */
fun getImageUrl(url: String?, width: Int? = 0, addWidth: Boolean? = null): String {
    return if (url.isNullOrEmpty()) EMPTY_STRING else buildImageUrl(url, addWidth, width)
}

/**
 * A URL that UrlUtils does not accept as valid is treated as relative and prefixed with the image
 * manager base URL for the given environment before the width is added.
 */
fun getImageUrl(url: String?, width: Int? = 0, addWidth: Boolean? = null, environment: String): String {
    return if (url.isNullOrEmpty()) EMPTY_STRING else {

        val absoluteUrl = if (UrlUtils.isValidUrl(url)) {
            url
        } else {
            EnvironmentUtils.getImageManagerBaseUrl(environment) + url
        }

        buildImageUrl(absoluteUrl, addWidth, width)
    }
}

/**
 * Returns null when the Uri has no authority, when the stream cannot be opened or read, or when no
 * cache file is produced; an opened stream is closed whether the copy succeeds or fails.
 */
fun getImagePathFromInputStreamUri(uri: Uri, context: Context, contentResolver: ContentResolver, externalCacheDir: File): String? = uri.authority?.let {

    var inputStream: InputStream? = null

    try {
        inputStream = contentResolver.openInputStream(uri)
        val file = createTemporalFileFrom(context, inputStream, externalCacheDir)
        // Since let is inline, this return leaves the whole function; the trailing null is reached
        // only after a caught exception.
        return file?.path
    } catch (ex: FileNotFoundException) {
        L.d(context, "File not found exception for image")
    } catch (ex: IOException) {
        L.d(context, "IO exception when reading input stream for image path")
    } finally {
        inputStream?.let {
            try {
                it.close()
            } catch (ex: IOException) {
                L.d(context, "IO exception when closing input stream for image path")
            }
        }
    }

    null
}

fun processAndCompressImage(filePath: String, context: Context): Bitmap? {
    var bitmap: Bitmap? = null

    try {
        val originalBitmapSize = BitmapFactory.Options()
        originalBitmapSize.inJustDecodeBounds = true

        BitmapFactory.decodeFile(filePath, originalBitmapSize)

        var actualHeight = originalBitmapSize.outHeight
        var actualWidth = originalBitmapSize.outWidth

        var imageRatio = actualWidth.toFloat() / actualHeight.toFloat()
        val maxRatio = MAX_IMAGE_WIDTH / MAX_IMAGE_HEIGHT

        // Worked case: a 4000x3000 image has ratio 1.33, above 0.75, so it is fitted by width to
        // 768x576; a 3000x4000 image matches 0.75 exactly and becomes 768x1024. Images within both
        // limits keep their size.
        if (actualHeight > MAX_IMAGE_HEIGHT || actualWidth > MAX_IMAGE_WIDTH) {
            when {
                // Image is lower than the expected ratio
                imageRatio < maxRatio -> {
                    val scaleRatio = MAX_IMAGE_HEIGHT / actualHeight
                    actualWidth = (scaleRatio * actualWidth).toInt()
                    actualHeight = MAX_IMAGE_HEIGHT.toInt()
                }
                // Image is upper than the expected ratio
                imageRatio > maxRatio -> {
                    val scaleRatio = MAX_IMAGE_WIDTH / actualWidth
                    actualHeight = (scaleRatio * actualHeight).toInt()
                    actualWidth = MAX_IMAGE_WIDTH.toInt()
                }
                // Image is the expected ratio
                else -> {
                    actualHeight = MAX_IMAGE_HEIGHT.toInt()
                    actualWidth = MAX_IMAGE_WIDTH.toInt()
                }
            }
        }

        // These options still hold the full-size bounds that calculateInSampleSize reads;
        // inJustDecodeBounds must be cleared or the next decode returns no bitmap.
        val options = originalBitmapSize
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
        options.inJustDecodeBounds = false
        options.inTempStorage = ByteArray(16 * 1024)

        val decodedBitmap = BitmapFactory.decodeFile(filePath, options)
        // After the real decode, options.outWidth and outHeight describe the subsampled bitmap,
        // which scaleImage stretches to the exact target size.
        val scaledBitmap = scaleImage(actualWidth, actualHeight, decodedBitmap, options, context)

        scaledBitmap?.let {
            bitmap = rotateImage(filePath, it, context)
        }
    } catch (e: OutOfMemoryError) {
        L.d(context, "Out of memory issue when compressing image")
    }
    return bitmap
}

/**
 * Applies the file's EXIF rotation to the already scaled bitmap; for 90 or 270 degrees width and
 * height swap, so 768x576 becomes 576x768.
 */
private fun rotateImage(filePath: String, bitmap: Bitmap, context: Context): Bitmap? {
    var scaledBitmap: Bitmap?
    try {
        val matrix = getImageOrientation(filePath)
        scaledBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    } catch (exception: IOException) {
        L.d(context, "Out of memory issue when rotating image")
        scaledBitmap = null
    }

    return scaledBitmap
}

/**
 * Redraws bitmap onto a new RGB_565 bitmap of exactly actualWidth by actualHeight, which drops any
 * alpha channel; returns null on OutOfMemoryError.
 */
private fun scaleImage(actualWidth: Int, actualHeight: Int, bitmap: Bitmap, options: BitmapFactory.Options, context: Context): Bitmap? {
    var scaledBitmap: Bitmap?
    // Create an empty bitmap with proper size.
    try {
        scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)

        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        // Scale the original bitmap to match the size of the scaled bitmap created before.
        val scaleMatrix = Matrix()
        // Scaling about the canvas centre, with the source drawn centred on that same point, makes
        // it fill the whole target; a decoded 1000x750 bitmap drawn into 768x576 uses 0.768 on
        // both axes.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        // Draw the pixels on the new scaledBitmap bitmap.
        val canvas = Canvas(scaledBitmap)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(
            bitmap, middleX - bitmap.width / 2, middleY - bitmap.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
    } catch (exception: OutOfMemoryError) {
        L.d(context, "Out of memory issue when scaling image")
        scaledBitmap = null
    }

    return scaledBitmap
}

// Sample size that keeps the decoded bitmap close to the requested size.
private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1

    // Takes the smaller rounded ratio so the decode is not shrunk below the target on either side;
    // for 4000x3000 into 768x576 both ratios round to 5.
    if (height > reqHeight || width > reqWidth) {
        val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
        val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
        inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
    }

    // Then raises the sample size until the decoded pixel count is at most twice the target's; in
    // the example 12,000,000 / 25 = 480,000 is under the cap of 884,736, so 5 stays.
    val totalPixels = width * height
    val totalReqPixelsCap = reqWidth * reqHeight * 2

    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
        inSampleSize++
    }

    return inSampleSize
}

/**
 * Encodes as JPEG at quality 90; Base64.DEFAULT wraps the output with line breaks.
 */
fun convertBitmapToBase64(bitmap: Bitmap): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()

    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

/**
 * Returns null when no cache directory is given; otherwise createTempFile adds a unique part
 * between the JPEG_ and timestamp prefix and the .jpg suffix, so calls in the same second still
 * get distinct files.
 */
@Throws(IOException::class)
fun createTemporaryImageFile(externalCacheDir: File?): File? = externalCacheDir?.let {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val imageFileName = "${"JPEG"}_${timeStamp}_"
    File.createTempFile(imageFileName, ".jpg", externalCacheDir)
}

/**
 * Copies the stream to the cache file in 8 KB chunks and returns null only when inputStream is
 * null. Read or write errors propagate to the caller, while a failure to close the output is only
 * logged.
 */
@Throws(IOException::class)
private fun createTemporalFileFrom(context: Context, inputStream: InputStream?, externalCacheDir: File?): File? {
    val BUFFER_SIZE = 8192
    var targetFile: File? = null

    inputStream?.let {
        val buffer = ByteArray(BUFFER_SIZE)
        targetFile = createTemporalFile(externalCacheDir)
        val outputStream: OutputStream? = targetFile?.let { FileOutputStream(it) }

        try {
            var read = it.read(buffer)
            while (read != -1) {
                outputStream?.write(buffer, 0, read)
                read = it.read(buffer)
            }

            outputStream?.flush()
        } finally {
            outputStream?.let {
                try {
                    it.close()
                } catch (ex: IOException) {
                    L.d(context, "IO exception when closing input stream when creating temp file")
                }
            }
        }
    }

    return targetFile
}

/**
 * Every call uses the same name, so each copy replaces the previous one's contents.
 */
private fun createTemporalFile(externalCacheDir: File?): File =
        File(externalCacheDir, "tempFile.jpg")


@Throws(IOException::class)
private fun getImageOrientation(imagePath: String): Matrix {
    val exif = ExifInterface(imagePath)
    // A missing tag reads as 0 and, like the mirrored orientations, falls to the else branch,
    // leaving an identity matrix.
    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(NINETY_DEGREES)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(ONE_HUNDRED_AND_EIGHTY_DEGREES)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(TWO_HUNDRED_AND_SEVENTY_DEGREES)
        else -> {}
    }
    return matrix
}

private fun deviceWidthPixels(): Int = ApplicationUtils.deviceWidthPixels()

/** The file helper in the static form its callers use. */
object ImageManagerUtils {
    // The fully qualified name is needed: an unqualified call would resolve to this member and
    // recurse.
    @JvmStatic fun createTemporaryImageFile(externalCacheDir: File?): File? =
        com.dranelix.android.base.utils.createTemporaryImageFile(externalCacheDir)
}
