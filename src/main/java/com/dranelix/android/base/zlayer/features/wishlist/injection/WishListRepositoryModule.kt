package com.dranelix.android.base.zlayer.features.wishlist.injection

import com.dranelix.domain.wishlist.repository.WishListMultipleDataRepository
import com.dranelix.domain.wishlist.repository.WishListMultipleRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The wish lists' repository the domain use cases and wish list view models take. */
@Module
@InstallIn(SingletonComponent::class)
abstract class WishListRepositoryModule {

    @Binds
    abstract fun bindWishListMultipleRepository(repository: WishListMultipleDataRepository): WishListMultipleRepository
}
