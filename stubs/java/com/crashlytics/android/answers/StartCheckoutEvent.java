package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/** Stand-in for the Answers SDK's StartCheckoutEvent (see AnswersEvent). */
public class StartCheckoutEvent extends AnswersEvent<StartCheckoutEvent> {

    public StartCheckoutEvent putTotalPrice(BigDecimal totalPrice) { return put("totalPrice", totalPrice); }

    public StartCheckoutEvent putCurrency(Currency currency) { return put("currency", currency); }

    public StartCheckoutEvent putItemCount(int itemCount) { return put("itemCount", itemCount); }
}
