/*
 * Builds ColorSwatchesRepository objects from a provider of GetColorsSwatchesFactory and a
 * provider of Schedulers. Both providers are saved at construction and read only when get is
 * called, then passed to newInstance, which calls the repository constructor. create makes the
 * factory from providers, while newInstance serves callers that already hold both dependencies.
 */
package com.dranelix.domain.colorswatches;

import com.dranelix.common.utils.Schedulers;
import com.obrario.wcs.product.colorswatches.GetColorsSwatchesFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ColorSwatchesRepository_Factory implements Factory<ColorSwatchesRepository> {
    /**
     * Not resolved at construction; resolution waits until get.
     */
    private final Provider<GetColorsSwatchesFactory> colorsSwatchesFactoryProvider;

    private final Provider<Schedulers> schedulersProvider;

    public ColorSwatchesRepository_Factory(Provider<GetColorsSwatchesFactory> colorsSwatchesFactoryProvider,
            Provider<Schedulers> schedulersProvider) {
        this.colorsSwatchesFactoryProvider = colorsSwatchesFactoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public ColorSwatchesRepository get() {
        // Reads the swatches factory provider before the schedulers provider, matching
        // newInstance's parameter order, and makes a new repository each call.
        return newInstance(colorsSwatchesFactoryProvider.get(), schedulersProvider.get());
    }

    public static ColorSwatchesRepository_Factory create(
            Provider<GetColorsSwatchesFactory> colorsSwatchesFactoryProvider,
            Provider<Schedulers> schedulersProvider) {
        return new ColorSwatchesRepository_Factory(colorsSwatchesFactoryProvider, schedulersProvider);
    }

    /**
     * Hands both arguments to the repository constructor unchanged, with no checks for null here.
     */
    public static ColorSwatchesRepository newInstance(GetColorsSwatchesFactory colorsSwatchesFactory,
            Schedulers schedulers) {
        return new ColorSwatchesRepository(colorsSwatchesFactory, schedulers);
    }
}
