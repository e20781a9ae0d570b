/*
 * Composable image helpers built on Coil. AppAsyncImage loads a string model and uses
 * drawable-resource painters for its placeholder and error states. AppSubComposeAsyncImage builds
 * a full ImageRequest (bitmap config, memory cache policy and key, crossfade, a User-Agent plus
 * caller headers) and renders caller-supplied composable slots while loading or on error.
 * errorImage shows a cropped resource under a half-transparent tint supplied by
 * drawOverlayOnTopOfImage, and the preview functions exercise these paths. Each composable opens a
 * restart group, folds its changed and defaults words into a dirty mask, and skips its body when
 * every argument is unchanged. It then registers a restart block that calls it again through the
 * public delegating statics near the end of the class.
 */
package com.dranelix.android.apps.utils.extensions;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil.memory.MemoryCache;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.designsystem.atoms.HorizontalShimmeringPlaceholderKt;
import com.dranelix.android.apps.designsystem.theme.YnapTheme;

import java.util.Map;

import okhttp3.Headers;

import unnamed.Alignment;
import unnamed.AlignmentCompanion;
import unnamed.AsyncImageDefault;
import unnamed.AsyncImageDefaults;
import unnamed.AsyncImages;
import unnamed.BiasAlignment;
import unnamed.CacheDrawScope;
import unnamed.Callback;
import unnamed.ChangedFlags;
import unnamed.ColorUtils;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposableLambdas;
import unnamed.ComposableSlot;
import unnamed.ComposeFunctions;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.ComposerTracing;
import unnamed.CompositionLocal;
import unnamed.ContentDrawScope;
import unnamed.ContentScale;
import unnamed.ContentScaleCrop;
import unnamed.CrossfadeTransitionFactory;
import unnamed.Dp;
import unnamed.DpCompanion;
import unnamed.DrawResult;
import unnamed.DrawScope;
import unnamed.DrawScopeCompanion;
import unnamed.ErrorImageRestartLambda;
import unnamed.ErrorState;
import unnamed.FillModifier;
import unnamed.ImageCachePolicy;
import unnamed.ImageLoader;
import unnamed.ImageLoaderLocals;
import unnamed.ImagePainter;
import unnamed.ImageRequest;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestState;
import unnamed.ImageState;
import unnamed.ImageTransform;
import unnamed.Images;
import unnamed.LayoutNodeDrawScope;
import unnamed.LoadingState;
import unnamed.ModelEqualityDelegate;
import unnamed.ModelEqualityDelegates;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.OverlayDrawLambda;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.PlaceholderTransform;
import unnamed.PreviewRestartLambda;
import unnamed.PreviewSlotLambda;
import unnamed.RestartScope;
import unnamed.SizeModifiers;
import unnamed.StateChangeAdapter;
import unnamed.StateContentLambda;
import unnamed.StateListenerLambda;
import unnamed.StateSlotLambda;
import unnamed.SubcomposeAsyncImages;
import unnamed.SubcomposeImageScope;
import unnamed.SubcomposeRestartLambda;
import unnamed.TraceState;
import unnamed.TransitionFactory;
import kotlin.Unit;

/**
 * Holds only static members and no fields; all per-call state lives in the Composer passed to each
 * composable.
 */
public final class CoilImageExtensionsKt {
    /**
     * Bit 0 of defaults marks modifier as defaulted, bit 2 contentScale and bit 3
     * contentDescription; model and both resource ids have no default. Each argument owns a
     * three-bit slot in changed starting at bit 1, where 2 means unchanged, 4 changed and 6
     * static, and bit 0 forces the body to run.
     */
    public static final void AppAsyncImage(
            Modifier modifier,
            String model,
            ContentScale contentScale,
            String contentDescription,
            int placeholderRes,
            int errorRes,
            Composer composer,
            int changed,
            int defaults) {
        int $dirty = changed;
        // A null model throws NullPointerException here, before any composer group is opened.
        model.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-887468688);
        // A defaulted argument gets a static slot (6 for slot 0) and is never compared; otherwise
        // the composer compares it only if the caller left the slot empty.
        int modifierDefault = defaults & 1;
        Modifier modifier1;
        if (modifierDefault != 0) {
            $dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 6) == 0) {
            modifier1 = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
        }
        // model has no default bit, so only an empty caller slot triggers a comparison.
        if ((changed & 0x30) == 0) {
            $dirty |= $composer.changed(model) ? 32 : 16;
        }
        // Defaults bit 1 is never tested because model, the second parameter, cannot be defaulted.
        int contentScaleDefault = defaults & 4;
        ContentScale contentScale1;
        if (contentScaleDefault != 0) {
            $dirty |= 0x180;
            contentScale1 = contentScale;
        } else if ((changed & 0x180) == 0) {
            contentScale1 = contentScale;
            $dirty |= $composer.changed(contentScale) ? 256 : 128;
        } else {
            contentScale1 = contentScale;
        }
        int descriptionDefault = defaults & 8;
        String contentDescription1;
        if (descriptionDefault != 0) {
            $dirty |= 0xc00;
            contentDescription1 = contentDescription;
        } else if ((changed & 0xc00) == 0) {
            contentDescription1 = contentDescription;
            $dirty |= $composer.changed(contentDescription) ? 2048 : 1024;
        } else {
            contentDescription1 = contentDescription;
        }
        // The two resource ids use slots 4 and 5 (bits 13-15 and 16-18).
        if ((changed & 0x6000) == 0) {
            $dirty |= $composer.changed(placeholderRes) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            $dirty |= $composer.changed(errorRes) ? 131072 : 65536;
        }
        // The body is skipped only when the force bit is clear and the low bit of all six slots is
        // set. For example, all arguments unchanged gives 2+16+128+1024+8192+65536 = 74898, which
        // is exactly the masked test value. Static slots such as 6 or 0x180 also carry that low
        // bit, so defaulted arguments count as unchanged.
        if ($composer.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            // Defaults are resolved only inside the executing branch, after the dirty mask was
            // built from the raw arguments: empty Modifier, Crop scaling and no content
            // description.
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion;
            }
            if (contentScaleDefault != 0) {
                ContentScale.Companion.getClass();
                contentScale1 = ContentScaleCrop.Crop;
            }
            if (descriptionDefault != 0) {
                contentDescription1 = null;
            }
            TraceState traceState = ComposerTracing.traceState;
            // Shifting by 12 and 15 moves each resource-id slot down to slot 0, so painterResource
            // learns whether its own id changed; the 0xe mask drops the force bit.
            Painter placeholder = PainterResources.painterResource(placeholderRes, $composer, $dirty >> 12 & 0xe);
            Painter error = PainterResources.painterResource(errorRes, $composer, $dirty >> 15 & 0xe);
            int shiftedDirty = $dirty >> 6;
            // Repacks slots for the inner call: model moves from slot 1 to slot 0,
            // contentDescription from slot 3 to slot 1 and modifier from slot 0 to slot 2. This
            // matches the state, contentDescription, modifier order of asyncImage.
            int imageFlags = $dirty << 6 & 0x380 | ($dirty >> 3 & 0xe | shiftedDirty & 0x70) | 0x9000;
            $composer.startReplaceableGroup(1693837359);
            Alignment.Companion.getClass();
            BiasAlignment alignment = AlignmentCompanion.Center;
            DrawScope.Companion.getClass();
            int filterQuality = DrawScopeCompanion.DefaultFilterQuality;
            ModelEqualityDelegate equalityDelegate = ModelEqualityDelegates.DEFAULT;
            ImageLoader imageLoader = ComposeFunctions.currentImageLoader(ImageLoaderLocals.LocalImageLoader, $composer);
            // contentScale's slot 2 is lifted into slot 1 here; the extra shift of 15 in the call
            // then places it in slot 6, the position of contentScale in asyncImage.
            int scaleFlags = (shiftedDirty & 0xe) << 3 & 0x70;
            // Only the contentDescription and modifier slots of this word are forwarded, to slots
            // 1 and 2. Slot 0 receives no flags because the state object stands in for the raw
            // model.
            int asyncFlags = imageFlags & 0x70 | 0x248208 | imageFlags << 3 & 0x1c00;
            $composer.startReplaceableGroup(-1481548872);
            // Wraps model with the default equality delegate and the loader read from
            // LocalImageLoader in the current composition.
            ImageRequestState state = new ImageRequestState(model, equalityDelegate, imageLoader);
            AsyncImageDefault defaultValue = AsyncImageDefaults.DEFAULT;
            Callback transform;
            // The error painter also serves as the fallback painter
            if (placeholder == null && error == null && error == null) {
                ImagePainter.Companion.getClass();
                transform = ImagePainter.DefaultTransform;
            } else {
                transform = new PlaceholderTransform(placeholder, error, error, 27);
            }
            // No state listener is passed, and alignment is always centred with the default filter
            // quality.
            AsyncImages.asyncImage(state, contentDescription1, modifier1, transform, null, alignment, contentScale1,
                    filterQuality, $composer,
                    asyncFlags & 0x70 | asyncFlags >> 3 & 0x380 | scaleFlags << 15 & 0x380000, 0);
            // Closes the two replaceable groups opened above; each startReplaceableGroup needs
            // exactly one matching end.
            $composer.endGroup(false);
            $composer.endGroup(false);
        } else {
            // When skipped, the previously emitted content is kept unchanged.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart is needed, so the restart block is only
        // attached when a scope exists.
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Final copies for capture hold the resolved defaults, while changed and defaults stay
            // the caller's originals. A restart therefore resolves the same defaults again.
            Modifier modifier2 = modifier1;
            ContentScale contentScale2 = contentScale1;
            String contentDescription2 = contentDescription1;
            // Re-enters AppAsyncImage through asyncImageRestart, which adds the force bit.
            endRestartGroup.updateBlock = (composer1, changed1) -> asyncImageRestart(modifier2, model, contentScale2,
                    contentDescription2, placeholderRes, errorRes, changed, defaults, (Composer) composer1,
                    (Integer) changed1);
        }
    }

    /**
     * Restart body: ORing in bit 0 makes the re-run ignore the skip test, and the flags pass
     * through updateChangedFlags before reuse.
     */
    private static final Unit AppAsyncImage$lambda$0(Modifier modifier, String model, ContentScale contentScale,
            String contentDescription, int placeholderRes, int errorRes, int changed, int defaults,
            Composer composer, int changed1) {
        AppAsyncImage(modifier, model, contentScale, contentDescription, placeholderRes, errorRes, composer,
                ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Preview showing the nav drawer drawable as placeholder and ic_error as error image, sized to
     * its content.
     */
    public static final void AppAsyncImagePlaceholderPreview(Composer composer, int changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1309031653);
        // Any non-zero changed word forces execution; only 0 lets the composer skip.
        if ($composer.shouldExecute(changed & 1, changed != 0)) {
            TraceState traceState = ComposerTracing.traceState;
            // changed 54 is 6|48, marking modifier and model static, and defaults 12 is 4|8. The
            // two null arguments are therefore replaced by Crop and a null description.
            AppAsyncImage(SizeModifiers.wrapContentSize(Modifier.Companion, null, 3), "", null, null,
                    R.drawable.nav_drawer_image, R.drawable.ic_error, $composer, 54, 12);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is built from the original changed value.
            endRestartGroup.updateBlock = new PreviewRestartLambda(changed, 7);
        }
    }

    /**
     * Restart body for the placeholder preview, forcing execution with bit 0.
     */
    private static final Unit AppAsyncImagePlaceholderPreview$lambda$0(int changed, Composer composer, int changed1) {
        AppAsyncImagePlaceholderPreview(composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds the ImageRequest itself and draws through subcomposition, so loading and error states
     * can show arbitrary composables. changed2 holds ten slots, from modifier to
     * placeholderContent, and changed1 holds errorContent and applyBuilderScope. Bit n of defaults
     * marks parameter n as defaulted, and model (bit 1) has none.
     */
    public static final void AppSubComposeAsyncImage(
            Modifier modifier,
            String model,
            Bitmap.Config bitmapConfig,
            ImageCachePolicy imageCachePolicy,
            boolean transition,
            boolean fadeIn,
            ContentScale contentScale,
            String contentDescription,
            Map<String, String> headers,
            ComposableSlot placeholderContent,
            ComposableSlot errorContent,
            Callback applyBuilderScope,
            Composer composer,
            int changed2,
            int changed1,
            int defaults) {
        model.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-574052001);
        int modifierDefault = defaults & 1;
        int $dirty;
        Modifier modifier1;
        if (modifierDefault != 0) {
            $dirty = changed2 | 6;
            modifier1 = modifier;
        } else if ((changed2 & 6) == 0) {
            modifier1 = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | changed2;
        } else {
            modifier1 = modifier;
            $dirty = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            $dirty |= $composer.changed(model) ? 32 : 16;
        }
        int configDefault = defaults & 4;
        // Enums are compared by ordinal, and null maps to -1, which no ordinal equals, so a switch
        // between null and a value registers as a change.
        int missingOrdinal = -1;
        if (configDefault != 0) {
            $dirty |= 0x180;
        } else if ((changed2 & 0x180) == 0) {
            $dirty |= $composer.changed(bitmapConfig == null ? -1 : bitmapConfig.ordinal()) ? 256 : 128;
        }
        int policyDefault = defaults & 8;
        if (policyDefault != 0) {
            $dirty |= 0xc00;
        } else if ((changed2 & 0xc00) == 0) {
            $dirty |= $composer.changed(imageCachePolicy != null ? imageCachePolicy.ordinal() : missingOrdinal)
                    ? 2048 : 1024;
        }
        int transitionDefault = defaults & 0x10;
        if (transitionDefault != 0) {
            $dirty |= 0x6000;
        } else if ((changed2 & 0x6000) == 0) {
            $dirty |= $composer.changed(transition) ? 16384 : 8192;
        }
        int fadeInDefault = defaults & 0x20;
        if (fadeInDefault != 0) {
            $dirty |= 0x30000;
        } else if ((changed2 & 0x30000) == 0) {
            $dirty |= $composer.changed(fadeIn) ? 131072 : 65536;
        }
        int contentScaleDefault = defaults & 0x40;
        ContentScale contentScale1;
        if (contentScaleDefault != 0) {
            $dirty |= 0x180000;
            contentScale1 = contentScale;
        } else {
            contentScale1 = contentScale;
            if ((changed2 & 0x180000) == 0) {
                $dirty |= $composer.changed(contentScale) ? 1048576 : 524288;
            }
        }
        int descriptionDefault = defaults & 0x80;
        if (descriptionDefault != 0) {
            $dirty |= 0xc00000;
        } else if ((changed2 & 0xc00000) == 0) {
            $dirty |= $composer.changed(contentDescription) ? 8388608 : 4194304;
        }
        int headersDefault = defaults & 0x100;
        if (headersDefault != 0) {
            $dirty |= 0x6000000;
        } else if ((changed2 & 0x6000000) == 0) {
            // headers and the two slots are compared by instance, so a new but equal Map counts as
            // changed.
            $dirty |= $composer.changedInstance(headers) ? 67108864 : 33554432;
        }
        int placeholderDefault = defaults & 0x200;
        if (placeholderDefault != 0) {
            $dirty |= 0x30000000;
        } else if ((changed2 & 0x30000000) == 0) {
            $dirty |= $composer.changedInstance(placeholderContent) ? 536870912 : 268435456;
        }
        int errorDefault = defaults & 0x400;
        int $dirty1;
        // errorContent starts the second word in slot 0 (bits 1-3), and applyBuilderScope takes
        // slot 1.
        if (errorDefault != 0) {
            $dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            $dirty1 = changed1 | ($composer.changedInstance(errorContent) ? 4 : 2);
        } else {
            $dirty1 = changed1;
        }
        int builderDefault = defaults & 0x800;
        if (builderDefault != 0) {
            $dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            $dirty1 |= $composer.changedInstance(applyBuilderScope) ? 32 : 16;
        }
        Map<String, String> headers1;
        ComposableSlot errorContent1;
        ComposableSlot placeholderContent1;
        Callback applyBuilderScope1;
        String contentDescription1;
        Bitmap.Config config1;
        ImageCachePolicy imageCachePolicy1;
        // Skipped only if both words show every slot unchanged. 306783378 is 0x12492492, the low
        // bit of all ten slots in changed2, and 18 (2|16) covers the two slots of changed1.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x13) != 18)) {
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion;
            }
            // Defaults applied here: ARGB_8888, cache ENABLED, transition and fadeIn true, and
            // Crop. description, headers, both slots and the builder callback default to null.
            if (configDefault != 0) {
                config1 = Bitmap.Config.ARGB_8888;
            } else {
                config1 = bitmapConfig;
            }
            if (policyDefault != 0) {
                imageCachePolicy1 = ImageCachePolicy.ENABLED;
            } else {
                imageCachePolicy1 = imageCachePolicy;
            }
            if (transitionDefault != 0) {
                transition = true;
            }
            if (fadeInDefault != 0) {
                fadeIn = true;
            }
            if (contentScaleDefault != 0) {
                ContentScale.Companion.getClass();
                contentScale1 = ContentScaleCrop.Crop;
            }
            if (descriptionDefault != 0) {
                contentDescription1 = null;
            } else {
                contentDescription1 = contentDescription;
            }
            if (headersDefault != 0) {
                headers1 = null;
            } else {
                headers1 = headers;
            }
            if (placeholderDefault != 0) {
                placeholderContent1 = null;
            } else {
                placeholderContent1 = placeholderContent;
            }
            if (errorDefault != 0) {
                errorContent1 = null;
            } else {
                errorContent1 = errorContent;
            }
            if (builderDefault != 0) {
                applyBuilderScope1 = null;
            } else {
                applyBuilderScope1 = applyBuilderScope;
            }
            TraceState traceState = ComposerTracing.traceState;
            CompositionLocal localContext = AndroidCompositionLocals_androidKt.LocalContext;
            // The builder needs the Android Context, and reading LocalContext through consume ties
            // this composable to that composition local.
            ImageRequestBuilder builder = new ImageRequestBuilder((Context) $composer.consume(localContext));
            builder.data = model;
            builder.memoryCachePolicy = imageCachePolicy1;
            // The memory cache key is built from the model string alone, so requests for the same
            // model get the same key whatever else this builder sets.
            builder.memoryCacheKey = new MemoryCache.Key(model);
            builder.bitmapConfig = config1;
            // The transition flag drives allowHardware; the crossfade below depends only on
            // fadeIn.
            builder.allowHardware = transition;
            int crossfadeMillis;
            // fadeIn true gives a 100 ms crossfade. false gives 0, and since only a positive
            // duration builds a CrossfadeTransitionFactory, that selects TransitionFactory.NONE.
            if (fadeIn) {
                crossfadeMillis = 100;
            } else {
                crossfadeMillis = 0;
            }
            TransitionFactory transitionFactory;
            if (crossfadeMillis > 0) {
                transitionFactory = new CrossfadeTransitionFactory(crossfadeMillis, 2);
            } else {
                transitionFactory = TransitionFactory.NONE;
            }
            builder.transitionFactory = transitionFactory;
            String appUserAgent = ContextExtensions.getAppUserAgent((Context) $composer.consume(localContext));
            // The headers builder is created on first use and stored back, so the User-Agent step
            // and the loop share one instance.
            Headers.Builder headersBuilder = builder.headers;
            if (headersBuilder == null) {
                headersBuilder = new Headers.Builder();
                builder.headers = headersBuilder;
            }
            // User-Agent is set before the caller's headers, and Headers.Builder.set replaces
            // earlier values of the same name, so a caller entry named User-Agent overrides the
            // app value. Example: {User-Agent: X, Accept: image/webp} ends with User-Agent X plus
            // Accept.
            headersBuilder.set("User-Agent", appUserAgent);
            // A null map, which is the default, adds nothing beyond User-Agent; so does an empty
            // map.
            if (headers1 != null) {
                for (Map.Entry<String, String> entry : headers1.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    Headers.Builder entryHeaders = builder.headers;
                    if (entryHeaders == null) {
                        entryHeaders = new Headers.Builder();
                        builder.headers = entryHeaders;
                    }
                    entryHeaders.set(key, value);
                }
            }
            ImageRequest request = builder.build();
            // The slot wrappers are remembered under fixed keys so they keep their identity across
            // recompositions. They wrap placeholderContent and errorContent, either of which may
            // be null.
            ComposableLambdaImpl loadingSlot = ComposableLambdas.rememberComposableLambda(-491304346, $composer,
                    new StateSlotLambda(0, placeholderContent1));
            ComposableLambdaImpl errorSlot = ComposableLambdas.rememberComposableLambda(1564414236, $composer,
                    new StateSlotLambda(1, errorContent1));
            // builderChanged is 1 only when the applyBuilderScope slot reads 32 (changed); an
            // unchanged or static slot keeps the remembered listener.
            int builderChanged = ($dirty1 & 0x70) == 32 ? 1 : 0;
            Object remembered = $composer.rememberedValue();
            // The listener is rebuilt on first composition, when the remembered value is Empty, or
            // when the callback changed, and it is stored so later passes reuse it.
            remember: {
                if (builderChanged == 0) {
                    Composer.Companion.getClass();
                    if (remembered != ComposerCompanion.Empty) {
                        break remember;
                    }
                }
                remembered = new StateListenerLambda(applyBuilderScope1, 22);
                $composer.updateRememberedValue(remembered);
            }
            Callback onState = (Callback) remembered;
            // As above, contentDescription moves from slot 7 to slot 1 and modifier from slot 0 to
            // slot 2. contentScale ends back in slot 6, matching subcomposeAsyncImage's state,
            // contentDescription, modifier, transform, listener, alignment, contentScale order.
            int stateFlags = $dirty >> 18 & 0x70 | 0x186000 | $dirty << 6 & 0x380;
            $composer.startReplaceableGroup(-1555574782);
            ImagePainter.Companion.getClass();
            ImageTransform transform = ImagePainter.DefaultTransform;
            Alignment.Companion.getClass();
            BiasAlignment alignment = AlignmentCompanion.Center;
            DrawScope.Companion.getClass();
            int filterQuality = DrawScopeCompanion.DefaultFilterQuality;
            ModelEqualityDelegate equalityDelegate = ModelEqualityDelegates.DEFAULT;
            ImageLoader imageLoader = ComposeFunctions.currentImageLoader(ImageLoaderLocals.LocalImageLoader, $composer);
            int imageFlags = stateFlags & 0x70 | 0x208 | stateFlags << 3 & 0x1c00 | 0xc30000;
            int scaleFlags = ($dirty >> 15 & 0x70) << 3 & 0x380;
            $composer.startReplaceableGroup(-1545157471);
            // The request state holds the built ImageRequest, not the raw model string.
            ImageRequestState state = new ImageRequestState(request, equalityDelegate, imageLoader);
            AsyncImageDefault defaultValue = AsyncImageDefaults.DEFAULT;
            StateChangeAdapter stateListener = onState == null ? null : new StateChangeAdapter(onState, 2);
            StateContentLambda content = new StateContentLambda(loadingSlot, errorSlot, 1);
            SubcomposeAsyncImages.subcomposeAsyncImage(state, contentDescription1, modifier1, transform, stateListener,
                    alignment, contentScale1, filterQuality, new ComposableLambdaImpl(content, true, 750771424),
                    $composer, imageFlags & 0x70 | imageFlags >> 3 & 0x380 | scaleFlags << 12 & 0x380000, 0);
            $composer.endGroup(false);
            $composer.endGroup(false);
            TraceState traceStateAfter = ComposerTracing.traceState;
        } else {
            // When skipped, the locals take the raw arguments, so the restart block captures
            // exactly what the caller passed, with defaults unresolved.
            $composer.skipToGroupEnd();
            config1 = bitmapConfig;
            imageCachePolicy1 = imageCachePolicy;
            headers1 = headers;
            placeholderContent1 = placeholderContent;
            errorContent1 = errorContent;
            contentDescription1 = contentDescription;
            applyBuilderScope1 = applyBuilderScope;
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block carries resolved values (or raw ones when skipped) together with
            // the original flag words and defaults.
            endRestartGroup.updateBlock = new SubcomposeRestartLambda(modifier1, model, config1, imageCachePolicy1,
                    transition, fadeIn, contentScale1, contentDescription1, headers1, placeholderContent1,
                    errorContent1, applyBuilderScope1, changed2, changed1, defaults);
        }
    }

    /**
     * Loading-slot body: renders content when given, otherwise an empty group. The two branches
     * use different group keys, so switching between null and non-null replaces the group instead
     * of reusing it.
     */
    private static final Unit AppSubComposeAsyncImage$lambda$1(ComposableSlot content, SubcomposeImageScope scope,
            LoadingState state, Composer composer, int changed) {
        scope.getClass();
        state.getClass();
        // execute is false only when bit 7 is set and bit 0 is clear.
        boolean execute = (changed & 0x81) != 128;
        int skipBit = changed & 1;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute(skipBit, execute)) {
            TraceState traceState = ComposerTracing.traceState;
            if (content == null) {
                $composer.startReplaceGroup(800797139);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(800797140);
                // The slot receives changed 0, so it gets no change information from here.
                content.invoke($composer, 0);
                $composer.endGroup(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Error-slot body, mirroring the loading one but with its own pair of group keys.
     */
    private static final Unit AppSubComposeAsyncImage$lambda$2(ComposableSlot content, SubcomposeImageScope scope,
            ErrorState state, Composer composer, int changed) {
        scope.getClass();
        state.getClass();
        boolean execute = (changed & 0x81) != 128;
        int skipBit = changed & 1;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute(skipBit, execute)) {
            TraceState traceState = ComposerTracing.traceState;
            if (content == null) {
                $composer.startReplaceGroup(774397853);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(774397854);
                content.invoke($composer, 0);
                $composer.endGroup(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * State listener: forwards each image state to applyBuilderScope when one was given, and does
     * nothing when it is null. state must be non-null.
     */
    private static final Unit AppSubComposeAsyncImage$lambda$3$0(Callback applyBuilderScope, ImageState state) {
        state.getClass();
        if (applyBuilderScope != null) {
            applyBuilderScope.invoke(state);
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart body for AppSubComposeAsyncImage: forces the first word with bit 0 and passes both
     * words through updateChangedFlags.
     */
    private static final Unit AppSubComposeAsyncImage$lambda$4(Modifier modifier, String model,
            Bitmap.Config config, ImageCachePolicy imageCachePolicy, boolean transition, boolean fadeIn,
            ContentScale contentScale, String contentDescription, Map map, ComposableSlot placeholderContent,
            ComposableSlot errorContent, Callback applyBuilderScope, int changed2, int changed1, int defaults,
            Composer composer, int changed) {
        AppSubComposeAsyncImage(modifier, model, config, imageCachePolicy, transition, fadeIn, contentScale,
                contentDescription, map, placeholderContent, errorContent, applyBuilderScope, composer,
                ChangedFlags.updateChangedFlags(changed2 | 1), ChangedFlags.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Loading preview: a full-width box of height 195 with caller-supplied loading and error
     * slots.
     */
    public static final void AppSubComposeAsyncImageLoadingPreview(Composer composer, int changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-593162738);
        if ($composer.shouldExecute(changed & 1, changed != 0)) {
            TraceState traceState = ComposerTracing.traceState;
            ModifierCompanion companion = Modifier.Companion;
            FillModifier fillMaxWidth = SizeModifiers.FillMaxWidth;
            companion.then(fillMaxWidth);
            DpCompanion dpCompanion = Dp.Companion;
            // The height modifier is applied to the full-width modifier, so the preview spans the
            // width at height 195.
            Modifier modifier = SizeModifiers.height(fillMaxWidth, 195.0F);
            // changed2 805306422 is 0x30000036, marking modifier, model and placeholderContent
            // static, and changed1 6 marks errorContent static. defaults 2556 is 0x9FC, setting
            // bits 2-8 and 11. So config, cache policy, transition, fadeIn, contentScale,
            // description, headers and the builder take defaults, which turns both false flags
            // into true.
            AppSubComposeAsyncImage(modifier, "", null, null, false, false, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1507696180, $composer,
                            new PreviewSlotLambda(modifier, 1, (byte) 0)),
                    ComposableLambdas.rememberComposableLambda(1780978366, $composer,
                            new PreviewSlotLambda(modifier, 2, (byte) 0)),
                    null, $composer, 805306422, 6, 2556);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PreviewRestartLambda(changed, 6);
        }
    }

    /**
     * Preview slot body showing the error drawable with its overlay at the preview modifier's
     * size; 48 marks the modifier slot static.
     */
    private static final Unit AppSubComposeAsyncImageLoadingPreview$lambda$0(Modifier modifier, Composer composer,
            int changed) {
        // Skipped only when bit 1 is set and bit 0 is clear.
        boolean execute = (changed & 3) != 2;
        int skipBit = changed & 1;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute(skipBit, execute)) {
            TraceState traceState = ComposerTracing.traceState;
            errorImage(R.drawable.ic_error, modifier, $composer, 48);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit AppSubComposeAsyncImageLoadingPreview$lambda$1(Modifier modifier, Composer composer,
            int changed) {
        boolean execute = (changed & 3) != 2;
        int skipBit = changed & 1;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute(skipBit, execute)) {
            TraceState traceState = ComposerTracing.traceState;
            // The zero arguments are not used as values: defaults 62 sets bits 1-5, marking those
            // five parameters as defaulted, and changed 6 marks the modifier static.
            HorizontalShimmeringPlaceholderKt.HorizontalShimmeringPlaceholder_qi6gXK8(modifier, 0L, 0L, 0, 0, 0.0F,
                    $composer, 6, 62);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit AppSubComposeAsyncImageLoadingPreview$lambda$2(int changed, Composer composer,
            int changed1) {
        AppSubComposeAsyncImageLoadingPreview(composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the private error-slot body of the loading preview.
     */
    public static Unit loadingPreviewErrorContent(Modifier modifier, Composer composer, int changed) {
        return AppSubComposeAsyncImageLoadingPreview$lambda$0(modifier, composer, changed);
    }

    /**
     * Public entry to the draw step that paints content first and the overlay second.
     */
    public static Unit drawOverlayContent(long overlayColor, ContentDrawScope scope) {
        return drawOverlayOnTopOfImage$lambda$0$0$0(overlayColor, scope);
    }

    /**
     * Public entry to the cache step that builds the overlay draw result.
     */
    public static DrawResult buildOverlayDrawResult(long overlayColor, CacheDrawScope scope) {
        return drawOverlayOnTopOfImage$lambda$0$0(overlayColor, scope);
    }

    /**
     * Public entry to the placeholder preview's restart body.
     */
    public static Unit placeholderPreviewRestart(int changed, Composer composer, int changed1) {
        return AppAsyncImagePlaceholderPreview$lambda$0(changed, composer, changed1);
    }

    /**
     * Chains a drawWithCache modifier that paints the theme's primary colour at 50% alpha over the
     * content. It reads the theme and uses the composer's remember slot, so it must run during
     * composition; it opens no group of its own.
     */
    public static final Modifier drawOverlayOnTopOfImage(Modifier $this$drawOverlayOnTopOfImage, Composer composer,
            int changed2) {
        $this$drawOverlayOnTopOfImage.getClass();
        TraceState traceState = ComposerTracing.traceState;
        long overlayColor = ColorUtils.copyWithAlpha(YnapTheme.INSTANCE.getColors(composer, 6).getPrimary_0d7_KjU(),
                0.5F);
        ModifierCompanion companion = Modifier.Companion;
        ComposerImpl $composer = (ComposerImpl) composer;
        // The draw callback is rebuilt only on first use or when the colour changes, so
        // drawWithCache keeps the same callback instance across recompositions.
        boolean colorChanged = $composer.changed(overlayColor);
        Object remembered = $composer.rememberedValue();
        if (!colorChanged) {
            Composer.Companion.getClass();
            if (remembered != ComposerCompanion.Empty) {
                // The overlay modifier is built on an empty Modifier and chained after the
                // receiver's elements.
                return $this$drawOverlayOnTopOfImage.then(ComposeFunctions.drawWithCache(companion, (Callback) remembered));
            }
        }
        remembered = new OverlayDrawLambda(overlayColor, 2);
        $composer.updateRememberedValue(remembered);
        return $this$drawOverlayOnTopOfImage.then(ComposeFunctions.drawWithCache(companion, (Callback) remembered));
    }

    /**
     * Cache step: returns a draw block for overlayColor that runs with the content.
     */
    private static final DrawResult drawOverlayOnTopOfImage$lambda$0$0(long overlayColor, CacheDrawScope scope) {
        scope.getClass();
        return scope.onDrawWithContent(new OverlayDrawLambda(overlayColor, 3));
    }

    /**
     * drawContent must run before the rectangle so the overlay lands on top; if the order were
     * reversed, the image would cover it.
     */
    private static final Unit drawOverlayOnTopOfImage$lambda$0$0$0(long overlayColor, ContentDrawScope scope) {
        scope.getClass();
        ((LayoutNodeDrawScope) scope).drawContent();
        // Tint the drawn image with the overlay colour
        DrawScope.drawRect(0.0F, 126, overlayColor, 0L, scope);
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the private error-slot body.
     */
    public static Unit errorSlotContent(ComposableSlot content, SubcomposeImageScope scope, ErrorState state,
            Composer composer, int changed) {
        return AppSubComposeAsyncImage$lambda$2(content, scope, state, composer, changed);
    }

    /**
     * Draws errorRes cropped into modifier, with the overlay tint on top. Slot 0 of changed2 is
     * errorRes and slot 1 is modifier.
     */
    public static final void errorImage(int errorRes, Modifier modifier, Composer composer, int changed2) {
        modifier.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1102015787);
        int $dirty;
        if ((changed2 & 6) == 0) {
            $dirty = ($composer.changed(errorRes) ? 4 : 2) | changed2;
        } else {
            $dirty = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        // Skipped only when both slots read unchanged (2 + 16 = 18) and the force bit is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            TraceState traceState = ComposerTracing.traceState;
            // $dirty & 0xe passes the errorRes slot straight to painterResource.
            Painter painter = PainterResources.painterResource(errorRes, $composer, $dirty & 0xe);
            ContentScale.Companion.getClass();
            ContentScale contentScale = ContentScaleCrop.Crop;
            // Shifting right by 3 moves the modifier slot to slot 0 for drawOverlayOnTopOfImage.
            Images.image(painter, drawOverlayOnTopOfImage(modifier, $composer, $dirty >> 3 & 0xe), null, contentScale,
                    0.0F, null, $composer, 24632, 104);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the original changed2.
            endRestartGroup.updateBlock = new ErrorImageRestartLambda(errorRes, modifier, changed2);
        }
    }

    /**
     * Restart body for errorImage, forcing execution with bit 0.
     */
    private static final Unit errorImage$lambda$0(int errorRes, Modifier modifier, int changed2, Composer composer,
            int changed1) {
        errorImage(errorRes, modifier, composer, ChangedFlags.updateChangedFlags(changed2 | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the restart body of AppSubComposeAsyncImage.
     */
    public static Unit subComposeAsyncImageRestart(Modifier modifier, String model, Bitmap.Config config,
            ImageCachePolicy imageCachePolicy, boolean transition, boolean fadeIn, ContentScale contentScale,
            String contentDescription, Map map, ComposableSlot placeholderContent, ComposableSlot errorContent,
            Callback applyBuilderScope, int changed2, int changed1, int defaults, Composer composer, int changed) {
        return AppSubComposeAsyncImage$lambda$4(modifier, model, config, imageCachePolicy, transition, fadeIn,
                contentScale, contentDescription, map, placeholderContent, errorContent, applyBuilderScope, changed2,
                changed1, defaults, composer, changed);
    }

    /**
     * Public entry to the private loading-slot body.
     */
    public static Unit loadingSlotContent(ComposableSlot content, SubcomposeImageScope scope, LoadingState state,
            Composer composer, int changed) {
        return AppSubComposeAsyncImage$lambda$1(content, scope, state, composer, changed);
    }

    /**
     * Public entry to the restart body of errorImage.
     */
    public static Unit errorImageRestart(int errorRes, Modifier modifier, int changed2, Composer composer,
            int changed1) {
        return errorImage$lambda$0(errorRes, modifier, changed2, composer, changed1);
    }

    /**
     * Public entry to the shimmer slot body of the loading preview.
     */
    public static Unit loadingPreviewPlaceholderContent(Modifier modifier, Composer composer, int changed) {
        return AppSubComposeAsyncImageLoadingPreview$lambda$1(modifier, composer, changed);
    }

    /**
     * Called by the restart block registered in AppAsyncImage.
     */
    public static Unit asyncImageRestart(Modifier modifier, String model, ContentScale contentScale,
            String contentDescription, int placeholderRes, int errorRes, int changed, int defaults, Composer composer,
            int changed1) {
        return AppAsyncImage$lambda$0(modifier, model, contentScale, contentDescription, placeholderRes, errorRes,
                changed, defaults, composer, changed1);
    }

    /**
     * Public entry to the state listener body that forwards states to applyBuilderScope.
     */
    public static Unit notifyStateChanged(Callback applyBuilderScope, ImageState state) {
        return AppSubComposeAsyncImage$lambda$3$0(applyBuilderScope, state);
    }

    /**
     * Public entry to the loading preview's restart body.
     */
    public static Unit loadingPreviewRestart(int changed, Composer composer, int changed1) {
        return AppSubComposeAsyncImageLoadingPreview$lambda$2(changed, composer, changed1);
    }
}
