/*
 * Builds image addresses and loads images through Glide. Addresses come from templates, shot codes
 * and fixed formats. Lists of Image entries are grouped by view, and each view gets the variant
 * that fits the container. The many loadInto overloads all pass through to the full loadInto that
 * takes a RequestManager. That loader sets caching, the error drawable, hardware-bitmap use and
 * scaling, and it reports results through ImageLoadListener and ImageRecoveredListener. Separate
 * paths deliver a bitmap to a listener or to a suspending caller, and the two loadSecondaryImage
 * functions keep swap state in the item view's tag, so each call flips the image shown.
 */
package com.dranelix.android.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.ImageLoadListener
import com.dranelix.android.base.ui.view.ImageRecoveredListener
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.api.client.lad.client.ImageShot
import com.dranelix.api.client.lad.client.ImageSize
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.core.L
import com.obrario.sdk.account.order.model.OrderItem
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Image
import com.obrario.sdk.product.model.SkuSummary

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

object ImageUtils {

/**
 * The width-to-height ratios the galleries are laid out in, each a dimension resource read as a
 * float. FULLSCREEN has none: its gallery fills its parent.
 */
enum class Ratio(private val dimenRes: Int?) {
    EVENT(R.dimen.gallery_event_image_ratio),
    EVENT_PREVIEW(R.dimen.gallery_event_preview_image_ratio),
    PRODUCT(R.dimen.gallery_product_image_ratio),
    DESIGNER(R.dimen.gallery_designer_image_ratio),
    FULLSCREEN(null);

    /**
     * FULLSCREEN returns null; every other entry reads its dimension resource again on each call.
     */
    fun getValue(): Float? = dimenRes?.let { com.dranelix.core.utils.ApplicationUtils.getFloatFromResources(it) }
}

/** A protocol-relative address of the image host gets https; any other is returned unchanged. */
@JvmStatic fun cleanImageUrl(url: String): String = if (url.startsWith(IMAGE_HOST_PREFIX)) "https:$url" else url

/**
 * cleanImageUrl matches this prefix, which has no scheme of its own, so only the https: scheme is
 * added in front of it.
 */
private const val IMAGE_HOST_PREFIX = "//img.host.example/"

/**
 * These are placeholders in product image templates, filled by the buildUrlFromImageTemplate
 * functions; only the OrderItem variant fills the part number.
 */
const val IMAGE_TEMPLATE_PART_NUMBER = "{partNumber}"
const val IMAGE_TEMPLATE_VIEW = "{view}"
const val IMAGE_TEMPLATE_WIDTH = "{width}"
const val IMAGE_TEMPLATE_EXTENSION = "{extension}"
/**
 * This extension is the last argument given to the country flag format string.
 */
const val IMAGE_TEMPLATE_EXTENSION_WEBP = "webp"
/**
 * Every .jpg in a filled template is replaced by .webp.
 */
private const val IMAGE_TEMPLATE_WEBP = ".webp"
private const val IMAGE_TEMPLATE_JPG = ".jpg"
/**
 * calculateWidth clamps requested widths into the range 80 to 640 pixels.
 */
private const val IMAGE_MAX_WIDTH = 640
private const val IMAGE_MIN_WIDTH = 80
/**
 * This sentinel means no size was given: loadIntoBitmap then submits without a size, and
 * downloadImage asks for Target.SIZE_ORIGINAL.
 */
private const val INVALID_SIZE = -1
/**
 * These are tokens in the double-brace templates of createImageUrl and createImageUrlWithSize; the
 * scheme token always becomes https:.
 */
private const val SCHEMES = "{{scheme}}"
private const val HTTPS = "https:"
private const val SHOT = "{{shot}}"
private const val SIZE = "{{size}}"

/**
 * The fallback shot is read from resources on each access. It serves as the view name, and as the
 * shot in the URL, when a template has no views.
 */
private val imageShotFallback: String
    get() = ApplicationResourceUtils.getResources().getString(R.string.image_shot_fallback)

/**
 * The value is recomputed on each access. It is L when isRunningInArt() is true and density × 160
 * exceeds 240, which means density above 1.5; otherwise it is M2. For example, density 2.0 gives
 * 320 and so L, while density 1.5 gives exactly 240 and so M2.
 */
private val imageSize: ImageSize
    get() = if (ApplicationUtils.isRunningInArt() && ViewUtils.getDisplayDensity() * 160 > 240) ImageSize.L else ImageSize.M2

/**
 * Writes the bitmap into the app's external pictures directory under a name stamped with the
 * current time. It returns a FileProvider content URI whose authority is the package name plus
 * .fileprovider, so a provider with that authority must be declared. On an IOException it prints
 * the trace and returns null.
 */
@JvmStatic fun getLocalShareBitmapUri(bmp: Bitmap, context: Context): Uri? {
    var bmpUri: Uri? = null
    try {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png")
        val out = FileOutputStream(file)
        // PNG is lossless, so the quality value 90 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
        out.close()
        bmpUri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileprovider", file)
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return bmpUri
}

/**
 * This and the next three functions ask the factory for one shot of the product at the
 * density-chosen imageSize: IN here, a caller-given shot, E6 for sets, and OU for the secondary
 * image.
 */
@JvmStatic fun getImageUrl(imageUrlFactory: ImageUrlFactory, productCode: Int): String {
    return imageUrlFactory.geImageUrl(productCode.toString(), ImageShot.IN, imageSize)
}

@JvmStatic fun getImageTertiaryUrl(imageUrlFactory: ImageUrlFactory, productCode: Int, imageShot: ImageShot): String {
    return imageUrlFactory.geImageUrl(productCode.toString(), imageShot, imageSize)
}

@JvmStatic fun getImageSetUrl(imageUrlFactory: ImageUrlFactory, productCode: Int): String {
    return imageUrlFactory.geImageUrl(productCode.toString(), ImageShot.E6, imageSize)
}

@JvmStatic fun getImageSecondaryUrl(imageUrlFactory: ImageUrlFactory, productCode: Int): String {
    return imageUrlFactory.geImageUrl(productCode.toString(), ImageShot.OU, imageSize)
}

/**
 * Fills the flag base url with the upper-case country code, the flag size
 * (the given width, or the dropdown flag height when none is given) and the webp extension.
 */
@JvmStatic fun buildUrlFromCountryCode(countryCode: String, countryFlagWidth: Int? = null): String {
    val flagBaseUrl = ApplicationResourceUtils.getResources().getString(R.string.country_flags_base_url)

    // A null, zero or negative width falls back to the dropdown flag height in pixels. For
    // example, 0 gives that dimension, while 48 gives 48.
    return String.format(flagBaseUrl, countryCode.toUpperCase(),
            countryFlagWidth?.takeIf { it.orZero() > 0 } ?: ApplicationResourceUtils.getResources().getDimensionPixelSize(R.dimen.country_dropdown_flag_height),
            IMAGE_TEMPLATE_EXTENSION_WEBP)
}

/**
 * Fills the base format with the brand string in lower case, followed by the width and height as
 * strings.
 */
@JvmStatic fun buildVisualSearchOnBoardingImageUrl(width: Int, height: Int): String {
    val url = ApplicationResourceUtils.getResources().getString(R.string.visual_search_base_url)
    return String.format(url, ApplicationResourceUtils.getResources().getString(R.string.brand).toLowerCase(), width.toString(), height.toString())
}

/**
 * replace swaps every occurrence of each token; if the template lacks a token, that part is left
 * unchanged.
 */
@JvmStatic fun createImageUrlWithSize(urlTemplate: String, shots: String, sizes: String): String {
    return urlTemplate.replace(SCHEMES, HTTPS)
            .replace(SHOT, shots)
            .replace(SIZE, sizes)
}

/**
 * Works like createImageUrlWithSize, but the size token is always xl.
 */
@JvmStatic fun createImageUrl(urlTemplate: String, shots: String): String {
    return urlTemplate.replace(SCHEMES, HTTPS)
            .replace(SHOT, shots)
            .replace(SIZE, "xl")
}

/**
 * Binds a request for an empty string to the view with the memory cache skipped and only a
 * placeholder set. Glide's into replaces any earlier request on that view, so the view shows the
 * placeholder. The next overload does the same with a Drawable.
 */
@JvmStatic fun loadInto(imageView: ImageView, placeholder: Int) {
    Glide.with(imageView.context)
            .load("")
            .apply(RequestOptions()
                    .placeholder(placeholder)
                    .skipMemoryCache(true)
            )
            .into(imageView)
}

@JvmStatic fun loadInto(imageView: ImageView, placeholder: Drawable?) {
    Glide.with(imageView.context)
            .load("")
            .apply(RequestOptions()
                    .placeholder(placeholder)
                    .skipMemoryCache(true)
            )
            .into(imageView)
}

/**
 * While loading it shows the grey round placeholder, and on failure the grey round error drawable;
 * caching stays at Glide's defaults.
 */
@JvmStatic fun loadCountryFlagInto(imageView: ImageView, url: String) {
    Glide.with(imageView.context)
            .load(url)
            .apply(RequestOptions()
                    .placeholder(R.drawable.state_placeholder_grey_round)
                    .error(R.drawable.state_error_grey_round))
            .into(imageView)
}

@JvmStatic fun loadInto(imageView: ImageView, imageUrl: String) {
    // If the context is a destroyed or finishing Activity, the load is skipped and only logged,
    // because Glide.with refuses to start a load for a destroyed Activity.
    if (isValidContext(imageView.context))
        loadInto(Glide.with(imageView.context), imageView, null, imageUrl, ImageView.ScaleType.CENTER_INSIDE, skipMemoryCache = true)
    else
        L.d(L.LogType.IMAGE, "Invalid context when trying to load image.")
}

/**
 * Loads through the application context, so the request is not tied to any screen's lifecycle.
 * Both callbacks return true: a failure reaches no one, and a success goes only to this listener,
 * not to the Glide target.
 */
@JvmStatic fun loadIntoBitmap(imageUrl: String, listener: OnBitmapLoadedListener, width: Int = INVALID_SIZE, height: Int = INVALID_SIZE) {
    val requestBuilder = Glide.with(ApplicationResourceUtils.getAppContext())
            .asBitmap()
            .load(imageUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    listener.onBitmapLoaded(resource)
                    return true
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    return true
                }
            })
    // A size is set only when both width and height differ from -1; otherwise submit() loads at
    // the original size.
    if (width != INVALID_SIZE && height != INVALID_SIZE) {
        requestBuilder.submit(width, height)
    } else {
        requestBuilder.submit()
    }
}

/**
 * Only an Activity can be invalid, meaning one that is destroyed or finishing; any other Context
 * always counts as valid.
 */
@JvmStatic fun isValidContext(context: Context): Boolean {
    var isValid = true

    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) {
            isValid = false
        }
    }

    return isValid
}

// Loads the image as a bitmap, suspending until it is ready; a failed or cleared load cancels the call
suspend fun downloadImage(context: Context, url: String, screenWidthPx: Int = INVALID_SIZE, screenHeightPx: Int = INVALID_SIZE): Bitmap {
    // Each side left at -1 becomes Target.SIZE_ORIGINAL, so a caller can size one side and keep
    // the other at its original size.
    return suspendCancellableCoroutine { continuation ->
        val imageTarget = object : CustomTarget<Bitmap>(
                if (screenWidthPx == INVALID_SIZE) Target.SIZE_ORIGINAL else screenWidthPx,
                if (screenHeightPx == INVALID_SIZE) Target.SIZE_ORIGINAL else screenHeightPx
        ) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                continuation.resume(resource)
            }

            // Clearing cancels the coroutine, including the clear posted by the cancellation
            // handler below, and cancelling an already cancelled continuation has no further
            // effect.
            override fun onLoadCleared(placeholder: Drawable?) {
                continuation.cancel()
            }

            // The caller gets a CancellationException and no detail about why the load failed.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                continuation.cancel()
            }
        }

        // The manager comes from the given context, so the request follows that context's
        // lifecycle.
        val imageTargetRequestManager = Glide.with(context)
        imageTargetRequestManager
                .asBitmap()
                .load(url)
                .into(imageTarget)

        // Clearing the target when the coroutine is cancelled stops the Glide request; it is posted,
        // as a failed load cancels from inside Glide's callback, where Glide refuses a clear.
        continuation.invokeOnCancellation { Handler(Looper.getMainLooper()).post { imageTargetRequestManager.clear(imageTarget) } }
    }
}

@JvmStatic fun isImageDark(luminance: Double): Boolean {
    // The threshold is 0.5: a luminance of 0.3 counts as dark, while 0.5 or higher does not.
    return luminance < LUMINANCE_THRESHOLD
}

@JvmStatic fun getLuminance(resource: Drawable, xPosition: Int, yPosition: Int,
                 areaWidth: Int, areaHeight: Int): Double {
    // The drawable must be a BitmapDrawable, or the cast throws, and the rectangle must lie inside
    // its bitmap.
    val bitmap = Bitmap.createBitmap(
            (resource as BitmapDrawable).bitmap,
            xPosition,
            yPosition,
            areaWidth,
            areaHeight)
    val palette = Palette.from(bitmap).generate()

    // A palette with no dominant swatch falls back to white, whose luminance is 1.0, so that area
    // is never reported as dark.
    return ColorUtils.calculateLuminance(palette.dominantSwatch?.rgb ?: Color.WHITE)
}

@JvmStatic fun loadInto(imageView: ImageView, progressBar: ProgressBar, imageUrl: String) {
    // The progress bar is hidden once the load ends, whether it succeeded or failed.
    loadInto(Glide.with(imageView.context), imageView, progressBar, imageUrl, ImageView.ScaleType.CENTER_INSIDE)
}

@JvmStatic fun loadInto(imageView: ImageView, progressBar: ProgressBar, imageUrl: String, listener: ImageLoadListener?) {
    loadInto(Glide.with(imageView.context), imageView, progressBar, imageUrl, ImageView.ScaleType.CENTER_INSIDE, listener)
}

@JvmStatic fun loadInto(imageView: ImageView, imageUrl: String, imageLoadListener: ImageLoadListener?) {
    loadInto(Glide.with(imageView.context), imageView, null, imageUrl, ImageView.ScaleType.CENTER_INSIDE, imageLoadListener)
}

@JvmStatic fun loadInto(imageView: ImageView, imageUrl: String, imageLoadListener: ImageLoadListener?, skipMemoryCache: Boolean, isFitCenterScale: Boolean) {
    // A null listener is allowed, and the view's own context supplies the RequestManager.
    loadInto(Glide.with(imageView.context), imageView, null, imageUrl, ImageView.ScaleType.CENTER_INSIDE, imageLoadListener, null, skipMemoryCache, isFitCenterScale)
}

@JvmStatic fun loadInto(imageView: ImageView, imageUrl: String, imageLoadListener: ImageLoadListener?, imageRecoveredListener: ImageRecoveredListener?, skipMemoryCache: Boolean?, isFitCenterScale: Boolean?) {
    // This is the only overload that forwards an ImageRecoveredListener; it passes false for the
    // hardware-config flag.
    loadInto(Glide.with(imageView.context), imageView, null, imageUrl, ImageView.ScaleType.CENTER_INSIDE, imageLoadListener, imageRecoveredListener, skipMemoryCache, isFitCenterScale, false)
}

@JvmStatic fun loadInto(imageView: ImageView, imageUrl: String, scaleType: ImageView.ScaleType) {
    loadInto(Glide.with(imageView.context), imageView, null, imageUrl, scaleType)
}

@JvmStatic fun loadInto(imageView: ImageView, imageUrl: String, isDisallowHardwareConfigEnabled: Boolean) {
    // When true, the flag forces software bitmaps below API 26 too; from API 26 the full loader
    // turns them off anyway.
    loadInto(Glide.with(imageView.context), imageView, null, imageUrl, ImageView.ScaleType.CENTER_INSIDE, isDisallowHardwareConfigEnabled = isDisallowHardwareConfigEnabled)
}

@JvmStatic fun loadInto(imageView: ImageView, imageUrl: String, skipMemoryCache: Boolean, isFitCenterScale: Boolean) {
    loadInto(Glide.with(imageView.context), imageView, null, imageUrl, ImageView.ScaleType.CENTER_INSIDE, skipMemoryCache = skipMemoryCache, isFitCenterScale = isFitCenterScale)
}

@JvmStatic fun loadInto(imageView: ImageView, imageUrl: String, scaleType: ImageView.ScaleType, errorColor: Int? = null) {
    // This is the only overload that forwards an error colour. It passes false for the
    // memory-cache, fit-center and hardware flags, so without a colour it shows the 36dp error
    // placeholder.
    loadInto(Glide.with(imageView.context), imageView, null, imageUrl, scaleType, null, null, false, false, false, errorColor)
}

@SuppressLint("CheckResult")
@JvmStatic fun loadInto(requestManager: RequestManager?,
             imageView: ImageView?,
             progressBar: ProgressBar?,
             imageUrl: String,
             scaleType: ImageView.ScaleType,
             imageLoadListener: ImageLoadListener? = null,
             imageRecoveredListener: ImageRecoveredListener? = null,
             skipMemoryCache: Boolean? = false,
             isFitCenterScale: Boolean? = true,
             isDisallowHardwareConfigEnabled: Boolean? = false,
             errorColor: Int? = null) {
    // A null view or a null manager makes the call a no-op, and no listener is called.
    if (imageView == null || requestManager == null) return

    val requestBuilder = requestManager.load(imageUrl)

    // DiskCacheStrategy.DATA keeps the fetched source data on disk, and a null skipMemoryCache
    // counts as false.
    var requestOptions = RequestOptions()
        .encodeFormat(Bitmap.CompressFormat.PNG)
        .encodeQuality(70)
        .skipMemoryCache(skipMemoryCache.orFalse())
        .diskCacheStrategy(DiskCacheStrategy.DATA)

    if (errorColor != null) {
        // errorColor is a colour resource id, turned here into a flat drawable.
        val errorDrawable = ColorDrawable(imageView.context.getCompatColor(errorColor))
        val errorDrawableColor = errorDrawable.color

        // The error colour is only set when it differs from the view's background colour
        val viewBackgroundColor = (imageView.background as? ColorDrawable)?.color

        // If the colour equals the view's solid background, no error drawable is set, and a failed
        // load leaves the background showing. A background that is not a ColorDrawable gives null,
        // so the colour is always set in that case.
        if (errorDrawableColor != viewBackgroundColor) {
            requestOptions = requestOptions.error(errorDrawable)
        }
    } else {
        // With no error colour, isFitCenterScale only chooses the icon here: true gives ic_error,
        // while false or null gives the 36dp placeholder.
        requestOptions = requestOptions.error(AppCompatResources.getDrawable(imageView.context, if (isFitCenterScale == true) R.drawable.ic_error else R.drawable.ic_error_placeholder_36dp))
    }

    // Software bitmaps are used when the flag is true, and on API 26 and up whatever the flag
    // says.
    if (isDisallowHardwareConfigEnabled == true || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestOptions = requestOptions.disallowHardwareConfig()
    }
    // CENTER_CROP gets a centerCrop transform, and every other scale type gets fitCenter.
    val requestOptionsFit = if (scaleType == ImageView.ScaleType.CENTER_CROP) {
        requestOptions.centerCrop()
    } else {
        requestOptions.fitCenter()
    }

    requestBuilder
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide still set the drawable on the view. The recovery
                // listener is called on every success, and it hears nothing on failure.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    hideProgressBar(progressBar)
                    imageLoadListener?.onImageLoad(resource)
                    imageRecoveredListener?.onImageLoadRecovered()
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // The scale type stays CENTER_INSIDE for later loads into the same view,
                    // unless the caller resets it.
                    if (target is ImageViewTarget<*>) {
                        // Show the error drawable without scaling it
                        target.view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    hideProgressBar(progressBar)
                    imageLoadListener?.onImageLoadFailed()
                    if (ApplicationUtils.isDebug()) {
                        // In debug builds the failed URL is kept on the view under
                        // DEBUG_IMAGE_TAG.
                        imageView.setTag(DEBUG_IMAGE_TAG, imageUrl)
                    }

                    // The URL and the error message are cut to 100 characters for the log; for
                    // example, a 150-character URL logs only its first 100.
                    val imageUrlTruncated = if (imageUrl.length > 99) imageUrl.substring(0, 100) else imageUrl

                    val message = if ((e?.message?.length ?: 0) > 99) {
                        e?.message?.substring(0, 100).orEmpty()
                    } else {
                        e?.message.orEmpty()
                    }

                    L.d(L.LogType.IMAGE, "Image error exception - $message")
                    L.d(L.LogType.IMAGE, "Image error URL - $imageUrlTruncated")
                    // Returning false lets Glide go on to show the error drawable.
                    return false
                }
            })
    // Cross-fades from the placeholder or the previous drawable to the new one.
    requestBuilder.transition(DrawableTransitionOptions.withCrossFade())

    requestBuilder.apply(requestOptionsFit)
        .into(imageView)
}

@JvmStatic private fun hideProgressBar(progressBar: ProgressBar?) {
    progressBar?.visibility = View.GONE
}

/**
 * Turns addresses into https ones. A protocol-relative address gets the scheme, http: is swapped
 * for https:, and a root-relative path gets the CDN host in front. Any other address is returned
 * unchanged.
 */
@JvmStatic fun buildUrl(imageUrl: String): String {
    return when {
        imageUrl.startsWith("//") -> HTTPS.plus(imageUrl)
        imageUrl.startsWith("http:") -> imageUrl.replace("http:", HTTPS)
        imageUrl.startsWith("/") -> "https://cdn.shop.example".plus(imageUrl)
        else -> imageUrl
    }
}

@JvmStatic fun getFinalImages(colour: Colour, containerWidth: Int): List<Image> {
    // A null or empty template means the images are picked from the colour's own image list;
    // otherwise one square image is built per view from the template.
    return if (colour.imageTemplate.isNullOrEmpty()) {
        buildFinalImages(colour.images, containerWidth)
    } else {
        buildImagesFromTemplate(colour, containerWidth)
    }
}

@JvmStatic private fun buildImagesFromTemplate(colour: Colour, containerWidth: Int, viewFilter: String? = null): List<Image> {
    return if (colour.imageViews.isNotEmpty()) {
        // viewFilter keeps only the views equal to it, ignoring case. A filter that matches no
        // view gives an empty list, not the fallback image.
        val images = if (viewFilter != null) {
            colour.imageViews.filter { it.equals(viewFilter, true) }
        } else {
            colour.imageViews
        }
        images.map {
            Image(
                url = buildUrlFromImageTemplate(colour.imageTemplate, containerWidth, it),
                view = it,
                width = containerWidth,
                height = containerWidth
            )
        }
    } else { // This is a fallback - just in case we don't have a view/or anything
        // With no views there is a single image for the fallback shot, and its URL is empty when
        // the template is null.
        listOf(Image(
            url = if (colour.imageTemplate != null) {
                buildUrlFromImageTemplate(colour.imageTemplate, containerWidth, imageShotFallback)
            } else {
                ""
            },
            view = imageShotFallback,
            width = containerWidth,
            height = containerWidth
        ))
    }
}

@JvmStatic fun buildUrlFromImageTemplate(imageTemplate: String?, width: Int, shotType: String): String {
    // A null or empty template gives an empty string. Otherwise the width is clamped first, so a
    // 1000-pixel container fills the width token with 640.
    return if (imageTemplate.isNotNullOrEmpty()) {
        val imageWidth = calculateWidth(width)
        UrlUtils.cleanupUrl(imageTemplate).orEmpty()
            .replace(IMAGE_TEMPLATE_VIEW, shotType)
            .replace(IMAGE_TEMPLATE_WIDTH, imageWidth.toString())
            .replace(IMAGE_TEMPLATE_JPG, IMAGE_TEMPLATE_WEBP)
    } else {
        ""
    }
}

/** The listed images, one a view, each in the size that fits a container this wide. */
@JvmStatic fun getFinalImages(images: List<Image>, containerWidth: Int): List<Image> = buildFinalImages(images, containerWidth)

@JvmStatic fun buildFinalImages(images: List<Image>, containerWidth: Int): List<Image> {
    // mutableMapOf is a LinkedHashMap, so views keep the order in which they first appear. With no
    // input images, the result is one placeholder with an empty URL and the fallback view, sized
    // as a square of the container width.
    return mapImages(images).map { imageWithSize(it.value, containerWidth) }.toMutableList().also { imageFromTemplate ->
        if (imageFromTemplate.isEmpty()) {
            imageFromTemplate.add(Image("", imageShotFallback, containerWidth, containerWidth))
        }
    }
}

@JvmStatic private fun imageWithSize(images: List<Image>, containerWidth: Int): Image {
    // Returns the narrowest image that is strictly wider than the container, or else the widest
    // one. With widths 300, 600 and 1200, a 500 container gives 600, a 600 container gives 1200,
    // and a 1500 container gives 1200. mapImages never hands over an empty group, so last() does
    // not throw.
    return images.sortedBy { it.width }.run {
        firstOrNull {
            it.width > containerWidth
        } ?: last()
    }
}

@JvmStatic private fun mapImages(images: List<Image>): MutableMap<String, MutableList<Image>> {
    // View names are compared as exact strings, and images within a view keep their input order.
    return mutableMapOf<String, MutableList<Image>>().also { imagesMap ->
        images.forEach {
            if (imagesMap.containsKey(it.view)) {
                imagesMap[it.view]?.add(it)
            } else {
                imagesMap[it.view] = mutableListOf(it)
            }
        }
    }
}

@JvmStatic fun loadSecondaryImage(itemView: View, imageView: ImageView, imageCode: Int, images: List<String>, imageUrlFactory: ImageUrlFactory, isSet: Boolean) {
    var imageUrlSecondary = getImageSecondaryUrl(imageUrlFactory, imageCode)
    // With zero or one shot, or when the list contains OU, the OU address stays, except that
    // exactly one shot switches to the main or set image. With two or more shots and no OU, the
    // first shot that is not IN is used: for example, IN, E6, R gives E6.
    if (images.size <= 1 || images.contains(ImageShot.OU.value)) {
        if (images.size == 1) {
            imageUrlSecondary = if (isSet) getImageSetUrl(imageUrlFactory, imageCode) else getImageUrl(imageUrlFactory, imageCode)
        }
    } else {
        loop@ for (image in images) {
            // If every shot is IN, the OU address stays.
            if (image != ImageShot.IN.value) {
                imageUrlSecondary = getImageTertiaryUrl(imageUrlFactory, imageCode, ImageShot.from(image))
                break@loop
            }
        }
    }
    // The tag holds the URL shown now plus the view id. If it matches the secondary URL, the view
    // switches back to the main or set image; otherwise it shows the secondary image. Each call
    // therefore alternates between the two.
    if (itemView.tag != null && itemView.tag == imageUrlSecondary + itemView.id) {
        val imageSetUrl = if (isSet) getImageSetUrl(imageUrlFactory, imageCode) else getImageUrl(imageUrlFactory, imageCode)
        itemView.tag = imageSetUrl + itemView.id
        // Only sets retry on failure, first with the single product image and then with the error
        // icon. Each retry is posted so that it runs after the current Glide callback returns.
        loadInto(imageView, imageSetUrl, object : ImageLoadListener {
            override fun onImageLoadFailed() {
                if (isSet) {
                    // Fall back to the single product image, then to the error icon
                    imageView.post {
                        loadInto(imageView, getImageUrl(imageUrlFactory, imageCode), object : ImageLoadListener {
                            override fun onImageLoadFailed() {
                                imageView.post {
                                    loadInto(imageView, AppCompatResources.getDrawable(imageView.context, R.drawable.ic_error))
                                }
                            }

                            override fun onImageLoad(resource: Drawable) {
                            }
                        })
                    }
                }
            }

            override fun onImageLoad(resource: Drawable) {
            }
        })

    } else {
        itemView.tag = imageUrlSecondary + itemView.id
        loadInto(imageView, imageUrlSecondary)
    }
}

@JvmStatic fun loadSecondaryImage(itemView: View, imageView: ImageView, images: List<Image>) {
    // At least two images are needed both before and after grouping by view. imageView.width is 0
    // before layout, and then each view picks its narrowest variant.
    if (images.size <= 1) return
    val finalImages = buildFinalImages(images, imageView.width)
    if (finalImages.size <= 1) return
    // The tag must be a String or null, or the cast throws. An empty or missing tag shows the
    // second view and stores its URL, while a set tag shows the first view and clears the tag, so
    // successive calls alternate.
    if (StringUtils.isNullOrEmpty(itemView.tag as String?)) {
        val url = finalImages[1].url
        loadInto(imageView, url)
        itemView.tag = url
    } else {
        loadInto(imageView, finalImages[0].url)
        itemView.tag = null
    }
}

/**
 * This is the key for the debug tag that holds a failed URL.
 */
const val DEBUG_IMAGE_TAG = 123456789
private const val LUMINANCE_THRESHOLD = 0.5

const val WEBM_FORMAT_EXTENSION = ".webm"

const val GIF_FORMAT_EXTENSION = ".gif"

@JvmStatic fun calculateWidth(width: Int): Int {
    // Clamps the width into 80 to 640: 50 becomes 80, 300 stays 300, and 1000 becomes 640.
    return Math.min(Math.max(width, IMAGE_MIN_WIDTH), IMAGE_MAX_WIDTH)
}

@JvmStatic fun getFinalImages(skuSummary: SkuSummary, containerWidth: Int): List<Image> {
    // Works like the Colour version: a null or empty template picks from the SKU's own images,
    // otherwise images are built from the template.
    return if (skuSummary.imageTemplate.isNullOrEmpty()) {
        buildFinalImages(skuSummary.images, containerWidth)
    } else {
        buildImagesFromTemplate(skuSummary, containerWidth)
    }
}

@JvmStatic fun buildImagesFromTemplate(skuSummary: SkuSummary, containerWidth: Int, viewFilter: String? = null): List<Image> {
    // Matches the Colour builder: views are filtered ignoring case, and with no views a single
    // fallback image is built, its URL empty when the template is null.
    return if (skuSummary.imageViews.isNotEmpty()) {
        val images = if (viewFilter != null) {
            skuSummary.imageViews.filter { it.equals(viewFilter, true) }
        } else {
            skuSummary.imageViews
        }
        images.map {
            Image(
                url = buildUrlFromImageTemplate(skuSummary.imageTemplate, containerWidth, it),
                view = it,
                width = containerWidth,
                height = containerWidth
            )
        }
    } else { // This is a fallback - just in case we don't have a view/or anything
        listOf(Image(
            url = if (skuSummary.imageTemplate != null) {
                buildUrlFromImageTemplate(skuSummary.imageTemplate, containerWidth, imageShotFallback)
            } else {
                ""
            },
            view = imageShotFallback,
            width = containerWidth,
            height = containerWidth
        ))
    }
}

@JvmStatic fun getFinalImages(orderItem: OrderItem, partNumber: String, containerWidth: Int): List<Image> {
    // A null or empty template gives an empty list, with none of the fallback image the other
    // variants add. When the views include the fallback shot, only that view is built.
    return if (orderItem.imageTemplate.isNullOrEmpty()) {
        emptyList()
    } else {
        if (orderItem.imageViews.contains(imageShotFallback)) {
            buildImagesFromTemplate(orderItem, partNumber, containerWidth, imageShotFallback)
        } else {
            buildImagesFromTemplate(orderItem, partNumber, containerWidth)
        }
    }
}

@JvmStatic fun buildImagesFromTemplate(orderItem: OrderItem, partNumber: String, containerWidth: Int, viewFilter: String? = null): List<Image> {
    // Matches the other builders, except that each URL also gets the part number filled in.
    return if (orderItem.imageViews.isNotEmpty()) {
        val images = if (viewFilter != null) {
            orderItem.imageViews.filter { it.equals(viewFilter, true) }
        } else {
            orderItem.imageViews
        }
        images.map {
            Image(
                url = buildUrlFromImageTemplate(orderItem.imageTemplate, partNumber, containerWidth, it),
                view = it,
                width = containerWidth,
                height = containerWidth
            )
        }
    } else { // This is a fallback - just in case we don't have a view/or anything
        listOf(Image(
            url = if (orderItem.imageTemplate != null) {
                buildUrlFromImageTemplate(orderItem.imageTemplate, partNumber, containerWidth, imageShotFallback)
            } else {
                ""
            },
            view = imageShotFallback,
            width = containerWidth,
            height = containerWidth
        ))
    }
}

@JvmStatic fun buildUrlFromImageTemplate(imageTemplate: String?, partNumber: String, width: Int, shotType: String): String {
    // The width is clamped through calculateWidth, the part number fills its token, and .jpg
    // becomes .webp; a null or empty template gives an empty string.
    return if (imageTemplate.isNotNullOrEmpty()) {
        val imageWidth = calculateWidth(width)
        UrlUtils.cleanupUrl(imageTemplate).orEmpty()
            .replace(IMAGE_TEMPLATE_VIEW, shotType)
            .replace(IMAGE_TEMPLATE_WIDTH, imageWidth.toString())
            .replace(IMAGE_TEMPLATE_PART_NUMBER, partNumber)
            .replace(IMAGE_TEMPLATE_JPG, IMAGE_TEMPLATE_WEBP)
    } else {
        ""
    }
}
}
