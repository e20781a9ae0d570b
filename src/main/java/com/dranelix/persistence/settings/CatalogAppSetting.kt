package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import com.obrario.sdk.product.model.Catalog

/**
 * The catalogue the user shops (women, men, children); women until another is chosen.
 */
class CatalogAppSetting(store: KeyValueStore) :
    AppSetting<Catalog>(store, AppSetting.AppSettingKey.CATALOG, Catalog::class.java, Catalog.WOMEN)
