package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the vpbs library's bottom sheet behaviour (no registry serves it). It keeps the
 * sheet's state and peek height, lays the sheet out at its collapsed, expanded or hidden offset
 * and tells the callback of state changes; it does not handle drags.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private int state = STATE_COLLAPSED;
    private int peekHeight;
    private int parentHeight;
    private BottomSheetCallback callback;
    private WeakReference<V> viewRef;

    public ViewPagerBottomSheetBehavior() {
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        parentHeight = parent.getHeight();
        viewRef = new WeakReference<>(child);
        ViewCompat.offsetTopAndBottom(child, topForState(state) - child.getTop());
        return true;
    }

    private int topForState(int state) {
        switch (state) {
            case STATE_EXPANDED:
                return 0;
            case STATE_HIDDEN:
                return parentHeight;
            default:
                return Math.max(0, parentHeight - peekHeight);
        }
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = Math.max(0, peekHeight);
        V view = viewRef != null ? viewRef.get() : null;
        if (view != null && state == STATE_COLLAPSED) {
            view.requestLayout();
        }
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    /**
     * Here any state is kept and reported at once, dragging and settling included, with no
     * settling state in between. The library refuses those two states from callers and reports the
     * final state after the sheet settles. The slide offset also goes out once here, as a fixed 1,
     * -1 or 0.
     */
    public void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        V view = viewRef != null ? viewRef.get() : null;
        if (view != null) {
            view.requestLayout();
            if (callback != null) {
                callback.onStateChanged(view, state);
                callback.onSlide(view, state == STATE_EXPANDED ? 1f : state == STATE_HIDDEN ? -1f : 0f);
            }
        }
    }

    public int getState() {
        return state;
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }
}
