/*
 * Fetches the "categories-native" content page, turns the teasers in its first collection into
 * CoreMediaCategory objects, and reports them as a RepositoryResult. getCoreMediaCategories wraps
 * the callback-based request in a suspend call and passes the page to mapCategories. mapCategories
 * runs each teaser through mapTeaser and keeps a category only if it has a main layout, or a
 * private layout when the account is EIP, and it also has a non-empty seoSegment. Every failure
 * path, including an empty result, resumes with the same default error.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.domain

import javax.inject.Inject
import com.dranelix.android.base.core.rx.observable.api.executeCall
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.utils.coremedia.CoreMediaCategory
import com.dranelix.android.base.utils.coremedia.LayoutVariantCategory
import com.dranelix.android.base.utils.extensions.endsWith
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentByPage
import com.obrario.sdk.coremedia.model.ContentPage
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.LinkTarget
import com.obrario.sdk.coremedia.model.YNAPTeaser
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GetCoreMediaCategoriesRepository @Inject constructor(private val contentByPageFactory: GetContentByPageFactory,
                                       val accountAppSetting: AccountAppSetting) {


    /**
     * Layout variants that always pass the visibility filter; isMainCategory compares them
     * ignoring case.
     */
    private val mainCategories: List<LayoutVariantCategory> = listOf(
            LayoutVariantCategory.CATEGORY_BLANK,
            LayoutVariantCategory.CATEGORY_DEFAULT,
            LayoutVariantCategory.CATEGORY_CUSTOM_LIST,
            LayoutVariantCategory.CATEGORY_SALE,
            LayoutVariantCategory.CATEGORY_SALE_NO_TITLE,
            LayoutVariantCategory.CATEGORY_WHATS_NEW
    )


    /**
     * Every failure path in getCoreMediaCategories returns this error, which has an empty message
     * and the UNSPECIFIED code, so a request failure and an empty category list look the same to
     * callers.
     */
    internal fun getDefaultError(): ApiNewException {
        return ApiNewException("", ApiError.UNSPECIFIED)
    }

    private fun isMainCategory(category: CoreMediaCategory): Boolean {
        return mainCategories.any {
            it.layoutVariant.equals(category.layoutVariant, true)
        }
    }

    private fun isPrivateCategoryVisibleToUser(category: CoreMediaCategory): Boolean {
        // Unlike isMainCategory, this `when` matches the layout variant strings exactly, so case
        // matters here.
        val isCategoryPrivate = when (category.layoutVariant) {
            LayoutVariantCategory.CATEGORY_EIP_PREVIEW.layoutVariant,
            LayoutVariantCategory.CATEGORY_PRIVATE_EIP_SALE.layoutVariant,
            LayoutVariantCategory.CATEGORY_PRIVATE_TOP_SPENDER_SALE.layoutVariant,
            LayoutVariantCategory.CATEGORY_PRIVATE_SUBSCRIBER_SALE.layoutVariant -> true
            else -> false
        }
        // A null account setting or a null accountClass makes the safe-call chain null, and
        // orFalse turns that into false, so private categories stay hidden.
        return isCategoryPrivate && accountAppSetting.get()?.accountClass?.isEip().orFalse()
    }

    /**
     * Only the first CollectionItem in mainItems is read. If there is none, or its items are null,
     * the result is an empty list. Categories with a null or empty seoSegment are dropped after
     * mapping.
     */
    internal fun mapCategories(page: ContentByPage) = page.mainItems
            .filterIsInstance<CollectionItem>()
            .firstOrNull()?.items
            ?.asSequence()
            ?.filterIsInstance<YNAPTeaser>()
            ?.map(::mapTeaser)
            ?.filter { category -> isMainCategory(category) || isPrivateCategoryVisibleToUser(category) }
            ?.filterIsInstance<CoreMediaCategory>()
            ?.filter { category -> category.seoSegment.isNotNullOrEmpty() }
            ?.toList() ?: arrayListOf()



    private fun mapTeaser(teaser: YNAPTeaser): CoreMediaCategory {
        var category = CoreMediaCategory()

        // Only the first target decides the id and url. A teaser with no targets falls into the
        // else branch.
        when (val target = teaser.targets.firstOrNull()) {
            is CategoryTarget -> {
                // The category's seoSegment also serves as its url.
                category.id = target.externalId
                category.name = target.name
                category.url = target.seoSegment
                category.numberOfVisibleProducts = target.numberOfVisibleProducts
                category.seoSegment = target.seoSegment
                category.layoutVariant = teaser.layoutVariant
            }
            is LinkTarget -> {
                // A link teaser gets the marker id instead of a real one. numberOfVisibleProducts
                // keeps its default.
                category.id = LINK_TARGET_CATEGORY
                category.name = teaser.title
                category.url = target.href
                category.seoSegment = target.seoSegment
                category.layoutVariant = teaser.layoutVariant
            }
            else -> {
                // The title is used as both name and seoSegment, so the category survives the
                // seoSegment filter whenever the title is non-empty. url keeps its default.
                category.id = LINK_TARGET_MISSING
                category.name = teaser.title
                category.seoSegment = teaser.title
                category.layoutVariant = teaser.layoutVariant
            }
        }
        // Uses the first ImageItem whose URL ends with a listed extension: "a.webp" is taken and
        // "a.svg" is skipped. With no match, imageUrl keeps its default.
        if (teaser.picturesAndMedia.filterIsInstance<ImageItem>().firstOrNull { it.imageUrl.endsWith(IMAGE_SUPPORT_EXTENSIONS) } != null) {
            category.imageUrl = teaser.picturesAndMedia.filterIsInstance<ImageItem>().firstOrNull { it.imageUrl.endsWith(IMAGE_SUPPORT_EXTENSIONS) }?.imageUrl.orEmpty()
        }
        category.textColor = teaser.textColor
        return category
    }

    /**
     * The caller stays suspended until one of the callbacks below resumes the continuation. The
     * page's items become mainItems of a ContentByPage so that mapCategories can map them.
     */
    suspend fun getCoreMediaCategories(): RepositoryResult<List<CoreMediaCategory>> {
        return suspendCancellableCoroutine { continuation ->
            contentByPageFactory.createRequest(CORE_MEDIA_CATEGORIES_PAGE_KEY)
                    .executeCall(failure = {
                            continuation.resume(RepositoryResult.ErrorResult(getDefaultError()))
                    })
                    ?.isSuccessfulOrElse({ page: ContentPage ->
                        val categories = mapCategories(ContentByPage(title = page.title, layoutVariant = page.layoutVariant, mainItems = page.items))

                        // An empty mapped list is reported as an error, not as an empty success.
                        if (categories.isNotNullOrEmpty()) {
                            continuation.resume(RepositoryResult.SuccessResult(categories))
                        } else {
                            continuation.resume(RepositoryResult.ErrorResult(getDefaultError()))
                        }
                    },
                            { error -> continuation.resume(RepositoryResult.ErrorResult(getDefaultError())) }
                    )
        }
    }

    companion object {
        private const val CORE_MEDIA_CATEGORIES_PAGE_KEY = "categories-native"
        /**
         * mapTeaser assigns these ids; they are public so callers can tell link-based and
         * target-less categories apart from real ones.
         */
        const val LINK_TARGET_CATEGORY = "LINK_TARGET_CATEGORY"
        const val LINK_TARGET_MISSING = "LINK_TARGET_MISSING"
        private val IMAGE_SUPPORT_EXTENSIONS = listOf(".jpg", ".png", ".webp", ".bmp", ".gif")
    }
}
