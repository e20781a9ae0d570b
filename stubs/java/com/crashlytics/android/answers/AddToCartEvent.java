package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/** Stand-in for the Answers SDK's AddToCartEvent (see AnswersEvent). */
public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {

    public AddToCartEvent putItemId(String itemId) { return put("itemId", itemId); }

    public AddToCartEvent putItemPrice(BigDecimal itemPrice) { return put("itemPrice", itemPrice); }

    public AddToCartEvent putCurrency(Currency currency) { return put("currency", currency); }
}
