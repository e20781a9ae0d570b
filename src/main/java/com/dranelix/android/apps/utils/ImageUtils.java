/*
 * Loads remote images into views with Glide and builds the image URLs it loads. The short loadInto
 * overloads fill in defaults and funnel into the ten-argument loadInto, which sets caching,
 * scaling and error drawables and reports results through optional listeners. The URL helpers pick
 * a shot and a size for a product id through ImageUrlFactory; loadSecondaryImage uses them with
 * the view's tag to toggle a list item between two images. For SDK Image lists, getFinalImages
 * keeps one image per view, sized against a target width. The remaining helpers normalise URLs and
 * save a bitmap for sharing.
 */
package com.dranelix.android.apps.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.ImageLoadListener;
import com.dranelix.android.apps.ui.view.ImageRecoveredListener;
import com.dranelix.api.client.lad.client.ImageShot;
import com.dranelix.api.client.lad.client.ImageSize;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.obrario.sdk.product.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static android.graphics.Bitmap.CompressFormat.PNG;
import static android.widget.ImageView.ScaleType.CENTER_INSIDE;
import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.dranelix.android.apps.utils.ApplicationUtils.isRunningInArt;
import static com.dranelix.android.apps.utils.StringUtils.isNullOrEmpty;
import static com.dranelix.android.apps.utils.ViewUtils.getDisplayDensity;
import static com.dranelix.api.client.lad.client.ImageShot.IN;
import static com.dranelix.api.client.lad.client.ImageShot.OU;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ImageUtils {

    public enum Ratio {
        EVENT(R.dimen.gallery_event_image_ratio),
        EVENT_PREVIEW(R.dimen.gallery_event_preview_image_ratio),
        PRODUCT(R.dimen.gallery_product_image_ratio),
        DESIGNER(R.dimen.gallery_designer_image_ratio),
        FULLSCREEN(null);

        private final Integer value;

        Ratio(Integer value) {
            this.value = value;
        }

        /**
         * Reads the dimension resource on every call and returns null for FULLSCREEN, so callers
         * must handle a null ratio.
         */
        public Float getValue() {
            return value != null ? ApplicationUtils.getFloatFromResources(value) : null;
        }
    }

    /**
     * OnBitmapLoadedListener is notified when a bitmap has been loaded
     */
    public interface OnBitmapLoadedListener {
        /**
         * Callback to propagate bitmap image
         *
         * @param bitmap result of load
         */
        void onBitmapLoaded(Bitmap bitmap);
    }

    // The overloads below default to CENTER_INSIDE, no progress bar, memory cache in use,
    // showErrorView true and hardware bitmaps allowed, changing only the arguments they take.
    public static void loadInto(ImageView imageView, String imageUrl) {
        RequestManager glide = Glide.with(imageView.getContext());
        loadInto(glide, imageView, null, imageUrl, CENTER_INSIDE, null, null, false, true, false);
    }

    public static void loadInto(ImageView imageView, String imageUrl, boolean disallowHardwareConfig) {
        RequestManager glide = Glide.with(imageView.getContext());
        loadInto(glide, imageView, null, imageUrl, CENTER_INSIDE, null, null, false, true, disallowHardwareConfig);
    }

    public static void loadInto(ImageView imageView, String imageUrl, boolean skipCache, boolean showErrorView) {
        RequestManager glide = Glide.with(imageView.getContext());
        loadInto(glide, imageView, null, imageUrl, CENTER_INSIDE, null, null, skipCache, showErrorView, false);
    }

    public static void loadInto(ImageView imageView, ProgressBar progressBar, String imageUrl) {
        RequestManager glide = Glide.with(imageView.getContext());
        loadInto(glide, imageView, progressBar, imageUrl, CENTER_INSIDE, null, null, false, true, false);
    }

    public static void loadInto(ImageView imageView, ProgressBar progressBar, String imageUrl, ImageLoadListener imageLoadListener) {
        RequestManager glide = Glide.with(imageView.getContext());
        loadInto(glide, imageView, progressBar, imageUrl, CENTER_INSIDE, imageLoadListener, null, false, true, false);
    }

    public static void loadInto(ImageView imageView, String imageUrl, ImageLoadListener imageLoadListener) {
        RequestManager glide = Glide.with(imageView.getContext());
        loadInto(glide, imageView, null, imageUrl, CENTER_INSIDE, imageLoadListener, null, false, true, false);
    }

    public static void loadInto(ImageView imageView, String imageUrl, ImageLoadListener imageLoadListener, boolean skipCache, boolean showErrorView) {
        RequestManager glide = Glide.with(imageView.getContext());
        loadInto(glide, imageView, null, imageUrl, CENTER_INSIDE, imageLoadListener, null, skipCache, showErrorView, false);
    }

    public static void loadInto(ImageView imageView, String imageUrl, ImageLoadListener imageLoadListener, ImageRecoveredListener imageRecoveredListener, boolean skipCache, boolean showErrorView) {
        RequestManager glide = Glide.with(imageView.getContext());
        loadInto(glide, imageView, null, imageUrl, CENTER_INSIDE, imageLoadListener, imageRecoveredListener, skipCache, showErrorView, false);
    }

    public static void loadInto(ImageView imageView, String imageUrl, ImageView.ScaleType scaleType) {
        RequestManager glide = Glide.with(imageView.getContext());
        loadInto(glide, imageView, null, imageUrl, scaleType, null, null, false, true, false);
    }

    public static void loadIntoBitmap(final String imageUrl, final OnBitmapLoadedListener listener) {
        // Uses the application context, so the request is tied to no screen's lifecycle; submit()
        // loads at the original size with no view as target.
        RequestManager glide = Glide.with(NapApplication.getInstance());

        glide.asBitmap()
            .load(imageUrl)
            .listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                    // Returning true marks the failure as handled, and the listener is never told,
                    // so callers get no callback on failure.
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                    listener.onBitmapLoaded(resource);

                    // Returning true keeps the bitmap from also reaching the future returned by
                    // submit().
                    return true;
                }
            })
            .submit();
    }

    public static void loadInto(
        RequestManager glide,
        ImageView imageView,
        ProgressBar progressBar,
        String imageUrl,
        ImageView.ScaleType scaleType,
        ImageLoadListener imageLoadListener,
        ImageRecoveredListener imageRecoveredListener,
        boolean skipCache, boolean showErrorView,
        boolean disallowHardwareConfig) {

        // A null view or request manager makes the call a no-op, with no listener called.
        if (imageView == null || glide == null) {
            return;
        }

        RequestBuilder<Drawable> load = glide
            .load(imageUrl);

        // DATA caches the fetched source rather than the transformed result, and skipCache
        // bypasses only the memory cache; showErrorView true picks ic_priority_high_grey, false
        // picks ic_error_placeholder_36dp.
        RequestOptions options = new RequestOptions()
            .encodeFormat(PNG)
            .encodeQuality(70)
            .skipMemoryCache(skipCache)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .error(AppCompatResources.getDrawable(imageView.getContext(), showErrorView ? R.drawable.ic_priority_high_grey : R.drawable.ic_error_placeholder_36dp));

        if(disallowHardwareConfig) {
            options = options.disallowHardwareConfig();
        }

        // Only CENTER_CROP gets a crop; every other scale type, CENTER_INSIDE included, is fitted
        // with fitCenter.
        switch (scaleType) {
            case CENTER_CROP:
                options = options.centerCrop();
                break;

            default:
                options = options.fitCenter();
                break;
        }

        load.listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Switches the view to CENTER_INSIDE so the error drawable is centred and never
                // drawn larger than its own size, whatever scale type the view had.
                if (target instanceof DrawableImageViewTarget) {
                    ((DrawableImageViewTarget) target).getView().setScaleType(CENTER_INSIDE);
                }

                hideProgressBar(progressBar);
                if (imageLoadListener != null) {
                    imageLoadListener.onImageLoadFailed();
                }
                L.d(L.LogType.IMAGE, "Image error exception - " + e);
                L.d(L.LogType.IMAGE, "Image error URL - " + imageUrl);
                // Returning false lets Glide go on to show the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                hideProgressBar(progressBar);
                // Called on every successful load, not only on one that follows a failure.
                if (imageRecoveredListener != null) {
                    imageRecoveredListener.onImageLoadRecovered();
                }
                return false;
            }
        });

        // into() starts the request and replaces any earlier request on this view, so only the
        // latest URL ends up shown.
        load
            .transition(withCrossFade())
            .apply(options)
            .into(imageView);
    }

    public static void loadInto(ImageView imageView, int resource) {
        // Shows a local resource as the placeholder of a Glide request, so it also replaces any
        // remote load still pending on the view; the memory cache is skipped.
        RequestOptions options = new RequestOptions()
            .placeholder(resource)
            .skipMemoryCache(true);

        Glide.with(imageView.getContext())
            .load("")
            .apply(options)
            .into(imageView);
    }

    public static void loadInto(ImageView imageView, Drawable drawable) {
        RequestOptions options = new RequestOptions()
            .placeholder(drawable)
            .skipMemoryCache(true);

        Glide.with(imageView.getContext())
            .load("")
            .apply(options)
            .into(imageView);
    }

    private static void hideProgressBar(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    // The id becomes a string by concatenation; all four URL helpers share the size rule in
    // getImageSize.
    public static String getImageUrl(ImageUrlFactory imageUrlFactory, int productId) {
        return imageUrlFactory.geImageUrl("" + productId, ImageShot.IN, getImageSize());
    }

    public static String getImageSetUrl(ImageUrlFactory imageUrlFactory, int productId) {
        return imageUrlFactory.geImageUrl("" + productId, ImageShot.E6, getImageSize());
    }

    public static String getImageSecondaryUrl(ImageUrlFactory imageUrlFactory, int productId) {
        return imageUrlFactory.geImageUrl("" + productId, OU, getImageSize());
    }

    public static String getImageTertiaryUrl(ImageUrlFactory imageUrlFactory, int productId, ImageShot imageShot) {
        return imageUrlFactory.geImageUrl("" + productId, imageShot, getImageSize());
    }

    private static ImageSize getImageSize() {
        // M2 is used off ART or when density times 160 is at most 240: density 1.5 gives 240 and
        // M2, while density 2.0 on ART gives 320 and L.
        return !isRunningInArt() || ((getDisplayDensity() * 160) <= 240)
            ? ImageSize.M2
            : ImageSize.L;
    }

    public static void loadSecondaryImage(View itemView, ImageView productImageView, int productId, List<String> imageList, ImageUrlFactory imageUrlFactory, boolean isSet) {
        // Default next URL is the OU shot; with two or more shots and no OU, the first shot other
        // than IN; with exactly one shot, the set or IN URL. An empty list, or one holding OU,
        // keeps the OU URL.
        String nextImageUrl = ImageUtils.getImageSecondaryUrl(imageUrlFactory, productId);

        if (imageList.size() > 1 && !imageList.contains(OU.getValue())) {
            for (String imageShotString : imageList) {
                if (!imageShotString.equals(IN.getValue())) {
                    ImageShot imageShot = ImageShot.from(imageShotString);
                    nextImageUrl = ImageUtils.getImageTertiaryUrl(imageUrlFactory, productId, imageShot);
                    break;
                }
            }
        } else if (imageList.size() == 1) {
            // With one shot the next URL equals the set or front URL, so the toggle below reloads
            // the same image.
            nextImageUrl = isSet
                ? getImageSetUrl(imageUrlFactory, productId)
                : getImageUrl(imageUrlFactory, productId);
        }

        // The tag holds the shown URL with the view id appended; a match means the next image is
        // on screen, so this branch returns to the set or front image.
        if (itemView.getTag() != null && itemView.getTag().equals(nextImageUrl + itemView.getId())) {
            String setOrFrontUrl = isSet
                ? getImageSetUrl(imageUrlFactory, productId)
                : getImageUrl(imageUrlFactory, productId);

            itemView.setTag(setOrFrontUrl + itemView.getId());

            // The lambda runs when the load fails. For a set it retries the IN URL with skipCache
            // true and showErrorView false, and if that fails too, shows ic_priority_high_grey.
            // Each retry is posted, so it starts only after the failing request's callback has
            // returned.
            loadInto(productImageView, setOrFrontUrl, () -> {
                if (isSet)
                    productImageView.post(() -> loadInto(productImageView, getImageUrl(imageUrlFactory, productId), () -> {
                        // fall back to the error drawable instead of loading another URL
                        productImageView.post(() -> loadInto(productImageView,
                            AppCompatResources.getDrawable(
                                productImageView.getContext(),
                                R.drawable.ic_priority_high_grey)
                        ));
                    }, true, false));
            });
        } else {
            // Storing the tag makes the next call on this view take the branch above and go back
            // to the first image.
            itemView.setTag(nextImageUrl + itemView.getId());
            loadInto(productImageView, nextImageUrl);
        }
        // Logged on every call, whichever image is shown.
        Answers.getInstance().logContentView(new ContentViewEvent()
            .putContentType("Image view")
            .putContentName("Long press")
            .putContentId(Integer.toString(productId)));
    }

    // An empty tag shows the second image and stores its URL; any other tag shows the first image
    // and clears the tag. With fewer than two images nothing happens. Index 1 is read only if the
    // images span at least two views.
    public static void loadSecondaryImage(View itemView, ImageView productImageView, List<Image> images) {
        if (images.size() > 1) {
            // The view's current width is the size target; before layout it is 0, so the narrowest
            // image wider than 0 is picked.
            int parentWidth = productImageView.getWidth();
            List<Image> finalImages = getFinalImages(images, parentWidth);
            String imageUrl = (String) itemView.getTag();
            if (isNullOrEmpty(imageUrl) && finalImages.size() > 1) {
                String tag = finalImages.get(1).getUrl();
                loadInto(productImageView, cleanImageUrl(tag));
                itemView.setTag(tag);
            } else {
                String tag = finalImages.get(0).getUrl();
                loadInto(productImageView, cleanImageUrl(tag));
                itemView.setTag(null);
            }
        }
    }

    public static String createImageUrl(String pattern, String shot) {
        // String.replace swaps every occurrence of each placeholder; scheme and size are fixed, so
        // only the shot varies.
        return pattern
            .replace("{{scheme}}", "https:")
            .replace("{{shot}}", shot)
            .replace("{{size}}", "xl");
    }

    // Returns one image per distinct view, in the order each view first appears in images. An
    // empty input yields a single placeholder Image built from an empty string, "F" and work
    // twice.
    public static List<Image> getFinalImages(List<Image> images, int work) {
        Map<String, List<Image>> imagesPerView = mapImages(images);
        List<Image> finalImages = new ArrayList<>();
        for (Map.Entry<String, List<Image>> entry : imagesPerView.entrySet()) {
            finalImages.add(getBestSize(entry.getValue(), work));
        }

        if(finalImages.isEmpty()) {
            Image placeholder = new Image("", "F", work, work);
            finalImages.add(placeholder);
        }

        return finalImages;

    }

    // LinkedHashMap keeps views in first-seen order, which decides what lands at index 0 and 1 of
    // getFinalImages. Images with the same view share one list, and no list is ever empty.
    private static Map mapImages(List<Image> images) {
        Map<String, List<Image>> imagesPerView = new LinkedHashMap<>();
        for (Image img : images) {
            String view = img.getView();
            if (imagesPerView.containsKey(view)) {
                imagesPerView.get(view).add(img);
            } else {
                List<Image> imagesList = new ArrayList<>();
                imagesList.add(img);
                imagesPerView.put(view, imagesList);
            }
        }
        return imagesPerView;
    }

    // Sorts the list in place by ascending width, then returns the narrowest image strictly wider
    // than expectedBest, or the widest if none is. For widths 300, 600 and 1200: 500 gives 600,
    // 600 gives 1200 and 1500 gives 1200.
    private static Image getBestSize(List<Image> images, int expectedBest) {
        Collections.sort(images, (i1, i2) -> i1.getWidth() - i2.getWidth());
        for (Image img : images) {
            if (img.getWidth() > expectedBest) {
                return img;
            }
        }
        return images.get(images.size() - 1);

    }

    public static String cleanImageUrl(String url) {
        // Only scheme-relative URLs on the image host get https: prefixed; scheme-relative URLs on
        // other hosts come back unchanged.
        return url.startsWith("//img.host.example/") ? "https:" + url : url;
    }

    public static String buildUrl(String url) {
        // The "//" test must come before "/" because scheme-relative URLs also start with a slash.
        // A leading "/" is treated as a path on the image host. Every "http:" in the URL is
        // rewritten. Any other form, such as a relative path, yields an empty string.
        String newUrl = "";
        if (url.startsWith("//")) {
            newUrl = cleanImageUrl(url);
        } else if (url.startsWith("http:")) {
            newUrl = url.replace("http:", "https:");
        } else if (url.startsWith("https:")) {
            newUrl = url;
        } else if (url.startsWith("/")) {
            newUrl = cleanImageUrl("//img.host.example" + url);
        }
        return newUrl;
    }

    @Nullable
    public static Uri getLocalShareBitmapUri(Bitmap bmp, Context context) {
        // Stays null, and is returned as null, when writing throws IOException, so callers must
        // check before sharing.
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority, package name plus ".fileprovider", has to match a FileProvider
            // declared in the manifest whose paths cover the external pictures directory.
            bmpUri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".fileprovider",
                    file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

}
