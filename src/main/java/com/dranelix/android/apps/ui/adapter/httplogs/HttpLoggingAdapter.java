/*
 * Lists HTTP logging levels for selection and marks the one equal to the level given at
 * construction. Items arrive through ListAdapter submissions and are diffed with
 * HttpLoggingAdapterKt.diffUtil. Each holder receives its row binding and the onSelect listener.
 */
package com.dranelix.android.apps.ui.adapter.httplogs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.dranelix.android.base.databinding.ViewtagDebugOverrideCmDialogItemBinding;
import com.dranelix.android.base.ui.viewtag.httplogs.HttpLoggingViewHolder;
import com.obrario.core.networking.HttpLoggingLevel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ShareListener;

public final class HttpLoggingAdapter extends ListAdapter<HttpLoggingLevel, HttpLoggingViewHolder> {
    public final static int $stable = 8;
    private final HttpLoggingLevel currentHttpLogs;
    private final ShareListener onSelect;

    public HttpLoggingAdapter(ShareListener onSelect, HttpLoggingLevel currentHttpLogs) {
        super(HttpLoggingAdapterKt.diffUtil);
        this.onSelect = onSelect;
        this.currentHttpLogs = currentHttpLogs;
    }

    /**
     * Constructor that takes a bit mask of defaulted arguments. When bit 2 is set, the level
     * argument is ignored and HttpLoggingLevel.None is used. For example, mask 2 gives None and
     * mask 0 keeps the passed level.
     */
    public HttpLoggingAdapter(ShareListener shareListener, HttpLoggingLevel httpLoggingLevel, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(shareListener, (mask & 2) != 0 ? HttpLoggingLevel.None.INSTANCE : httpLoggingLevel);
    }

    public void onBindViewHolder(HttpLoggingViewHolder holder, int position) {
        HttpLoggingLevel item = getItem(position);
        HttpLoggingLevel item2 = item;
        // The comparison is against a final field, so this adapter's highlight never moves to
        // another level after construction.
        holder.onBind(item2, item2.equals(this.currentHttpLogs));
    }

    public HttpLoggingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ViewtagDebugOverrideCmDialogItemBinding inflate = ViewtagDebugOverrideCmDialogItemBinding.inflate(from, parent, false);
        return new HttpLoggingViewHolder(inflate, this.onSelect);
    }
}
