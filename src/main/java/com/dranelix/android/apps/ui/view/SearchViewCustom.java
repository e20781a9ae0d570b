/*
 * SearchView subclass that restyles its inner widgets as soon as it is built. Each constructor
 * calls init, which finds the text field, edit frame, magnifier icon and voice button by id. It
 * then adjusts their font, caps, size, hint colour, padding and margins.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.SearchView;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.utils.FontUtils;

public class SearchViewCustom extends SearchView {

    public SearchViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchViewCustom(Context context) {
        super(context);
        init();
    }

    public SearchViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Cast with no null check, so init requires the inflated layout to contain
        // search_src_text.
        SearchAutoComplete searchText = (SearchAutoComplete) findViewById(R.id.search_src_text);
        searchText.setPaintFlags(searchText.getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
        searchText.setTypeface(FontUtils.secondaryTypeFace, FontUtils.getFontStyle(searchText));
        // Replaces any existing filters, so all typed text is upper-cased.
        searchText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // getDimension already yields pixels, hence COMPLEX_UNIT_PX, which avoids scaling the size
        // twice.
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.medium_text_size));
        searchText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.text_search_hint));
        // Zeroes the start padding, and the end slot takes the current right padding.
        searchText.setPaddingRelative(0, searchText.getPaddingTop(), searchText.getPaddingRight(), searchText.getPaddingBottom());
        LinearLayout searchEditFrame = (LinearLayout) findViewById(R.id.search_edit_frame);
        // Clears the left and right margins and keeps top and bottom, then copies the now-zero
        // right margin into the end margin.
        if (searchEditFrame != null) {
            ((LinearLayout.LayoutParams) searchEditFrame.getLayoutParams()).setMargins(0, ((LinearLayout.LayoutParams) searchEditFrame.getLayoutParams()).topMargin, 0, ((LinearLayout.LayoutParams) searchEditFrame.getLayoutParams()).bottomMargin);
            ((LinearLayout.LayoutParams) searchEditFrame.getLayoutParams()).setMarginEnd(((LinearLayout.LayoutParams) searchEditFrame.getLayoutParams()).rightMargin);
            // Passing the edited params back makes the view lay out again.
            searchEditFrame.setLayoutParams(searchEditFrame.getLayoutParams());
        }
        ImageView searchHintIcon = (ImageView) findViewById(R.id.search_mag_icon);
        if (searchHintIcon != null) {
            // A 0-by-0 size takes away the icon's space while leaving it in the hierarchy.
            searchHintIcon.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        ImageView searchVoiceIcon = (ImageView) findViewById(R.id.search_voice_btn);
        if (searchVoiceIcon != null) {
            // The voice button copies the text field's start, top and bottom padding and ends with
            // a standard margin.
            int intMargin = (int) getResources().getDimension(R.dimen.standard_single_margin);
            searchVoiceIcon.setPaddingRelative(searchText.getPaddingStart(), searchText.getPaddingTop(), intMargin, searchText.getPaddingBottom());
        }
    }
}
