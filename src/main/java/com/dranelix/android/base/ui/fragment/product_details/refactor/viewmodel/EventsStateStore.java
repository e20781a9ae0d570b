package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel;

import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents;

import java.util.HashMap;

import kotlin.reflect.KClass;

/**
 * Gives access to cached SectionEvents, keyed by the event's class.
 */
public interface EventsStateStore<T> {
    HashMap<KClass<? extends SectionEvents>, SectionEvents> getCachedValues();
}
