/*
 * Builds the size help tables shown by SizeHelpFragment. The first table comes from the current
 * product's SKU measurements, and the fixed charts read from the size_charts raw JSON resource
 * follow it. prepareData stores the product and the unit and asks the fragment to populate its
 * views. changeMetric only swaps the unit and rebuilds every table for updateLayout. Both public
 * methods set metric before loadSizeGuides runs, because formatMeasurement reads it while the
 * tables are built.
 */
package com.dranelix.android.base.ui.presenter.product_details.legacy;

import javax.inject.Inject;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.product_details.legacy.SizeHelpFragment;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.base.ui.model.pojo.SizeHelpPojo;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.api.client.lad.pojo.product.Measurement;
import com.dranelix.api.client.lad.pojo.product.Sku;
import com.dranelix.persistence.settings.SizeUnitAppSetting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SizeHelpPresenter extends BasePresenter<SizeHelpFragment> {
    /**
     * Defaults to centimetres; any other value makes formatMeasurement convert to inches.
     */
    private String metric = SizeUnitAppSetting.CENTIMETRES;
    /**
     * Null until prepareData runs; while it is null, only the local charts are shown.
     */
    private DisplayDetailsData displayDetailsData;

    public SizeHelpPresenter(SizeHelpFragment fragment, ConnectivityStateFlow connectivityStateFlow) {
        super(fragment, connectivityStateFlow);
    }

    /**
     * Centimetre values are rounded to whole numbers; otherwise the value is converted and rounded
     * to the nearest quarter inch, shown as a whole number plus a fraction sign. For example, 9 cm
     * is 3.543 inches; times 4 that is 14.17, which rounds to 14, and divided by 4 gives 3.5, so
     * the whole part is 3, the fraction is 0.5, and the result is 3 followed by the half sign.
     */
    private String formatMeasurement(double cmValue) {
        if (metric.equals(SizeUnitAppSetting.CENTIMETRES)) {
            return String.format("%.0f", cmValue);
        }

        final double inchesPerCm = 0.393700787;

        // Round to the nearest quarter inch.
        double inchValue = Math.round(cmValue * inchesPerCm * 4) / 4.0;
        double wholeValue = Math.floor(inchValue);

        String fractionSymbol = "";

        double fraction = inchValue - wholeValue;
        // After quarter rounding the fraction can only be near 0, 0.25, 0.5 or 0.75, so these
        // loose thresholds pick exactly one sign and ignore floating point noise.
        if (fraction > 0.7) {
            fractionSymbol = "\u00be";
        } else if (fraction > 0.4) {
            fractionSymbol = "\u00bd";
        } else if (fraction > 0.2) {
            fractionSymbol = "\u00bc";
        }

        // Don't show zero size.
        if (wholeValue == 0 && !fractionSymbol.isEmpty()) {
            return fractionSymbol;
        }

        return String.format("%.0f%s", wholeValue, fractionSymbol);
    }

    private String getTranslationForCategory(int id) {
        // Builds a string resource name from the measurement id; getIdentifier returns 0 when no
        // such resource exists, and then the row gets an empty name.
        int resId = fragment.getResources().getIdentifier("product_details_measurement_" + id, "string", NapApplication.getInstance().getApplicationContext().getPackageName());
        if (resId == 0) {
            return "";
        }
        return fragment.getString(resId);
    }

    private List<SizeHelpPojo> loadLocalSizeGuides() {
        Gson gson = new Gson();
        InputStream is = fragment.getResources().openRawResource(R.raw.size_charts);

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        JsonArray jsonArray;
        try {
            // Expects the resource to hold a JSON array, since anything else makes getAsJsonArray
            // throw; the finally block still closes the reader before that exception leaves.
            jsonArray = new JsonParser().parse(bufferedReader).getAsJsonArray();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
        }

        List<SizeHelpPojo> sizeGuides = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            SizeHelpPojo sizeHelpPojo = gson.fromJson(element, SizeHelpPojo.class);
            sizeGuides.add(sizeHelpPojo);
        }

        return sizeGuides;
    }

    private SizeHelpPojo loadSizeGuideForProduct(DisplayDetailsData product) {
        List<Sku> skuList = product.getSkuList();

        SizeHelpPojo sizeHelpPojo = new SizeHelpPojo();
        sizeHelpPojo.setName(NapApplication.getInstance().getString(R.string.product_details_measurements));

        // Add a row of size names.
        SizeHelpPojo.Row sizeHeadings = sizeHelpPojo.new Row();
        sizeHeadings.setName("");
        // Only SKUs with at least one measurement get a heading column, matching the SKUs skipped
        // below, so the cells line up with the headings.
        for (Sku sku : skuList) {
            if (sku.getMeasurementList().size() > 0) {
                sizeHeadings.getSizes().add(sku.getDisplaySize());
            }
        }

        // Keyed by measurement id, so an id seen on several SKUs creates only one row.
        SparseArray<SizeHelpPojo.Row> rows = new SparseArray<>();

        for (Sku sku : skuList) {
            for (Measurement measure : sku.getMeasurementList()) {
                if (rows.get(measure.getMeasurementId()) == null) {
                    SizeHelpPojo.Row row = sizeHelpPojo.new Row();
                    row.setName(getTranslationForCategory(measure.getMeasurementId()));
                    rows.put(measure.getMeasurementId(), row);
                }
            }
        }

        for (int i = 0; i < rows.size(); i++) {
            int id = rows.keyAt(i);
            SizeHelpPojo.Row row = rows.get(rows.keyAt(i));
            for (Sku sku : skuList) {
                if (sku.getMeasurementList().size() == 0) {
                    // This SKU has no measurements, skip
                    continue;
                }

                // Get measurement
                Measurement currentMeasurement = null;
                // Takes the first measurement with this id; a SKU that lacks it gets an empty
                // cell, so its column stays aligned.
                for (Measurement measurement : sku.getMeasurementList()) {
                    if (id == measurement.getMeasurementId()) {
                        currentMeasurement = measurement;
                        break;
                    }
                }
                if (currentMeasurement != null) {
                    row.getSizes().add(formatMeasurement(currentMeasurement.getValue()));
                } else {
                    // If we couldn't find the measurement add blank content.
                    row.getSizes().add("");
                }
            }

            sizeHelpPojo.getRows().add(row);
        }

        // Sort rows and add size names in, at the top.
        Collections.sort(sizeHelpPojo.getRows(), (r1, r2) -> r1.getName().compareTo(r2.getName()));
        sizeHelpPojo.getRows().add(0, sizeHeadings);

        return sizeHelpPojo;
    }

    private List<SizeHelpPojo> loadSizeGuides() {
        List<SizeHelpPojo> sizeControls = new ArrayList<>();

        if (displayDetailsData != null) {
            SizeHelpPojo sizeHelpPojo = loadSizeGuideForProduct(displayDetailsData);
            // A product table whose only row is the headings, because no SKU has measurements, is
            // left out.
            if (sizeHelpPojo.getRows().size() > 1) {
                sizeControls.add(sizeHelpPojo);
            }
        }

        // The raw resource is read and parsed again on every call, including each unit change.
        List<SizeHelpPojo> localSizeGuides = loadLocalSizeGuides();
        sizeControls.addAll(localSizeGuides);

        return sizeControls;
    }

    /* --------------------------------- Interaction --------------------------------- */

    public void changeMetric(String measurement) {
        metric = measurement;
        fragment.updateLayout(loadSizeGuides());
    }

    public void prepareData(DisplayDetailsData displayDetailsData, String measurement) {
        metric = measurement;
        this.displayDetailsData = displayDetailsData;
        fragment.populateTypeWrapper(loadSizeGuides());
    }

    /**
     * Injected factory that keeps the ConnectivityStateFlow so that create can build one presenter
     * per fragment.
     */
    public static class Factory extends BasePresenter.Factory<SizeHelpFragment, SizeHelpPresenter> {

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow) {
            super(connectivityStateFlow);
        }

        @Override
        public SizeHelpPresenter create(SizeHelpFragment fragment) {
            return new SizeHelpPresenter(fragment, connectivityStateFlow);
        }
    }
}
