/*
 * Inflates a layout when constructed and stores itself as the tag of that root view. A later
 * recycleView call on the same view can then get the existing tag object back instead of building
 * a new one. When the tag is missing or of another class, a new tag is built by reflection through
 * a constructor that takes only a Context. Subclasses supply the layout id and look up child views
 * through getView(int).
 */
package com.dranelix.android.apps.ui.viewtag.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dranelix.core.L;

import java.lang.reflect.Constructor;

public abstract class ViewTag
{
    private final View  view;
    protected final Context context;

    protected ViewTag(Context context)
    {
        this.context = context;
        LayoutInflater lInflater = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // getLayoutId runs inside the base constructor, before any subclass field is assigned, so
        // overrides must return a value that does not depend on subclass instance state.
        view = lInflater.inflate( getLayoutId(), null );
        // This tag link is what recycleView reads back to reuse the object.
        view.setTag( this );
    }

    /**
     * Needs a declared constructor taking exactly one Context. Any failure, including a missing
     * constructor, is logged and rethrown unchecked.
     */
    private static <V extends ViewTag> V instantiate( Class<V> cls, Context context )
    {
        try {
            Constructor<V> constructor = cls.getDeclaredConstructor( Context.class );
            constructor.setAccessible( true );
            return constructor.newInstance( context );
        } catch ( Exception e ) {
            L.e( ViewTag.class, e, e.getMessage() );
            throw new RuntimeException( "Could not create ViewTag in " + cls.getCanonicalName(), e );
        }
    }

    @SuppressWarnings ( "unchecked")
    public static <T extends ViewTag> T recycleView(Context context, Class<T> tagClass, View recycledView)
    {
        // Requires an exact class match, so a tag that is a subclass or superclass of tagClass
        // counts as a miss. A miss yields a new instance with its own freshly inflated view, and
        // recycledView is ignored.
        if ( recycledView == null || recycledView.getTag() == null || ! (tagClass == recycledView.getTag().getClass()) ) {
            return instantiate( tagClass, context );
        } else {
            return (T) recycledView.getTag();
        }
    }

    /**
     * The cast is unchecked, so asking for the wrong V surfaces as a ClassCastException at the
     * caller. A missing id is logged and throws instead of returning null.
     */
    protected <V extends View> V getView( int viewId )
    {
        V view = ( V ) this.view.findViewById( viewId );
        if ( view == null ) {
            NullPointerException e = new NullPointerException( "View with id " + viewId + " is null, this should not happen" );
            L.e( ViewTag.class, e, e.getMessage() );
            throw e;
        }
        return view;
    }

    protected abstract int getLayoutId();

    public View getView()
    {
        return view;
    }
}
