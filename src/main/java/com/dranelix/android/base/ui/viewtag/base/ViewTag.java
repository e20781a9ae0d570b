package com.dranelix.android.base.ui.viewtag.base;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Constructor;

/**
 * A view inflated from its layout that keeps itself as the view's tag, so that a recycled view
 * gives its tag back (see {@link #recycleView}).
 */
public abstract class ViewTag {
    private static final String TAG = "ViewTag";

    private final View view;
    protected final Context context;

    /**
     * Calls getLayoutId() before a subclass's own fields are set, so that method must not read them.
     */
    protected ViewTag(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(getLayoutId(), null);
        view.setTag(this);
    }

    private static <V extends ViewTag> V instantiate(Class<V> cls, Context context) {
        try {
            Constructor<V> constructor = cls.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            return constructor.newInstance(context);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            throw new RuntimeException("Could not create ViewTag in " + cls.getCanonicalName(), e);
        }
    }

    /**
     * The tag of the recycled view when it is exactly a tagClass; a new one otherwise.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewTag> T recycleView(Context context, Class<T> tagClass, View recycledView) {
        if (recycledView == null || recycledView.getTag() == null || tagClass != recycledView.getTag().getClass()) {
            return instantiate(tagClass, context);
        } else {
            return (T) recycledView.getTag();
        }
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(int viewId) {
        V found = (V) this.view.findViewById(viewId);
        if (found == null) {
            throw new NullPointerException("View with id " + viewId + " is null, this should not happen");
        }
        return found;
    }

    protected abstract int getLayoutId();

    public View getView() {
        return view;
    }
}
