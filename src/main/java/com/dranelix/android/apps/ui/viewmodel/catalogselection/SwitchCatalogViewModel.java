/*
 * Holds state for the catalog selection screen: a list of teasers that callers set through
 * setContents, and a flag that records whether an item is selected. saveCatalog forwards the
 * chosen catalog to the injected CatalogAppSetting.
 */
package com.dranelix.android.apps.ui.viewmodel.catalogselection;

import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.dranelix.analytics.TrackerFacade;
import com.obrario.sdk.coremedia.model.YNAPTeaser;
import com.obrario.sdk.product.model.Catalog;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.EmptyListHolder;

/**
 * View model for the catalog selection screen.
 */
@HiltViewModel
public final class SwitchCatalogViewModel extends BaseViewModel {
    public static final int $stable = 8;
    private final CatalogAppSetting catalogAppSetting;
    /**
     * Starts false and changes only through setItemSelected.
     */
    private boolean itemSelected;

    private List<YNAPTeaser> contents;

    @Inject
    public SwitchCatalogViewModel(final CatalogAppSetting catalogAppSetting,
                                  final TrackerFacade tracker) {
        super (tracker);
        this.catalogAppSetting = catalogAppSetting;
        // Starts as EmptyListHolder.INSTANCE, so getContents returns that value rather than null
        // before setContents runs.
        this.contents= EmptyListHolder.INSTANCE;
    }

    @NotNull
    public final List<YNAPTeaser> getContents() {
        return this.contents;
    }

    /**
     * @param catalog the catalog to persist as the current selection
     * @see CatalogAppSetting#save
     */
    public final void saveCatalog(@NotNull final Catalog catalog) {
        this.catalogAppSetting.save(catalog);
    }

    /**
     * Stores the given list reference as is; later changes to that list show through getContents.
     */
    public final void setContents(@NotNull final List<YNAPTeaser> value) {
        this.contents = value;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final boolean getItemSelected() {
        return this.itemSelected;
    }


    @Override
    public void reloadOnReconnect() {
        // Nothing to reload
    }
}
