package com.dranelix.android.base.modularisation.debugoverridecoremediapages.viewmodel

import androidx.lifecycle.ViewModel
import com.dranelix.android.base.R
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.gdpr.coremedia.EventsPageType
import com.dranelix.persistence.settings.CMCategoriesPageOverrideAppSetting
import com.dranelix.persistence.settings.CMHomepageOverrideAppSetting
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.AppSetting
import com.obrario.sdk.product.model.Catalog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Debug: the CMS page key the home page or the categories page loads instead of its own. Other
 * page types have no override and keep their key.
 */
@HiltViewModel
class DebugOverrideCoreMediaPagesDialogViewModel @Inject constructor(
    private val cmHomepageOverrideAppSetting: CMHomepageOverrideAppSetting,
    private val cmCategoriesPageOverrideAppSetting: CMCategoriesPageOverrideAppSetting,
    private val catalogAppSetting: CatalogAppSetting
) : ViewModel() {

    var pageType: EventsPageType = EventsPageType.HOMEPAGE

    /** Whether a different key was saved while the dialog was open. */
    var anyChanges: Boolean = false
        private set

    private val overrideSetting: AppSetting<String?>?
        get() = when (pageType) {
            EventsPageType.HOMEPAGE -> cmHomepageOverrideAppSetting
            EventsPageType.CATEGORIES -> cmCategoriesPageOverrideAppSetting
            else -> null
        }

    private val isMen: Boolean
        get() = catalogAppSetting.get() == Catalog.MEN

    fun getTitle(): String = getString(
        if (pageType == EventsPageType.CATEGORIES) R.string.debug_cm_override_categories else R.string.debug_cm_override_homepage
    )

    val currentPageKey: String
        get() = overrideSetting?.get().orEmpty()

    /** The key the page loads when nothing overrides it, for the catalogue in use. */
    val defaultPageKey: String
        get() = when (pageType) {
            EventsPageType.HOMEPAGE -> getString(if (isMen) R.string.cms_homepage_key_mens else R.string.cms_homepage_key)
            EventsPageType.CATEGORIES -> getString(if (isMen) R.string.cms_categories_key_mens else R.string.cms_categories_key)
            else -> ""
        }

    /** The page's own keys, both catalogues, to pick from. */
    val pageKeys: List<String>
        get() = when (pageType) {
            EventsPageType.HOMEPAGE -> listOf(R.string.cms_homepage_key, R.string.cms_homepage_key_mens, R.string.cms_homepage_key_legacy)
            EventsPageType.CATEGORIES -> listOf(R.string.cms_categories_key, R.string.cms_categories_key_mens)
            else -> emptyList()
        }.map { getString(it) }

    /** Saves the key as the override when it differs from the one in force. */
    fun savePageKey(pageKey: String) {
        val setting = overrideSetting ?: return
        if (pageKey != currentPageKey.ifBlank { defaultPageKey }) {
            setting.save(pageKey)
            anyChanges = true
        }
    }

    private fun getString(resId: Int): String = ApplicationUtils.appContext.getString(resId)
}
