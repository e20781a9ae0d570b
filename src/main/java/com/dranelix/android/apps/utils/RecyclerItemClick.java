/*
 * Attaches item click and long-click handling to a RecyclerView and reports the clicked adapter
 * position to callbacks. One instance per RecyclerView is kept in the view's tag under
 * R.id.product_list, so add returns the same object on later calls and remove can find it. The
 * instance listens for children being attached and sets per-view click listeners on them, then
 * clears those listeners when the children detach.
 */
package com.dranelix.android.apps.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranelix.android.apps.R;

import java.lang.ref.WeakReference;

public class RecyclerItemClick {

	/**
	 * The view is held through a WeakReference; the click handlers dereference it only when a
	 * click arrives.
	 */
	private final WeakReference<RecyclerView> recyclerView;
	private OnItemClickListener onItemClickListener;
	private OnItemLongClickListener onItemLongClickListener;

	/**
	 * Field initializers run before this body, so attachStateChangeListener is already built when
	 * it is registered here.
	 */
	private RecyclerItemClick(RecyclerView recyclerView) {
		this.recyclerView = new WeakReference<>(recyclerView);
		// Storing itself in the tag is what lets add and remove find this instance later.
		recyclerView.setTag(R.id.product_list, this);
		recyclerView.addOnChildAttachStateChangeListener(attachStateChangeListener);
	}

	/*
		This method gets the RecyclerItemClick object if one has already been setup for the specified RecyclerView
		or creates a new instance for it. The click listeners are set on every item view of the RecyclerView
		as it is attached to the window.
	*/
	public static RecyclerItemClick add(RecyclerView view) {
		RecyclerItemClick onItemTouchListener = (RecyclerItemClick) view.getTag(R.id.product_list);
		if (onItemTouchListener == null) {
			onItemTouchListener = new RecyclerItemClick(view);
		}
		return onItemTouchListener;
	}

	/*
		This method gets the RecyclerItemClick instance associated with the RecyclerView, if any, and detaches it
		so that no further item views get its listeners.
	 */
	public static RecyclerItemClick remove(RecyclerView view) {
		RecyclerItemClick onItemTouchListener = (RecyclerItemClick) view.getTag(R.id.product_list);
		if (onItemTouchListener != null) {
			onItemTouchListener.detach(view);
		}
		return onItemTouchListener;
	}

	private void detach(RecyclerView view) {
		// Unregisters the attach listener and clears the tag, so a later add builds a new
		// instance; listeners already set on attached children stay until those children detach.
		view.removeOnChildAttachStateChangeListener(attachStateChangeListener);
		view.setTag(R.id.product_list, null);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (onItemClickListener != null) {
				// getAdapterPosition may return RecyclerView.NO_POSITION (-1) while the item's
				// position is not yet known after an adapter change, and that value is passed on
				// as is.
				RecyclerView.ViewHolder holder = recyclerView.get().getChildViewHolder(v);
				onItemClickListener.onItemClicked((RecyclerView) recyclerView.get(), holder.getAdapterPosition(), v);
			}
		}
	};

	private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			boolean returnResult = false;
			if (onItemLongClickListener != null) {
				RecyclerView.ViewHolder holder = recyclerView.get().getChildViewHolder(v);
				onItemLongClickListener.onItemLongClicked((RecyclerView) recyclerView.get(), holder.getAdapterPosition(), v);
				// Returning true consumes the long press, so no regular click follows; with no
				// long-click callback, the event is left unhandled.
				returnResult = true;
			}
			return returnResult;
		}
	};

	private RecyclerView.OnChildAttachStateChangeListener attachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
		@Override
		public void onChildViewAttachedToWindow(View view) {
			// Listeners are set only as each child attaches, so callbacks registered while items
			// are already on screen reach those items only once they are attached again.
			if (onItemClickListener != null) {
				view.setOnClickListener(onClickListener);
			}

			if (onItemLongClickListener != null) {
				view.setOnLongClickListener(onLongClickListener);
			}
		}

		@Override
		public void onChildViewDetachedFromWindow(View view) {
			// Clearing both listeners on detach means recycled views carry no stale handler.
			view.setOnClickListener(null);
			view.setOnLongClickListener(null);
		}
	};

	/**
	 * Returns this so the two setters can be chained after add.
	 */
	public RecyclerItemClick setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
		return this;
	}

	public RecyclerItemClick setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
		this.onItemLongClickListener = onItemLongClickListener;
		return this;
	}

	public interface OnItemClickListener {
		void onItemClicked(RecyclerView recyclerView, int position, View view);
	}

	public interface OnItemLongClickListener {
		void onItemLongClicked(RecyclerView recyclerView, int position, View view);
	}
}
