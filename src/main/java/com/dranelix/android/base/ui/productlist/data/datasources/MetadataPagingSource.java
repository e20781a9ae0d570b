package com.dranelix.android.base.ui.productlist.data.datasources;

import androidx.paging.PagingSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * K, V and M are left to subclasses, which must also implement metadata.
 */
public abstract class MetadataPagingSource<K, V, M> extends PagingSource<K, V> {
   public static final int $stable = 0;

   // The provider receives the metadata of each loaded page.
   public abstract void metadata(Function1<M, Unit> provider);
}
