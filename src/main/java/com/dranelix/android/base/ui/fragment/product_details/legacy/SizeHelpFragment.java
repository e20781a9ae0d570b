/*
 * Shows a size chart for product types, with one table per type, and lets the user switch its
 * values between inches and centimetres. On view creation the fragment hands the product details
 * and the stored unit to its presenter, then selects the matching radio button. The presenter is
 * given the unit each time the user picks a button, and the choice is saved to the setting.
 * populateTypeWrapper builds each type's table once inside a fixed set of row layouts.
 * updateLayout rewrites the text of those same cells in place, so it depends on the exact view
 * tree the first method built.
 */
package com.dranelix.android.base.ui.fragment.product_details.legacy;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.base.ui.model.pojo.SizeHelpPojo;
import com.dranelix.android.base.ui.presenter.product_details.legacy.SizeHelpPresenter;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.persistence.settings.SizeUnitAppSetting;

import java.util.List;

import javax.inject.Inject;

public class SizeHelpFragment extends BaseFragment<SizeHelpFragment, SizeHelpPresenter, SizeHelpPresenter.Factory> {

    public static String SIZE_HELP_FRAGMENT_TAG = "SIZE_HELP_FRAGMENT_TAG";
    /**
     * Bundle key under which the product details are saved and restored across recreation.
     */
    private static String DETAIL_DATA_KEY = "DETAIL_DATA_KEY";

    @Inject
    SizeUnitAppSetting sizeUnitAppSetting;
    @Inject
    SizeHelpPresenter.Factory factory;

    @BindView(R.id.size_help_button_inches)
    RadioButton radioButtonInches;

    @BindView(R.id.size_help_button_centimetres)
    RadioButton radioButtonCentimetres;

    @BindView(R.id.size_help_radio_group_metric)
    RadioGroup radioGroupMetric;

    @BindView(R.id.size_help_row_0)
    LinearLayout sizeHelpRow0;

    @BindView(R.id.size_help_row_1)
    LinearLayout sizeHelpRow1;

    @BindView(R.id.size_help_row_2)
    LinearLayout sizeHelpRow2;

    @BindView(R.id.size_help_row_3)
    LinearLayout sizeHelpRow3;

    @BindView(R.id.size_help_row_4)
    LinearLayout sizeHelpRow4;

    @BindView(R.id.size_help_row_5)
    LinearLayout sizeHelpRow5;

    @BindView(R.id.size_help_row_6)
    LinearLayout sizeHelpRow6;

    @BindView(R.id.size_help_row_7)
    LinearLayout sizeHelpRow7;

    private DisplayDetailsData displayDetailsData;
    /**
     * Maps a type's index in the presenter's list to the row layout that shows it; it is filled
     * with indexes 0 to 6 in onViewCreated, and index 7 is added only when more types arrive.
     */
    private SparseArray<LinearLayout> layoutMap;

    /**
     * Turns a type key into its localized heading, and returns any key outside the listed ones
     * unchanged so it still shows as given.
     */
    private String getSizeHelpRowTitle(String snakeCaseTitle) {
        switch (snakeCaseTitle) {
            case "ready-to-wear":
                return getString(R.string.size_help_ready_to_wear);
            case "clothing":
                return getString(R.string.size_help_clothing);
            case "pants":
                return getString(R.string.size_help_pants);
            case "shoes":
                return getString(R.string.size_help_shoes);
            case "kids-shoes":
                return getString(R.string.size_help_kids_shoes);
            case "rings":
                return getString(R.string.size_help_rings);
            case "gloves":
                return getString(R.string.size_help_gloves);
            case "belts":
                return getString(R.string.size_help_belts);
            case "hats":
                return getString(R.string.size_help_hats);
            default:
                return snakeCaseTitle;
        }
    }

    public static SizeHelpFragment newInstance() {
        return new SizeHelpFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_size_help;
    }

    @Override
    public String getTitle() {
        return getString(R.string.size_chart);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    @NonNull
    @Override
    protected SizeHelpPresenter.Factory getPresenterFactory() {
        // Returns the injected factory, so it is null until the injection in onCreate has run.
        return factory;
    }

    @Nullable
    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs right after super.onCreate, so sizeUnitAppSetting and factory are set
        // before any later code in this class reads them.
        NapApplication.getComponent().inject(this);

        init();
    }

    @Override
    protected void onRestoreState(@Nullable Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // A value is only taken when one was saved, so a bundle without the key keeps the data set
        // by newInstance.
        DisplayDetailsData displayDetailsData = (DisplayDetailsData) savedInstanceState.getSerializable(DETAIL_DATA_KEY);
        if (displayDetailsData != null) this.displayDetailsData = displayDetailsData;
    }

    @Override
    protected void onSaveState(@NonNull Bundle outState) {
        super.onSaveState(outState);
        // Nothing is written when there is no data, which leaves restore to keep whatever the
        // field already holds.
        if (displayDetailsData != null)
            outState.putSerializable(DETAIL_DATA_KEY, displayDetailsData);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map is rebuilt on every view creation because its entries point at views bound to
        // this view instance.
        layoutMap = new SparseArray<>();
        layoutMap.put(0, sizeHelpRow0);
        layoutMap.put(1, sizeHelpRow1);
        layoutMap.put(2, sizeHelpRow2);
        layoutMap.put(3, sizeHelpRow3);
        layoutMap.put(4, sizeHelpRow4);
        layoutMap.put(5, sizeHelpRow5);
        layoutMap.put(6, sizeHelpRow6);

        String selectedMetric = sizeUnitAppSetting.get();

        // Passes the product details and the unit read from the setting to the presenter.
        presenter.prepareData(displayDetailsData, selectedMetric);

        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        if (activity != null)
            activity.setToolbarTitle(getTitle());

        // Any stored unit other than CENTIMETRES selects inches.
        if (selectedMetric.equals(SizeUnitAppSetting.CENTIMETRES)) {
            // The initial check happens before the listeners are attached, so it neither notifies
            // the presenter nor saves the setting again.
            radioGroupMetric.check(R.id.size_help_button_centimetres);
        } else {
            radioGroupMetric.check(R.id.size_help_button_inches);
        }

        radioButtonCentimetres.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking one button in the group also unchecks the other, which calls its listener
            // with false; acting only on true keeps a switch to exactly one presenter call and one
            // save.
            if (isChecked) {
                presenter.changeMetric(SizeUnitAppSetting.CENTIMETRES);
                sizeUnitAppSetting.save(SizeUnitAppSetting.CENTIMETRES);
            }
        });

        radioButtonInches.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.changeMetric(SizeUnitAppSetting.INCHES);
                sizeUnitAppSetting.save(SizeUnitAppSetting.INCHES);
            }
        });

    }

    /**
     * Populate the layout with the size help data
     *
     * @param sizeHelpPojoList The data to populate the layouts
     */
    public void populateTypeWrapper(@NonNull List<SizeHelpPojo> sizeHelpPojoList) {
        int standardSingleMargin;
        int standardDoubleMargin;

        // The activity is the context for every view created below; cells that are not added to
        // the layout are neither styled nor shown.
        FragmentActivity activity = getActivity();
        standardSingleMargin = getResources().getDimensionPixelOffset(R.dimen.standard_single_margin);
        standardDoubleMargin = getResources().getDimensionPixelOffset(R.dimen.standard_double_margin);

        //this handles the case when there is a new row added.
        if (sizeHelpPojoList.size() > layoutMap.size())
            layoutMap.put(7, sizeHelpRow7);

        radioGroupMetric.setVisibility(View.VISIBLE);

        //create columns for every type of size from top to bottom, left to right
        for (int typeCount = 0; typeCount < sizeHelpPojoList.size(); typeCount++) {
            SizeHelpPojo pojo = sizeHelpPojoList.get(typeCount);
            String typeColumnTitle = getSizeHelpRowTitle(pojo.getName());
            List<SizeHelpPojo.Row> rows = pojo.getRows();

            //get the number of sizes, so we know how many columns (excluding the first size row) we have for each type
            SizeHelpPojo.Row rowTemp = rows.get(0);
            List<String> sizes = rowTemp.getSizes();
            int numberOfSizes = sizes.size();

            //one added for the size title "size"
            for (int i = 0; i <= numberOfSizes; i++) {
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                for (int j = 0; j < rows.size(); j++) {

                    TextView textView = new TextView(activity);

                    textView.setAllCaps(true);

                    if (i == 0) textView.setText(rows.get(j).getName());
                    else {
                        textView.setGravity(Gravity.CENTER);
                        textView.setText(rows.get(j).getSizes().get(i - 1));
                    }

                    Context context = getContext();
                    if (context == null) {
                        // Without a context the cell is skipped, so that column ends up with fewer
                        // cells than there are rows.
                        continue;
                    }

                    // Borders draw the grid lines. The name column gets a right edge and the other
                    // columns do not. Every row except the last gets a bottom edge, so no line is
                    // drawn below the table.
                    if (j == rows.size() - 1) {
                        if (i == 0) {
                            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.border_right));
                        } else {
                            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.border_none));
                        }
                    } else {
                        if (i == 0) {
                            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom_right));
                        } else {
                            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom));
                        }
                    }

                    textView.setPadding(standardDoubleMargin, standardSingleMargin,
                            standardDoubleMargin, standardSingleMargin);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
                    linearLayout.addView(textView);
                }

                // The type title is set again on every column pass; the result is the same as
                // setting it once.
                LinearLayout row = layoutMap.get(typeCount);
                TextView typeTitle = (TextView) row.findViewById(R.id.size_help_type_name);
                typeTitle.setText(typeColumnTitle);
                typeTitle.setVisibility(View.VISIBLE);

                // Column 0 goes into the type's side container and the size columns go into its
                // wrapper, which is why updateLayout finds the name column at child 0 of the side
                // and size column i at child i - 1 of the wrapper.
                if (i == 0) {
                    LinearLayout typeSide = (LinearLayout) row.findViewById(R.id.size_help_type_side);
                    typeSide.addView(linearLayout);
                } else {
                    LinearLayout typeWrapper = (LinearLayout) row.findViewById(R.id.size_help_type_wrapper);
                    typeWrapper.addView(linearLayout);
                }
            }
        }
    }

    /**
     * Update the layout with new sizes with the changing of the units
     *
     * @param sizeHelpPojoList The data to populate the layouts
     */
    public void updateLayout(@NonNull List<SizeHelpPojo> sizeHelpPojoList) {

        for (int typeCount = 0; typeCount < sizeHelpPojoList.size(); typeCount++) {
            SizeHelpPojo pojo = sizeHelpPojoList.get(typeCount);

            List<SizeHelpPojo.Row> rows = pojo.getRows();

            //get the number of sizes, so we know how many columns (excluding the first size row) we have for each type
            SizeHelpPojo.Row rowTemp = rows.get(0);
            List<String> sizes = rowTemp.getSizes();
            int numberOfSizes = sizes.size();

            //one added for the size title
            for (int i = 0; i <= numberOfSizes; i++) {
                LinearLayout linearLayout;

                if (i == 0) {
                    //get the first column
                    LinearLayout sizeHelpLinearLayout = layoutMap.get(typeCount);
                    linearLayout = (LinearLayout) sizeHelpLinearLayout.findViewById(R.id.size_help_type_side);
                    // Column 0 is the only child that populateTypeWrapper adds to the side
                    // container.
                    linearLayout = (LinearLayout) linearLayout.getChildAt(0);
                } else {
                    //get the remaining columns
                    LinearLayout sizeHelpLinearLayout = layoutMap.get(typeCount);
                    linearLayout = (LinearLayout) sizeHelpLinearLayout.findViewById(R.id.size_help_type_wrapper);
                    linearLayout = (LinearLayout) linearLayout.getChildAt(i - 1);
                }

                // Each column and cell asks for a new layout because converted values can change
                // the text width.
                linearLayout.requestLayout();

                for (int j = 0; j < rows.size(); j++) {
                    TextView textView;
                    textView = (TextView) linearLayout.getChildAt(j);
                    if (i == 0) {
                        //the first column holds the row names
                        textView.setText(rows.get(j).getName());
                    } else
                        textView.setText(rows.get(j).getSizes().get(i - 1));

                    textView.requestLayout();
                }
            }
        }
    }

    /**
     * The details are kept only in the field, so after recreation they come back only through
     * onSaveState and onRestoreState.
     */
    public static SizeHelpFragment newInstance(DisplayDetailsData displayDetailsData) {
        SizeHelpFragment fragment = new SizeHelpFragment();
        fragment.displayDetailsData = displayDetailsData;
        return fragment;
    }
}
