package com.dranelix.android.base.ui.viewtag.base;

import android.content.Context;

/**
 * A view tag bound to one model object; populate fills its views from that object.
 */
public abstract class PojoViewTag<POJO> extends ViewTag {

    protected PojoViewTag(Context context) {
        super(context);
    }

    public abstract void populate(POJO pojo);
}
