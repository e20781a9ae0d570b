package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.obrario.sdk.product.model.Catalog

/**
 * The catalogue the user shops (women, men, children); women until another is chosen.
 */
class CatalogAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Catalog>(store, AppSetting.AppSettingKey.CATALOG, Catalog::class.java, Catalog.WOMEN)
