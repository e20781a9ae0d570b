/*
 * Adapts a list of items to a spinner that reserves position 0 for a placeholder prompt, so the
 * adapter reports one row more than the list holds and shifts item lookups back by that offset.
 * The closed view and the drop-down rows are both built by bindView: the closed view shows an
 * optional label and divider, with the label colored by the error flag, while drop-down rows hide
 * them and mark the selected row. Subclasses supply the text of each real row through
 * getItemMessage. showError and updateSelectedPosition change this shared state and then ask the
 * spinner to rebind, so the change appears on the next draw.
 */
package com.dranelix.android.apps.core.validation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.utils.extensions.ContextExtensions;
import com.dranelix.common.extensions.StringExtensions;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import static com.dranelix.android.apps.core.validation.adapter.FormSpinnerAdapterKt.FORM_SPINNER_ITEM_OFFSET;

/**
 * Spinner adapter whose first position is a placeholder showing the default message;
 * the real items follow it.
 */
public abstract class FormSpinnerAdapter<T> extends ArrayAdapter<T> {
    /**
     * Layout inflated for each row when no recycled view is given; bindView looks up
     * dropdown_text, dropdown_label, dropdown_divider and dropdown_selected in it without null
     * checks.
     */
    private final int resource;
    private final List<T> items;
    private final String defaultMessage;
    private final String label;
    /**
     * Changed by showError and read only when binding the closed view, where it picks the label
     * color.
     */
    private boolean error;

    /**
     * Adapter position of the chosen row, placeholder included, so the first real item is 1; null
     * means nothing is marked.
     */
    private Integer selectedPosition;

    public FormSpinnerAdapter(Context context,
                              int resource,
                              List<? extends T> items,
                              String defaultMessage,
                              String label,
                              boolean error,
                              Integer selectedPosition) {
        // Only context and layout reach the base class, whose own list stays empty; getCount and
        // getItem are overridden to read items instead.
        super(context, resource);
        this.resource = resource;
        this.items = (List<T>) items;
        this.defaultMessage = defaultMessage;
        this.label = label;
        this.error = error;
        this.selectedPosition = selectedPosition;
    }

    // Applies the default values for the arguments whose bits are set in the mask
    public FormSpinnerAdapter(Context context,
                              int resource,
                              List<? extends T> items,
                              String defaultMessage,
                              String label,
                              boolean error,
                              Integer selectedPosition,
                              int defaultsMask,
                              DefaultConstructorMarker marker) {
        // For example, a mask of 0x18 replaces the message with the form_spinner_default_hint
        // string and the label with null, while error and selectedPosition pass through; bits 1, 2
        // and 4 are not read, so context, resource and items are always used as given.
        this(context, resource, items,
                (defaultsMask & 8) != 0 ? context.getString(R.string.form_spinner_default_hint) : defaultMessage,
                (defaultsMask & 0x10) != 0 ? null : label,
                (defaultsMask & 0x20) != 0 ? false : error,
                (defaultsMask & 0x40) != 0 ? null : selectedPosition);
    }


    public final void showError(boolean error) {
        this.error = error;
        notifyDataSetChanged();
    }

    /**
     * Expects an adapter position that counts the placeholder, as used by the check in bindView.
     */
    public final void updateSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Called with the adapter position, which is at least 1 from bindView, so an implementation
     * indexing a list must subtract FORM_SPINNER_ITEM_OFFSET itself.
     */
    public abstract String getItemMessage(int position);

    private View bindView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        View view = getRootView(convertView, parent);

        TextView tvDropdownText = view.findViewById(R.id.dropdown_text);

        // Position 0 is the placeholder and shows defaultMessage in the hint color instead of
        // calling getItemMessage.
        if (position > 0) {
            tvDropdownText.setText(getItemMessage(position));
            tvDropdownText.setTextColor(getContext().getColor(R.color.text_dark));
        } else {
            tvDropdownText.setText(defaultMessage);
            tvDropdownText.setTextColor(getContext().getColor(R.color.mtrl_indicator_text_color));
        }

        tvDropdownText.setTextAlignment(ContextExtensions.isRTL(getContext()) ? View.TEXT_ALIGNMENT_VIEW_END : View.TEXT_ALIGNMENT_VIEW_START);

        TextView tvLabel = view.findViewById(R.id.dropdown_label);
        View divider = view.findViewById(R.id.dropdown_divider);
        TextView tvDropdownSelected = view.findViewById(R.id.dropdown_selected);

        // In the list the selected mark is shown only on a real row equal to selectedPosition, so
        // the placeholder is never marked even when selectedPosition is 0.
        if (isDropDown) {
            tvLabel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            tvDropdownSelected.setVisibility(position > 0 && selectedPosition != null && position == selectedPosition ? View.VISIBLE : View.GONE);
        } else {
            // Label and divider are both shown only when the label is not blank; a null label
            // hides both.
            tvLabel.setText(label);
            tvLabel.setVisibility(StringExtensions.isNotNullOrBlank(label) ? View.VISIBLE : View.GONE);
            divider.setVisibility(StringExtensions.isNotNullOrBlank(label) ? View.VISIBLE : View.GONE);
            divider.setBackgroundColor(getContext().getColor(R.color.mtrl_outlined_stroke_color));
            if (error) {
                tvLabel.setTextColor(getContext().getColor(R.color.error_border));
            } else {
                tvLabel.setTextColor(getContext().getColor(R.color.mtrl_indicator_text_color));
            }
            tvDropdownSelected.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, false);
    }

    /**
     * A recycled row is reused as is; a new one is inflated without attaching, since the spinner
     * adds it to the parent itself.
     */
    private View getRootView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            return ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resource, parent, false);
        } else {
            return convertView;
        }
    }

    @Override
    public int getCount() {
        // For example, three items give four rows: the placeholder plus positions 1 to 3.
        return items.size() + FORM_SPINNER_ITEM_OFFSET;
    }

    @Override
    public T getItem(int position) {
        // The placeholder yields null; position 2 maps to items.get(1).
        return position > 0 ? items.get(position - FORM_SPINNER_ITEM_OFFSET) : null;
    }
}
