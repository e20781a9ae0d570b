/*
 * Shows an ExchangeCurrency as its display name followed by its ISO code in brackets, leaving out
 * the code when the ISO equals "APPROX_CURRENCY_OFF". The second populate appends an extra
 * currency string.
 */
package com.dranelix.android.apps.ui.viewtag.approx_price;

import android.content.Context;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.api.client.country.pojo.ExchangeCurrency;

public class ApproxPriceViewTag extends PojoViewTag<ExchangeCurrency> {

    private TextView textView;


    public ApproxPriceViewTag(Context context) {
        super(context);
        // Looked up once in the constructor and reused by both populate methods.
        textView = (TextView) getView(R.id.currency_name);
    }

    @Override
    public void populate(ExchangeCurrency approxPrice) {
        String isoCode = " (" + approxPrice.getIso() + ")";
        if (approxPrice.getIso().equals("APPROX_CURRENCY_OFF")){
            isoCode = "";
        }
        // For display name "Euro" and ISO "EUR" this shows "Euro (EUR)"; with the sentinel ISO it
        // shows just the name.
        textView.setText(approxPrice.getDisplayName() + isoCode);
    }

    public void populate(ExchangeCurrency approxPrice, String currency) {
        String isoCode = " (" + approxPrice.getIso() + ")";
        if (approxPrice.getIso().equals("APPROX_CURRENCY_OFF")){
            isoCode = "";
        }
        // Same text as the one-argument populate, followed by a space and the given currency.
        textView.setText(approxPrice.getDisplayName() + isoCode + " " + currency);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_currency;
    }

}
