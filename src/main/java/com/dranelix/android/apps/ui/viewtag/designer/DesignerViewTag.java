/*
 * Shows a designer's name in one text view. For a designer whose status is COMING_SOON, it appends
 * a space and the localized coming-soon string, read through the application instance.
 */
package com.dranelix.android.apps.ui.viewtag.designer;

import android.content.Context;
import android.widget.TextView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.api.client.lad.pojo.designer.Designer;

public class DesignerViewTag extends PojoViewTag<Designer> {

    private TextView designerTextView;

    protected DesignerViewTag(Context context) {
        super(context);
        designerTextView = (TextView) getView(R.id.viewtag_designer_item_designer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_designer_item;
    }

    @Override
    public void populate(Designer data) {
        // The designer and its status must both be non-null, since equals is called on the status.
        // A coming-soon designer named Acme is shown as "Acme" plus a space plus the coming-soon
        // string.
        String nameText = data.getStatus().equals(Designer.Status.COMING_SOON) ?
                data.getName() + " " + NapApplication.getInstance().getString(R.string.designer_coming_soon) :
                data.getName();
        designerTextView.setText(nameText);
    }

}
