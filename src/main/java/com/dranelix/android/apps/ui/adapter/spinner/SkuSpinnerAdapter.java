/*
 * Fills a size spinner from a list of Sku objects, kept by reference as in the other spinner
 * adapters. The collapsed view shows a placeholder string until the caller sets isSelected, then
 * the formatted display size of the current item. Drop-down rows show each size with a stock-level
 * suffix when one is available. Both views apply a shared typeface, upper-case text and an
 * optional text color. selectedSkuPosition and isOutOfStock are only stored for callers and are
 * not read by the views.
 */
package com.dranelix.android.apps.ui.adapter.spinner;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.utils.FontUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.api.client.lad.pojo.product.Sku;

import java.util.List;

public class SkuSpinnerAdapter extends ArrayAdapter<Sku> {

    private Context context;
    private int resource;
    private List<Sku> skusList;
    /**
     * Stays false until setIsSelected is called, and while false getView shows the placeholder
     * instead of a size.
     */
    private boolean isSelected;
    /**
     * Starts at -1 in both constructors, meaning no SKU has been chosen yet.
     */
    private int selectedSkuPosition;
    /**
     * -1 means the layout's own color is kept. Color ints are ARGB, so opaque white (0xFFFFFFFF)
     * also equals -1 and is treated as no override.
     */
    private int textColor = -1;
    /**
     * Read from FontUtils.primaryTypeFace when the adapter is built, so a later change to that
     * static field does not reach this adapter.
     */
    private Typeface typeface = FontUtils.primaryTypeFace;
    private boolean isOutOfStock;

    public SkuSpinnerAdapter(Context context, int resource, List<Sku> skusList) {
        super(context, resource);
        selectedSkuPosition = -1;
        this.context = context;
        this.resource = resource;
        this.skusList = skusList;
    }

    /**
     * Same as the first constructor, but also sets a text color that both views apply.
     */
    public SkuSpinnerAdapter(Context context, int resource, List<Sku> skusList, int textColor) {
        super(context, resource);
        selectedSkuPosition = -1;
        this.context = context;
        this.resource = resource;
        this.skusList = skusList;
        this.textColor = textColor;
    }

    @Override
    public int getCount() {
        return skusList.size();
    }

    @Override
    public Sku getItem(int position) {
        return skusList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setTypeface(typeface);
        textView.setAllCaps(true);

        // position is the spinner's current selection. Its size is shown only after the caller has
        // marked a selection.
        if (isSelected) {
            Sku item = getItem(position);
            textView.setText(StringUtils.displayCorrectSkuSize(item.getDisplaySize()));
        } else {
            textView.setText(context.getString(R.string.product_details_sku_spinner_placeholder));
        }

        if (textColor != -1) {
            textView.setTextColor(textColor);
        }

        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        Sku item = getItem(position);
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setTypeface(typeface);
        textView.setAllCaps(true);

        // A null or empty stock-level string means the row shows no suffix.
        String rightStockLevel = StringUtils.getRightStockLevel(item.getStockLevel());
        String displaySize = item.getDisplaySize();

        // The exact, case-sensitive value "n/a" is replaced by the localized one-size string, so
        // "N/A" would be shown as it is.
        if (displaySize.equals("n/a")) {
            displaySize = context.getResources().getString(R.string.one_size);
        }
        // For example, a size "M" with stock text X is shown as "M - X", and a size "M" with no
        // stock text is shown as just "M".
        if (rightStockLevel != null && !rightStockLevel.isEmpty()) {
            textView.setText(displaySize + " - " + rightStockLevel);
        } else {
            textView.setText(displaySize);
        }

        if (textColor != -1) {
            textView.setTextColor(textColor);
        }

        return textView;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getSelectedSkuPosition() {
        return selectedSkuPosition;
    }

    public void setSelectedSkuPosition(int selectedSkuPosition) {
        this.selectedSkuPosition = selectedSkuPosition;
    }

    public boolean isOutOfStock() {
        return isOutOfStock;
    }

    public void setOutOfStock(boolean outOfStock) {
        isOutOfStock = outOfStock;
    }
}
