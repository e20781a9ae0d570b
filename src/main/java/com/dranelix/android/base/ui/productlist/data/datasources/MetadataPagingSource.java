package com.dranelix.android.base.ui.productlist.data.datasources;

import androidx.paging.r1_2;

import kotlin.coroutines.Continuation;

/**
 * K, V and M are left to subclasses, which must also implement metadata.
 */
public abstract class MetadataPagingSource<K, V, M> extends r1_2 {
   public static final int $stable = 0;

   // Suspending call; the continuation receives the loaded metadata.
   public abstract void metadata(Continuation continuation);
}
