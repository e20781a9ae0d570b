/*
 * A legacy list row that gives PojoViewTag the viewtag_feedback_item layout id and shows one
 * FeedbackOption's display name. The name view is fetched once, after the base constructor runs,
 * and each populate call only replaces its text.
 */
package com.dranelix.android.base.ui.viewtag.feedback.legacy;

import android.content.Context;
import android.widget.TextView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.adapter.feedback.FeedbackOption;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;

/**
 * A row of the older feedback list: the option's display name.
 */
public class FeedbackOptionViewTag extends PojoViewTag<FeedbackOption> {

    private final TextView displayName;

    protected FeedbackOptionViewTag(Context context) {
        super(context);
        // getView is called after super(context), so the lookup runs after the base constructor
        // has finished.
        displayName = getView(R.id.feedback_option_display_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_feedback_item;
    }

    @Override
    public void populate(FeedbackOption feedbackOption) {
        displayName.setText(feedbackOption.getDisplayName());
    }
}
