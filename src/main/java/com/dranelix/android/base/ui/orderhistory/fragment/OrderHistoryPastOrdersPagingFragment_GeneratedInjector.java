package com.dranelix.android.base.ui.orderhistory.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * OrderHistoryPastOrdersPagingFragment.
 */
@OriginatingElement(
    topLevelClass = OrderHistoryPastOrdersPagingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderHistoryPastOrdersPagingFragment_GeneratedInjector {
  void injectOrderHistoryPastOrdersPagingFragment(OrderHistoryPastOrdersPagingFragment orderHistoryPastOrdersPagingFragment);
}
