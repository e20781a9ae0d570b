package com.dranelix.android.base.ui.adapter.feedback.legacy;

import android.content.Context;

import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter;
import com.dranelix.android.base.ui.adapter.feedback.FeedbackOption;
import com.dranelix.android.base.ui.viewtag.feedback.legacy.FeedbackOptionViewTag;

import java.util.List;

/**
 * The older feedback dialog's list (a ListView): one row per option, in the given order.
 */
public class FeedbackAdapter extends BaseViewTagAdapter<FeedbackOption> {

    public FeedbackAdapter(Context context, List<FeedbackOption> options) {
        super(context, FeedbackOptionViewTag.class);
        setValues(options);
    }
}
