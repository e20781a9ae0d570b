/*
 * Lists the feedback topics a user can pick, each tied to an Android string resource id for its
 * label; getEntries returns them in declaration order.
 */
package com.dranelix.android.base.ui.viewmodel.feedback;

import com.dranelix.android.base.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeedbackOptionType {
    RATE_APP(R.string.give_feedback_rate_app),
    PRODUCT_INFORMATION(R.string.give_feedback_product_information),
    RETURN_AND_REFUNDS(R.string.give_feedback_return_and_refunds),
    DELIVERY_AND_ORDERS(R.string.give_feedback_delivery_and_orders),
    PROBLEM_WITH_APP(R.string.give_feedback_problem_with_the_app),
    GENERAL(R.string.give_feedback_general_feedback);

    /**
     * Built once from values(), so its order matches declaration order, with RATE_APP first and
     * GENERAL last.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int resId;

    FeedbackOptionType(int resId) {
        this.resId = resId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getResId() {
        return resId;
    }
}
