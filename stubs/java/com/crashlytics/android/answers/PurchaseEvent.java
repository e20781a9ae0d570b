package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/** Stand-in for the Answers SDK's PurchaseEvent (see AnswersEvent). */
public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent putItemPrice(BigDecimal itemPrice) { return put("itemPrice", itemPrice); }

    public PurchaseEvent putCurrency(Currency currency) { return put("currency", currency); }
}
