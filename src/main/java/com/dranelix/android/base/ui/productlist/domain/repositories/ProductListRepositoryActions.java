package com.dranelix.android.base.ui.productlist.domain.repositories;

import androidx.paging.PagingData;

import com.dranelix.domain.common.RepositoryResult;
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest;

import kotlin.coroutines.Continuation;

/**
 * Defines the actions to be performed on the Repository
 */
public interface ProductListRepositoryActions<T, Product> {

    /**
     * Invoke the repository with the given product summaries request
     *
     * @param product - the {@link GetProductSummariesRequest} to be performed
     * @return the {@link RepositoryResult} value returned by the repository
     */
    RepositoryResult<PagingData<Product>> invoke(GetProductSummariesRequest product, Continuation<Object> $completion);
}
