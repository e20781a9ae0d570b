/*
 * Turns taps and long presses on a RecyclerView's child views into item callbacks that carry the
 * adapter position. One instance per RecyclerView is kept in the view's tag under
 * R.id.product_list: add fetches or creates it, and remove unhooks it. Instead of wiring each view
 * holder, it listens for children attaching and detaching, gives each attached child the shared
 * listeners, and clears them again on detach.
 */
package com.dranelix.android.base.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import java.lang.ref.WeakReference;

public class RecyclerItemClick {

    /**
     * get returns null once the RecyclerView has been garbage collected.
     */
    private final WeakReference<RecyclerView> recyclerView;

    /**
     * Both listeners are read only when a child attaches or is clicked. Setting one after children
     * are already on screen leaves those children unwired until they detach and attach again, for
     * example after scrolling away and back.
     */
    private OnItemClickListener onItemClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                RecyclerView recycler = recyclerView.get();
                RecyclerView.ViewHolder holder = recycler.getChildViewHolder(v);
                // The position can be RecyclerView.NO_POSITION (-1) when the adapter has changed
                // and layout has not yet run.
                onItemClickListener.onItemClicked(recyclerView.get(), holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (onItemLongClickListener != null) {
                RecyclerView recycler = recyclerView.get();
                RecyclerView.ViewHolder holder = recycler.getChildViewHolder(v);
                onItemLongClickListener.onItemLongClicked(recyclerView.get(), holder.getAdapterPosition(), v);
                // Returning true consumes the long press, so no click follows. With no listener
                // set it returns false, and the view handles the press normally.
                return true;
            }
            return false;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener attachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A listener is attached only if it is set at this moment. The shared listeners also
            // re-check for null on every event, so clearing a listener later makes its taps do
            // nothing.
            if (onItemClickListener != null) view.setOnClickListener(onClickListener);
            if (onItemLongClickListener != null) view.setOnLongClickListener(onLongClickListener);
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // Cleared on detach so a recycled view carries no listener from this helper until it
            // attaches again.
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
        }
    };

    private RecyclerItemClick(RecyclerView _recyclerView) {
        recyclerView = new WeakReference<>(_recyclerView);
        // The tag is stored so that add finds this instance and never registers a second attach
        // listener on the same list.
        _recyclerView.setTag(R.id.product_list, this);
        _recyclerView.addOnChildAttachStateChangeListener(attachStateChangeListener);
    }

    public static RecyclerItemClick add(RecyclerView view) {
        // The tag under this id must hold a RecyclerItemClick or null; any other object there
        // throws ClassCastException.
        RecyclerItemClick recyclerItemClick = (RecyclerItemClick) view.getTag(R.id.product_list);
        if (recyclerItemClick == null) {
            recyclerItemClick = new RecyclerItemClick(view);
        }
        return recyclerItemClick;
    }

    private void detach(RecyclerView view) {
        view.removeOnChildAttachStateChangeListener(attachStateChangeListener);
        view.setTag(R.id.product_list, null);
    }

    /**
     * Returns null when no helper was attached. detach removes the attach listener and clears the
     * tag, so a later add builds a new instance.
     */
    public static RecyclerItemClick remove(RecyclerView view) {
        RecyclerItemClick recyclerItemClick = (RecyclerItemClick) view.getTag(R.id.product_list);
        if (recyclerItemClick != null) {
            recyclerItemClick.detach(view);
        }
        return recyclerItemClick;
    }

    public RecyclerItemClick setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public RecyclerItemClick setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        void onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }

}
