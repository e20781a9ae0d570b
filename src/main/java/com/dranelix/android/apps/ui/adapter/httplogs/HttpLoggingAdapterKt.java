/*
 * Provides the diff callback for HTTP logging levels and uses equals for both identity and
 * content. Two levels match only when equal; an unequal one is handled as a removal plus an
 * insertion.
 */
package com.dranelix.android.apps.ui.adapter.httplogs;

import androidx.recyclerview.widget.DiffUtil;

import com.obrario.core.networking.HttpLoggingLevel;

public final class HttpLoggingAdapterKt {
    static final DiffUtil.ItemCallback<HttpLoggingLevel> diffUtil = new DiffUtil.ItemCallback<HttpLoggingLevel>() {
        @Override
        public boolean areItemsTheSame(HttpLoggingLevel oldItem, HttpLoggingLevel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(HttpLoggingLevel oldItem, HttpLoggingLevel newItem) {
            return oldItem.equals(newItem);
        }
    };
}
