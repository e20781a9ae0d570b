/*
 * Extends ViewTag with a populate hook that fills the inflated layout from one typed object.
 */
package com.dranelix.android.apps.ui.viewtag.base;

import android.content.Context;

public abstract class PojoViewTag<POJO> extends ViewTag
{
    protected PojoViewTag(Context context)
    {
        super( context );
    }

    public abstract void populate( POJO pojo );
}
